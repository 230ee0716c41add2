/*
 * Emulates an IDL enum of minor codes with one shared instance per code. Each code has an int
 * constant and a matching object built from the same number, 0 through 35, and the private
 * constructor stops instances being made outside the class. from_int turns a wire integer back
 * into the shared object, so callers can compare codes with == or switch on value(). Every number
 * outside 0 to 35 collapses to IT_ENUM_MAX. IOErrorMinorCodeHelper relies on each number matching
 * the position of its name in the enum TypeCode.
 */
package com.gallerel.corba.IT_ATLI;

public class IOErrorMinorCode
    implements org.omg.CORBA.portable.IDLEntity
{

    /**
     * Each int constant and the instance beside it must hold the same number. from_int switches on
     * the int and returns the instance, so a mismatch would return an object whose value() differs
     * from the input.
     */
    public static final int _UNKNOWN_MINOR_CODE = 0;
    public static final IOErrorMinorCode UNKNOWN_MINOR_CODE = new IOErrorMinorCode(0);

    /**
     * The codes rise by one with no gaps, which keeps each number equal to its index in the
     * helper's name array; ERROR_INITIALIZING_TLS_TOOLKIT is 1 and sits at index 1 there.
     */
    public static final int _ERROR_INITIALIZING_TLS_TOOLKIT  = 1;
    public static final IOErrorMinorCode ERROR_INITIALIZING_TLS_TOOLKIT = new IOErrorMinorCode(1);

    public static final int _ERROR_SETTING_CERT_FILE  = 2;
    public static final IOErrorMinorCode ERROR_SETTING_CERT_FILE = new IOErrorMinorCode(2);

    public static final int _ERROR_SETTING_PRIVATE_KEY_FILE  = 3;
    public static final IOErrorMinorCode ERROR_SETTING_PRIVATE_KEY_FILE = new IOErrorMinorCode(3);

    public static final int _ERROR_LOADING_TRUSTED_CAS = 4;
    public static final IOErrorMinorCode ERROR_LOADING_TRUSTED_CAS = new IOErrorMinorCode(4);

    public static final int _INCORRECT_PRIVATE_KEY = 5;
    public static final IOErrorMinorCode INCORRECT_PRIVATE_KEY = new IOErrorMinorCode(5);

    public static final int _INVALID_PASSWORD = 6;
    public static final IOErrorMinorCode INVALID_PASSWORD = new IOErrorMinorCode(6);

    public static final int _NO_MEMORY = 7;
    public static final IOErrorMinorCode NO_MEMORY = new IOErrorMinorCode(7);

    /**
     * END_OF_STREAM is 8, and reading 8 off the wire returns this very object.
     */
    public static final int _END_OF_STREAM = 8;
    public static final IOErrorMinorCode END_OF_STREAM = new IOErrorMinorCode(8);

    public static final int _INCORRECT_PROTOCOL = 9;
    public static final IOErrorMinorCode INCORRECT_PROTOCOL = new IOErrorMinorCode(9);

    public static final int _NO_CERTIFICATE = 10;
    public static final IOErrorMinorCode NO_CERTIFICATE = new IOErrorMinorCode(10);

    public static final int _NO_RENEGOTIATION = 11;
    public static final IOErrorMinorCode NO_RENEGOTIATION = new IOErrorMinorCode(11);

    public static final int _USER_CANCELED = 12;
    public static final IOErrorMinorCode USER_CANCELED = new IOErrorMinorCode(12);

    public static final int _UNABLE_TO_NEGOTIATE_CIPHERSUITE = 13;
    public static final IOErrorMinorCode UNABLE_TO_NEGOTIATE_CIPHERSUITE = new IOErrorMinorCode(13);

    public static final int _BAD_RECORD_MAC = 14;
    public static final IOErrorMinorCode BAD_RECORD_MAC  = new IOErrorMinorCode(14);

    public static final int _DECODE_ERROR = 15;
    public static final IOErrorMinorCode DECODE_ERROR = new IOErrorMinorCode(15);

    public static final int _DECOMPRESSION_FAILURE = 16;
    public static final IOErrorMinorCode DECOMPRESSION_FAILURE = new IOErrorMinorCode(16);

    public static final int _DECRYPT_ERROR = 17;
    public static final IOErrorMinorCode DECRYPT_ERROR = new IOErrorMinorCode(17);

    public static final int _DECRYPTION_FAILED = 18;
    public static final IOErrorMinorCode DECRYPTION_FAILED = new IOErrorMinorCode(18);

    public static final int _RECORD_OVERFLOW = 19;
    public static final IOErrorMinorCode RECORD_OVERFLOW  = new IOErrorMinorCode(19);

    public static final int _UNEXPECTED_MESSAGE = 20;
    public static final IOErrorMinorCode UNEXPECTED_MESSAGE = new IOErrorMinorCode(20);

    public static final int _CERTIFICATE_UNKNOWN = 21;
    public static final IOErrorMinorCode CERTIFICATE_UNKNOWN  = new IOErrorMinorCode(21);

    public static final int _CERTIFICATE_DECODE_ERROR = 22;
    public static final IOErrorMinorCode CERTIFICATE_DECODE_ERROR = new IOErrorMinorCode(22);

    public static final int _CERTIFICATE_SIGNED_BY_UNKNOWN_CA = 23;
    public static final IOErrorMinorCode CERTIFICATE_SIGNED_BY_UNKNOWN_CA = new IOErrorMinorCode(23);

    public static final int _UNSUPPORTED_CERTIFICATE = 24;
    public static final IOErrorMinorCode UNSUPPORTED_CERTIFICATE = new IOErrorMinorCode(24);

    public static final int _CERTIFICATE_EXPIRED  = 25;
    public static final IOErrorMinorCode CERTIFICATE_EXPIRED  = new IOErrorMinorCode(25);

    public static final int _CERTIFICATE_REVOKED  = 26;
    public static final IOErrorMinorCode CERTIFICATE_REVOKED  = new IOErrorMinorCode(26);

    public static final int _BAD_CERTIFICATE  = 27;
    public static final IOErrorMinorCode BAD_CERTIFICATE  = new IOErrorMinorCode(27);

    public static final int _CERTIFICATE_SIGNED_BY_NON_CA_CERTIFICATE  = 28;
    public static final IOErrorMinorCode CERTIFICATE_SIGNED_BY_NON_CA_CERTIFICATE  = new IOErrorMinorCode(28);

    public static final int _CERTIFICATE_CHAIN_TOO_LONG = 29;
    public static final IOErrorMinorCode CERTIFICATE_CHAIN_TOO_LONG = new IOErrorMinorCode(29);

    public static final int _TOOLKIT_ERROR = 30;
    public static final IOErrorMinorCode TOOLKIT_ERROR = new IOErrorMinorCode(30);

    public static final int _EXPORT_RESTRICTION = 31;
    public static final IOErrorMinorCode EXPORT_RESTRICTION = new IOErrorMinorCode(31);

    public static final int _ACCESS_DENIED = 32;
    public static final IOErrorMinorCode ACCESS_DENIED  = new IOErrorMinorCode(32);

    public static final int _CERTIFICATE_FAILED_CONSTRAINTS_VALIDATION = 33;
    public static final IOErrorMinorCode CERTIFICATE_FAILED_CONSTRAINTS_VALIDATION = new IOErrorMinorCode(33);

    public static final int _CERTIFICATE_FAILED_APPLICATION_VALIDATION = 34;
    public static final IOErrorMinorCode CERTIFICATE_FAILED_APPLICATION_VALIDATION = new IOErrorMinorCode(34);

    public static final int _CERTIFICATE_SUBJECT_ISSUER_MISMATCH = 35;
    /**
     * The last code is 35, which matches the helper's 36-entry name array. A new code needs the
     * next number, a from_int case and a name added at the same index.
     */
    public static final IOErrorMinorCode CERTIFICATE_SUBJECT_ISSUER_MISMATCH= new IOErrorMinorCode(35);

    /**
     * A sentinel outside the numbered range that holds Integer.MAX_VALUE. from_int returns it for
     * any unmatched number, such as 36 or -1, and it never equals a real code.
     */
    public static final IOErrorMinorCode IT_ENUM_MAX = new IOErrorMinorCode(Integer.MAX_VALUE);

    /**
     * The code's number, fixed at construction and exposed only through value().
     */
    private int ___value;

    /**
     * Private so the shared constants stay the only instances, which is what lets == compare
     * codes.
     */
    private IOErrorMinorCode(int value)
    {
        this.___value = value;
    }

    /**
     * Returns the shared instance for this number instead of a new object, so a clone is == to the
     * original. For IT_ENUM_MAX, from_int(Integer.MAX_VALUE) misses every case, falls to the
     * default and returns IT_ENUM_MAX itself.
     */
    public Object clone()
    {
        return IOErrorMinorCode.from_int(___value);
    }

    /**
     * Maps a number to its shared instance with a switch on the int constants. For example, 25
     * matches _CERTIFICATE_EXPIRED and returns CERTIFICATE_EXPIRED, whose value() is 25. 99
     * matches no case and returns IT_ENUM_MAX, whose value() is 2147483647, so the original number
     * is lost.
     */
    public static IOErrorMinorCode from_int(int value)
    {
        switch(value)
        {
        // Each label is a compile-time constant, so two codes sharing a number would fail to
        // compile; the order of the cases does not matter.
        case _UNKNOWN_MINOR_CODE:
            return UNKNOWN_MINOR_CODE;
        case _ERROR_INITIALIZING_TLS_TOOLKIT:
            return ERROR_INITIALIZING_TLS_TOOLKIT;
        case _ERROR_SETTING_CERT_FILE:
            return ERROR_SETTING_CERT_FILE;
        case _ERROR_SETTING_PRIVATE_KEY_FILE:
            return ERROR_SETTING_PRIVATE_KEY_FILE;
        case _ERROR_LOADING_TRUSTED_CAS:
            return ERROR_LOADING_TRUSTED_CAS;
        case _INCORRECT_PRIVATE_KEY:
            return INCORRECT_PRIVATE_KEY;
        case _INVALID_PASSWORD:
            return INVALID_PASSWORD;
        case _NO_MEMORY:
            return NO_MEMORY;
        case _END_OF_STREAM:
            return END_OF_STREAM;
        case _INCORRECT_PROTOCOL:
            return INCORRECT_PROTOCOL;
        case _NO_CERTIFICATE:
            return NO_CERTIFICATE;
        case _NO_RENEGOTIATION:
            return NO_RENEGOTIATION;
        case _USER_CANCELED:
            return USER_CANCELED;
        case _UNABLE_TO_NEGOTIATE_CIPHERSUITE:
            return UNABLE_TO_NEGOTIATE_CIPHERSUITE;
        case _BAD_RECORD_MAC:
            return BAD_RECORD_MAC;
        case _DECODE_ERROR:
            return DECODE_ERROR;
        case _DECOMPRESSION_FAILURE:
            return DECOMPRESSION_FAILURE;
        case _DECRYPT_ERROR:
            return DECRYPT_ERROR;
        case _DECRYPTION_FAILED:
            return DECRYPTION_FAILED;
        case _RECORD_OVERFLOW:
            return RECORD_OVERFLOW;
        case _UNEXPECTED_MESSAGE:
            return UNEXPECTED_MESSAGE;
        case _CERTIFICATE_UNKNOWN :
            return CERTIFICATE_UNKNOWN;
        case _CERTIFICATE_DECODE_ERROR:
            return CERTIFICATE_DECODE_ERROR;
        case _CERTIFICATE_SIGNED_BY_UNKNOWN_CA:
            return CERTIFICATE_SIGNED_BY_UNKNOWN_CA;
        case _UNSUPPORTED_CERTIFICATE:
            return UNSUPPORTED_CERTIFICATE;
        case _CERTIFICATE_EXPIRED:
            return CERTIFICATE_EXPIRED;
        case _CERTIFICATE_REVOKED:
            return CERTIFICATE_REVOKED;
        case _BAD_CERTIFICATE:
            return BAD_CERTIFICATE;
        case _CERTIFICATE_SIGNED_BY_NON_CA_CERTIFICATE:
            return CERTIFICATE_SIGNED_BY_NON_CA_CERTIFICATE;
        case _CERTIFICATE_CHAIN_TOO_LONG:
            return CERTIFICATE_CHAIN_TOO_LONG;
        case _TOOLKIT_ERROR:
            return TOOLKIT_ERROR;
        case _EXPORT_RESTRICTION:
            return EXPORT_RESTRICTION;
        case _ACCESS_DENIED:
            return ACCESS_DENIED;
        case _CERTIFICATE_FAILED_CONSTRAINTS_VALIDATION:
            return CERTIFICATE_FAILED_CONSTRAINTS_VALIDATION;
        case _CERTIFICATE_FAILED_APPLICATION_VALIDATION:
            return CERTIFICATE_FAILED_APPLICATION_VALIDATION;
        case _CERTIFICATE_SUBJECT_ISSUER_MISMATCH:
            return CERTIFICATE_SUBJECT_ISSUER_MISMATCH;
        // A wire value too large for a signed int, such as 4294967295, arrives as -1 and also
        // lands here.
        default:
            // unknown values map to the sentinel instead of failing
            return IT_ENUM_MAX;
        }
    }

    /**
     * This is the number IOErrorMinorCodeHelper.write puts on the wire; for IT_ENUM_MAX it is
     * Integer.MAX_VALUE, which is not a code in 0 to 35.
     */
    public int value()
    {
        return ___value;
    }
}
