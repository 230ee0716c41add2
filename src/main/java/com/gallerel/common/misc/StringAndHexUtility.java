package com.gallerel.common.misc;

/**
 * <P>
 * This helper class is here to provide utilities to convert back and forth between byte
 * arrays and hex strings.
 * </P>
 * <P>
 * The routines in this class do not validate their input. The caller must therefore be very
 * careful with the arguments that are passed in, since the result of an error might not
 * appear as an error to the caller.
 * </P>
 */
public class StringAndHexUtility {

  private static char hexchars[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
      'b', 'c', 'd', 'e', 'f', };

  /**
   * Converts a byte array to a hex string. The bytes are printed in the order
   * they appear in the array.
   *
   * @param byte_array
   *          the array of bytes to convert
   * @param nbytes
   *          the number of bytes to convert. Can be up to the size of the
   *          array.
   * @return the converted string of hexadecimal digits (two per byte)
   *
   * @see hexString2Bytes
   */
  public static String
  bytes2HexString(byte byte_array[], int nbytes) {
    char str[];
    char the_byte;
    // Two hex chars per byte; nbytes larger than the array gives ArrayIndexOutOfBoundsException,
    // and nbytes 0 gives "".
    str = new char[nbytes*2];
    int  charpos = 0;
    for (int bytepos=0; bytepos<nbytes; ++bytepos) {
      // Do the most significant first
      the_byte = (char) (byte_array[bytepos] >> 4);
      str[charpos++] = hexchars[the_byte & 0x0F];
      // Low nybble: 0xAB & 0x0F is 0xB, giving "ab" for the byte.
      the_byte = (char) (byte_array[bytepos]);
      str[charpos++] = hexchars[the_byte & 0x0F];
    }
    return new String(str);
  }

  /**
   * <P>
   * Converts a range of bytes of a byte array to a hex string. The bytes are printed
   * in the order they appear in the array.
   * </P>
   *
   * <P>
   * so if the bytes were { 0x10, 0x20, 0x30, 0x40, 0x50 } and were passed in
   * with a start position of 1 and an end position of 4, the output would be "203040"
   * </P>
   *
   * <P>
   * If the param values go off the end of the array, you will get an
   * ArrayIndexOutOfBounds exception.
   * </P>
   *
   * @param byte_array
   *          the array of bytes to convert
   * @param start
   *          the start position of the bytes to output
   * @param end
   *          the position after the last byte to convert. Can be up to the size of the
   *          array.
   * 
   * @return the converted string of hexadecimal digits (two per byte)
   *
   * @see hexString2Bytes
   */
  public static String bytes2HexString(byte byte_array[], int start, int end) {
    char str[];
    char the_byte;

    // end equal to start gives an empty string; end less than start makes a negative size and
    // throws NegativeArraySizeException.
    str = new char[(end - start) * 2];
    int  charpos = 0;
    for (int bytepos=start; bytepos<end; ++bytepos) {
      // Do the most significant first
      the_byte = (char) (byte_array[bytepos] >> 4);
      str[charpos++] = hexchars[the_byte & 0x0F];
      the_byte = (char) (byte_array[bytepos]);
      str[charpos++] = hexchars[the_byte & 0x0F];
    }
    return new String(str);
  }

  /**
   * Converts a char as a hex char to an actual nybble
   *
   * @param hex_char
   *          Must be a char from A to F, a to f, or 0 to 9
   *
   * @return the byte value the char represents, in practice this will range
   *         from 0 to 15; any other char gives 0
   * @see hexString2Bytes
   */
  public static byte hex2Nybble(char hex_char) {
    // Unknown characters quietly map to 0, so "zz" converts to byte 0 with no error.
    byte rval = 0;
    switch (hex_char) {
    case 'A':
    case 'B':
    case 'C':
    case 'D':
    case 'E':
    case 'F':
      rval = (byte) (hex_char - 'A' + 10);
      break;
    case 'a':
    case 'b':
    case 'c':
    case 'd':
    case 'e':
    case 'f':
      rval = (byte) (hex_char - 'a' + 10);
      break;
    case '0':
    case '1':
    case '2':
    case '3':
    case '4':
    case '5':
    case '6':
    case '7':
    case '8':
    case '9':
      rval = (byte) (hex_char - '0');
      break;
    default:
      rval = 0;
      break;
    }
    return rval;
  }

  /**
   * Converts a input string to an array of bytes. The string should correspond
   * to a hexadecimal number.
   *
   * e.g. 0F10. This routine is the reverse of bytes2HexString, and the output
   * of bytes2HexString should always be converted back against using
   * hexString2Bytes. The input is not case sensative.
   *
   * @param hex_string
   *          String to convert to an array of bytes.
   *
   * @return The array of bytes in string order, so the first two characters
   *         are in byte 0. The length is calculated by the length of the string
   *         divided by 2 with the remainder added to the array. Returns
   *         <CODE>null</CODE> for a null or empty string.
   *
   * @see bytes2HexString
   *
   */
  public static byte[] hexString2Bytes(String hex_string) {
    /*
     * Converts the string ASSUMED to be a hexadecimal string (0-9,a-f && A-F)
     * to its equivalent number in an array of bytes, with the first characters
     * in byte[0].
     */

    if ((hex_string == null) || (hex_string.length() == 0))
      return null;
    int            string_index = 0;           // Index into the string chars when adding
    // Odd lengths round up; "abc" gives 2 bytes.
    byte           bytes[]      = new byte[hex_string.length() / 2 +
                                   hex_string.length() % 2];
    char           string_chars[] =hex_string.toCharArray();
    byte           tmpbyte;

    for (int i=0; i<(hex_string.length()/2); i++) {
      // Get the first nybble
      tmpbyte = hex2Nybble(string_chars[string_index]);
      // The array starts zeroed, so OR-ing acts as assignment; hex2Nybble returns 0..15, so the
      // shift cannot set sign-extension bits.
      bytes[i] |= (tmpbyte << 4); // shift to the upper part of the byte
      string_index++;
      // Get second nybble
      tmpbyte = hex2Nybble(string_chars[string_index]);
      bytes[i] |= tmpbyte;
      string_index++;
    }

    // If there's an odd length of string, the last character has to be added also
    if (hex_string.length() % 2 == 1) {
      // The trailing character fills the high nybble only: "abc" gives {0xab, 0xc0}, not 0x0c, so
      // odd-length input does not round-trip.
      bytes[hex_string.length()/2] |= (hex2Nybble(string_chars[string_index]) << 4);
    }

    return bytes ;
  }

  /**
   * Returns an identifiable toString for this class.
   *
   * @see java.lang.Object#toString
   */
  public String toString() {
    return "StringAndHexUtility";
  }
}
