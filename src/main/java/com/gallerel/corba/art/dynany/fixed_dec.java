package com.gallerel.corba.art.dynany;

import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;

//
//   internal class for handling fixed types
//
class fixed_dec {

    /**
     * The digits are stored without a sign, which is held in m_is_negative. For example, "
     * -0012.3400d " becomes m_str "12.34", negative, with scale 2, 4 total digits and 2 integer
     * digits.
     */
    public fixed_dec(String s) throws TypeMismatch {

        m_str=s;
        s=validate_string(s);
        parse_string(s);
        //store normalised string
        m_str=s;
    }

    /**
     * A string made entirely of c becomes empty. trim_from_front behaves the same way.
     */
    private String cut_from_back (String s, char c) {
        String out= s;
        int i=s.length()-1;
        while ((i>=0) && (s.charAt(i)==c)) i--;

        if (i<(s.length()-1)) {
            out = s.substring(0,i+1);
        }

        return out;
    }

    /**
     * Return the string which represents the Fixed
     * @return The string which represents the Fixed
     */
    public String get_fixed_string () {

        // Prepend a - if a negative number
        if (m_is_negative)
            return "-" + m_str;
        else
            return m_str;
    }

    /**
     * Return the number of integer digits
     * @return int - integer digits
     */
    public int integer_digits () {
        return m_integer_digits;
    }

    //
    // Derive information from input string
    //
    private void parse_string (String s) {

        // This assumes at most one '.', as validate_string ensures. For example, "123.45" gives
        // dec 3, scale 2, 5 total digits and 3 integer digits.
        int dec = s.indexOf('.');
        if (dec < 0) {
            //no decimal
            m_scale=0;
            m_total_digits=s.length();
        }
        else {
            //(length of string) - (position of decimal point)
            m_scale=s.length()-(dec+1);
            m_total_digits=s.length()-1;
        }
        m_integer_digits=m_total_digits-m_scale;
    }

    public int scale() {
        return m_scale;
    }

    public int total_digits () {
        return m_total_digits;
    }

    private String trim_from_front(String s, char c) {
        String out= s;
        int i=0;

        while ((i<s.length()) && (s.charAt(i)==c)) i++;
        if (i>0) {
            out = s.substring(i);
        }

        return out;
    }

    /**
     * Truncate the string by specified number of characters
     * @param DigitsRequired number of characters to remove from the end
     */
    public void truncate (int DigitsRequired) {

        // Characters are removed from the end and the counts are parsed again. A DigitsRequired
        // larger than the string length throws StringIndexOutOfBoundsException. For example,
        // "12.34" truncated by 1 gives "12.3" with scale 1.
        int Digit = m_str.length () - DigitsRequired;

        String out = m_str.substring (0, Digit);

        parse_string (out);

        m_str = out;
    }

    /**
     * The validate_str method normalises a string supplied to a DynFixed
     * as a TypeMismatch exception must be raised if there is a failure to
     * interpret the fixed.
     * It removes surrounding blanks, a trailing 'd' or 'D', a leading sign,
     * leading zeros, and trailing zeros and a trailing decimal point of
     * the fraction. The rest must consist of digits and at most one
     * decimal point.
     *
     * @param sin string passed in to be validated
     * @return String this is a normalised form of sin.
     * @exception TypeMismatch if supplied string is invalid.
     */
    private String validate_string (String sin) throws TypeMismatch {

        // A null sin throws NullPointerException; an empty one throws TypeMismatch.
        if (sin.length() == 0)
            throw new TypeMismatch();

        String s = sin;
        //
        // ---- [ part 1 ] Suffix cutting ----
        //
        s=cut_from_back(s,' ');
        if (s.endsWith("D") || s.endsWith("d")) {
            s=s.substring(0, s.length()-1);
        }


        //
        // ---- [ part 2 ] Prefix cutting ----
        //

        //first,  ' ' at front
        s=trim_from_front(s,' ');
        if (s.length() == 0)
            throw new TypeMismatch();

        //second, always skip the initial "sign", 0x2b, 0x2d
        if (s.charAt(0)=='+') s=s.substring(1);
        if (s.length() == 0)
            throw new TypeMismatch();
        // The sign is removed before leading zeros are trimmed, so "-007" becomes "7" with
        // m_is_negative set.
        if (s.charAt(0)=='-') {
            s=s.substring(1);
            m_is_negative = true;
        }
  	    else 
            m_is_negative = false;

        //third,  '0' at front
        s=trim_from_front(s,'0');

        //
        // ---- [ part 3 ] Validation test ----
        //
        //trailing zeros are only insignificant in the fraction
        if (s.indexOf('.') >= 0)
            s=cut_from_back(s,'0');

        int c = 0;
        int i=0;

        // discard contents of string if not valid
        for (i=0;i<s.length();i++) {
            char ch = s.charAt(i);
            if (ch=='.'){
                c++;
                if (c > 1) throw new TypeMismatch();
            }
            else {
                if (!Character.isDigit(ch)) {
                    throw new TypeMismatch();
                }
            }
        }

        //a fixed trailing with decimal point is not allowed.
        s=cut_from_back(s,'.');

        // Nothing, or only ".", is left when the value is zero, as in "000" or "0.00". Trailing
        // zeros of an integer are kept: "1200" stays "1200" with scale 0.
        if (s.length()==0 || s.equals(".")) s="0";

        return s;
    }

    /**
     * m_str never holds a sign; get_fixed_string adds it from m_is_negative.
     */
    private int m_scale;
    private int m_total_digits;
    private int m_integer_digits;
    private String m_str;
    private boolean m_is_negative;
}
