/*
 * Marshals IOErrorMinorCode values. type() builds an enum TypeCode from 36 names and caches it.
 * write and read carry a code as one unsigned long holding its number, and read goes through
 * IOErrorMinorCode.from_int to return the shared instance. insert and extract move a code through
 * an Any using those two methods, after setting or checking the TypeCode.
 */
package com.gallerel.corba.IT_ATLI;

public class IOErrorMinorCodeHelper
{
    /**
     * Null until the first type() call builds the enum TypeCode; every later call returns the same
     * object.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_ATLI.IOErrorMinorCode s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static com.gallerel.corba.IT_ATLI.IOErrorMinorCode extract(org.omg.CORBA.Any a)
    {
        // The Any's TypeCode must equal this enum TypeCode, otherwise BAD_TYPECODE is thrown
        // before anything is read.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI/IOErrorMinorCode:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null ) {
            // An IDL enum TypeCode names its members by position, so index i must hold the name of
            // the code whose number is i; the 36 slots cover numbers 0 to 35.
            String _embeddedNames[] = new String[36];
            String _ev1 = null;

            _ev1 = "UNKNOWN_MINOR_CODE";
            _embeddedNames[0] = _ev1;
            _ev1 = "ERROR_INITIALIZING_TLS_TOOLKIT";
            _embeddedNames[1] = _ev1;
            _ev1 = "ERROR_SETTING_CERT_FILE";
            _embeddedNames[2] = _ev1;
            _ev1 = "ERROR_SETTING_PRIVATE_KEY_FILE";
            _embeddedNames[3] = _ev1;
            _ev1 = "ERROR_LOADING_TRUSTED_CAS";
            _embeddedNames[4] = _ev1;
            _ev1 = "INCORRECT_PRIVATE_KEY";
            _embeddedNames[5] = _ev1;
            _ev1 = "INVALID_PASSWORD";
            _embeddedNames[6] = _ev1;
            _ev1 = "NO_MEMORY";
            _embeddedNames[7] = _ev1;
            // Index 8 pairs with END_OF_STREAM, whose number in IOErrorMinorCode is 8.
            _ev1 = "END_OF_STREAM";
            _embeddedNames[8] = _ev1;
            _ev1 = "INCORRECT_PROTOCOL";
            _embeddedNames[9] = _ev1;
            _ev1 = "NO_CERTIFICATE";
            _embeddedNames[10] = _ev1;
            _ev1 = "NO_RENEGOTIATION";
            _embeddedNames[11] = _ev1;
            _ev1 = "USER_CANCELED";
            _embeddedNames[12] = _ev1;
            _ev1 = "UNABLE_TO_NEGOTIATE_CIPHERSUITE";
            _embeddedNames[13] = _ev1;
            _ev1 = "BAD_RECORD_MAC";
            _embeddedNames[14] = _ev1;
            _ev1 = "DECODE_ERROR";
            _embeddedNames[15] = _ev1;
            _ev1 = "DECOMPRESSION_FAILURE";
            _embeddedNames[16] = _ev1;
            _ev1 = "DECRYPT_ERROR";
            _embeddedNames[17] = _ev1;
            _ev1 = "DECRYPTION_FAILED";
            _embeddedNames[18] = _ev1;
            _ev1 = "RECORD_OVERFLOW";
            _embeddedNames[19] = _ev1;
            _ev1 = "UNEXPECTED_MESSAGE";
            _embeddedNames[20] = _ev1;
            _ev1 = "CERTIFICATE_UNKNOWN";
            _embeddedNames[21] = _ev1;
            _ev1 = "CERTIFICATE_DECODE_ERROR";
            _embeddedNames[22] = _ev1;
            _ev1 = "CERTIFICATE_SIGNED_BY_UNKNOWN_CA";
            _embeddedNames[23] = _ev1;
            _ev1 = "UNSUPPORTED_CERTIFICATE";
            _embeddedNames[24] = _ev1;
            _ev1 = "CERTIFICATE_EXPIRED";
            _embeddedNames[25] = _ev1;
            _ev1 = "CERTIFICATE_REVOKED";
            _embeddedNames[26] = _ev1;
            _ev1 = "BAD_CERTIFICATE";
            _embeddedNames[27] = _ev1;
            _ev1 = "CERTIFICATE_SIGNED_BY_NON_CA_CERTIFICATE";
            _embeddedNames[28] = _ev1;
            _ev1 = "CERTIFICATE_CHAIN_TOO_LONG";
            _embeddedNames[29] = _ev1;
            _ev1 = "TOOLKIT_ERROR";
            _embeddedNames[30] = _ev1;
            _ev1 = "EXPORT_RESTRICTION";
            _embeddedNames[31] = _ev1;
            _ev1 = "ACCESS_DENIED";
            _embeddedNames[32] = _ev1;
            _ev1 = "CERTIFICATE_FAILED_CONSTRAINTS_VALIDATION";
            _embeddedNames[33] = _ev1;
            _ev1 = "CERTIFICATE_FAILED_APPLICATION_VALIDATION";
            _embeddedNames[34] = _ev1;
            _ev1 = "CERTIFICATE_SUBJECT_ISSUER_MISMATCH";
            _embeddedNames[35] = _ev1;
            // IT_ENUM_MAX has no name in this TypeCode, because the array stops at index 35.
            _type = _orb().create_enum_tc(id(), "IOErrorMinorCode", _embeddedNames);
        }

        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_ATLI.IOErrorMinorCode s)
    {
        // Writes the code's number, not its name; for example, CERTIFICATE_REVOKED goes out as 26
        // and IT_ENUM_MAX goes out as 2147483647.
        out.write_ulong(s.value());
    }

    public static com.gallerel.corba.IT_ATLI.IOErrorMinorCode read(org.omg.CORBA.portable.InputStream in)
    {
        // A received 26 becomes the shared CERTIFICATE_REVOKED instance, and any number outside 0
        // to 35 becomes IT_ENUM_MAX rather than raising an error.
        return com.gallerel.corba.IT_ATLI.IOErrorMinorCode.from_int(in.read_ulong());
    }

}
