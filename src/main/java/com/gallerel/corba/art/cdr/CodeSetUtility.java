package com.gallerel.corba.art.cdr;

import org.omg.CONV_FRAME.CodeSetComponent;
import org.omg.CONV_FRAME.CodeSetComponentInfo;
import org.omg.CONV_FRAME.CodeSetContext;
import org.omg.CORBA.CODESET_INCOMPATIBLE;
import org.omg.CORBA.CompletionStatus;

/** 
 *  Static class containing general-purpose codeset library functions.
 */
public class CodeSetUtility {
    // Java internal codesets of interest are UTF-8/16 and latin-1

    private static final int ISO_8859_1_CODESET_ID   =  0x00010001;
    /**
     * Codesets with ids 0x00010001 to 0x0001000A are treated as mutually compatible by
     * compatible().
     */
    private static final int ISO_8859_10_CODESET_ID  =  0x0001000A;
    private static final int UTF_8_CODESET_ID        =  0x05010001;
    private static final int UTF_16_CODESET_ID       =  0x00010109;     
	
    // CORBA codesets of interest are UTF-16 for wchars, and UTF-8/16 and latin-1
    // for char
    private static final int UCS2_LEVEL_1_CODESET_ID =  0x00010100;     
    private static final int UCS2_LEVEL_3_CODESET_ID =  0x00010102;
    private static final int UCS4_CODESET_ID         =  0x00010104;

    // Codesets name, there are for the default, but can be overridden via
    // java system properties.
    private static String ISO_8859_1_ENCODING = null;
    /**
     * Only this name has a built-in value; the Latin-1 and UTF-16 names stay null unless system
     * properties set them.
     */
    private static String UTF_8_ENCODING      = "UTF8";
    private static String UTF_16_ENCODING     = null; 

    /**
     * The same value as ZERO_WIDTH_NON_BREAKING_SPACE, so a leading U+FEFF cannot be told apart
     * from text.
     */
    private static final char BIG_ENDIAN_UTF_16_BYTE_ORDER_MARK =  (char) 0xFEFF;
    private static final char LITTLE_ENDIAN_UTF_16_BYTE_ORDER_MARK =  (char) 0xFFFE;
    private static final char ZERO_WIDTH_NON_BREAKING_SPACE    =  (char) 0xFEFF;

    // Codesets to be used for negotiating with CORBA clients: UTF-8 for char
    // and UTF-16 for wchar
    private static final int[] LOCAL_CCS_C = {UTF_8_CODESET_ID};
    /**
     * Native char codeset is Latin-1, and UTF-8 is offered as the only conversion codeset.
     */
    private static final CodeSetComponent LOCAL_CHAR_CODESETS   =
           new CodeSetComponent(ISO_8859_1_CODESET_ID, LOCAL_CCS_C);

    /**
     * No wchar conversion codesets are offered, so wchar negotiation relies on UTF-16 as the
     * native codeset.
     */
    private static final int[] LOCAL_CCS_W = {};
    private static final CodeSetComponent LOCAL_WCHAR_CODESETS  =
           new CodeSetComponent(UTF_16_CODESET_ID,   LOCAL_CCS_W);

    private static final CodeSetComponentInfo LOCAL_CODESETS    =
           new CodeSetComponentInfo(LOCAL_CHAR_CODESETS, LOCAL_WCHAR_CODESETS);
    
    // Codesets to be used if negotiation fails (i.e. with non-IIOPback-ends).
    // Non-negotiable UTF-8 for char and UTF-16 for wchar.
    private static final int FALLBACK_CHAR_CODESET   =  UTF_8_CODESET_ID;
    private static final int FALLBACK_WCHAR_CODESET  =  UTF_16_CODESET_ID;

    static {
        // Properties are read once when the class loads; changing them later has no effect.
        String iso_8859_1_encoding = System.getProperty("com.gallerel.ISO_8859_1Encoding");
        if (iso_8859_1_encoding != null) {
            ISO_8859_1_ENCODING = iso_8859_1_encoding;
        }
        String utf_8_encoding = System.getProperty("com.gallerel.UTF_8Encoding");
        if (utf_8_encoding != null) {
            UTF_8_ENCODING = utf_8_encoding;
        }
        String utf_16_encoding = System.getProperty("com.gallerel.UTF_16Encoding");
        if (utf_16_encoding != null) {
            UTF_16_ENCODING = utf_16_encoding;
        }
    }


    private CodeSetUtility() {}


    public static final char big_endian_utf16_bom() {
        return BIG_ENDIAN_UTF_16_BYTE_ORDER_MARK;
    }

    private static boolean compatible(int cs1, int cs2) {
        // Example: 0x00010001 and 0x00010005 both fall in the 8-bit range, so they are compatible.
        if ((cs1 >= 0x00010001 && cs1 <= 0x0001000A) && 
            (cs2 >= 0x00010001 && cs2 <= 0x0001000A)) {

            return true; // same or mutually compatible 8 bit codesets
        }

        // UTF-16 is compatible with ids 0x00010100 to 0x00010102; UCS4 (0x00010104) lies outside
        // that range.
        if ((cs1 == 0x00010109) && (cs2 >= 0x00010100 && cs2 <= 0x00010102)) {
            return true; // utf-16 compatible with wchar codesets
        }

        if ((cs2 == 0x00010109) && (cs1 >= 0x00010100 && cs1 <= 0x00010102)) {
            return true; // utf-16 compatible with wchar codesets
        }

        return false;
    }

    /**
     * A null set counts as empty and always gives false.
     */
    private static boolean element_of(int cs, int[] cs_set) {
        boolean in_set = false;
        if (cs_set != null) {
            for (int i = 0; i < cs_set.length; i++) {
                if (cs == cs_set[i]) {
                    in_set = true;
                    break;
                }
            }
        }
        return in_set;
    }

    public static String get_char_canonical_encoding(CodeSetContext tcs) {
        String enc = null;
        if (tcs.char_data == ISO_8859_1_CODESET_ID) {
            // Can return null when the Latin-1 encoding property is unset.
            enc = ISO_8859_1_ENCODING;
        } else if (tcs.char_data == UTF_8_CODESET_ID) {
            enc = UTF_8_ENCODING;	
        } else { 
            // raise exception
            throw new CODESET_INCOMPATIBLE
                (0x49540100, CompletionStatus.COMPLETED_NO);
        }
        return enc;
    }

    public static CodeSetComponentInfo get_local_codesets() {
        return LOCAL_CODESETS;
    }
	     
    public static String get_wchar_canonical_encoding(CodeSetContext tcs) {
        String enc = null;
        if (tcs.wchar_data == UTF_16_CODESET_ID) {
            // Can return null when the UTF-16 encoding property is unset.
            enc = UTF_16_ENCODING;
        } else {
            // raise exception
            throw new CODESET_INCOMPATIBLE
                (0x49540100, CompletionStatus.COMPLETED_NO);
        }
        return enc;
    }

    private static int[] intersection(int[] set1, int[] set2) {
        int[] intersection_set = null;
        if (set1 != null && set1.length > 0 && set2 != null && set2.length > 0) {
            // Sized for the worst case and trimmed afterwards; the result keeps set1's order.
            int[] all_elts = new int[set1.length + set2.length];
            int elts = 0;
            for (int i = 0; i < set1.length; i++) {
                for (int j = 0; j < set2.length; j++) {
                    if (set1[i] == set2[j]) {
                        all_elts[elts++] = set1[i];
                        break;
                    }
                }
            }
            intersection_set = new int[elts];
            System.arraycopy(all_elts, 0, intersection_set, 0, elts);
        } else {
            // Make an empty intersection_set
            intersection_set = new int[0];
        }
        return intersection_set;
    }

    public static final boolean is_big_endian_utf16_bom(char c) {
        return c == BIG_ENDIAN_UTF_16_BYTE_ORDER_MARK;
    }
    
    public static final boolean is_utf16_bom(char c) {
        return (c == BIG_ENDIAN_UTF_16_BYTE_ORDER_MARK) ||
               (c == LITTLE_ENDIAN_UTF_16_BYTE_ORDER_MARK);
    }

    /**
     * Rejects U+FFFF and the byte-order mark of the opposite byte order.
     */
    public static final boolean is_valid_utf16(char c, boolean encode_bigendian) {
        // must not be the noncharacter U+FFFF
        if (c == '\uFFFF') {
            return false;
        }

        // must not contain the incorrect BOM
        if (encode_bigendian) {
            if (c == LITTLE_ENDIAN_UTF_16_BYTE_ORDER_MARK) {
                return false;
            }
        } else {
            if (c == BIG_ENDIAN_UTF_16_BYTE_ORDER_MARK) {
                return false;
            }
        }

        return true;
    }

    /**
     * Order of preference: same native codeset, peer native in our conversions, ours in peer
     * conversions, first common conversion codeset, then fallback.
     */
    public static int negotiate_tcs_c(CodeSetComponentInfo tcs) {
        int tcs_c = 0;

        if (LOCAL_CODESETS.ForCharData.native_code_set == 
            tcs.ForCharData.native_code_set) {
            // Caller's native SCS is same as ours 
            tcs_c = LOCAL_CODESETS.ForCharData.native_code_set;
        } else if (element_of(tcs.ForCharData.native_code_set, LOCAL_CODESETS.ForCharData.conversion_code_sets)) {
            // Caller's native SCS is compatible with one of ours
            tcs_c = tcs.ForCharData.native_code_set;
        } else if (element_of(LOCAL_CODESETS.ForCharData.native_code_set, tcs.ForCharData.conversion_code_sets)) {
            // Our native SCS is compatible with one of caller's
            tcs_c = LOCAL_CODESETS.ForCharData.native_code_set;
        } else {
            // Taking element 0 picks the first match in the peer's conversion list.
            int[] conversion_codesets = intersection(tcs.ForCharData.conversion_code_sets, LOCAL_CODESETS.ForCharData.conversion_code_sets);
            if (conversion_codesets.length != 0) {
                // Common conversion SCS found
                tcs_c = conversion_codesets[0];
            } else if (compatible(LOCAL_CODESETS.ForCharData.native_code_set,
                                  tcs.ForCharData.native_code_set)) {
                // No common conversion SCS found, but native SCSs compatible - use non-negotiable fallback
                tcs_c = FALLBACK_CHAR_CODESET;
            } else {
                // Native SCSs are incompatible. This is a fatal error.
                throw new CODESET_INCOMPATIBLE(0x49540100, CompletionStatus.COMPLETED_NO);
            }
        }

        return tcs_c;
    }
    
    /**
     * Same negotiation steps as for char, applied to wchar data.
     */
    public static int negotiate_tcs_w(CodeSetComponentInfo tcs) {
        int tcs_w = 0;

        if (LOCAL_CODESETS.ForWcharData.native_code_set == 
            tcs.ForWcharData.native_code_set) {
             // Caller's native SCS is same as ours 
             tcs_w = LOCAL_CODESETS.ForWcharData.native_code_set;
         } else if (element_of(tcs.ForWcharData.native_code_set, LOCAL_CODESETS.ForWcharData.conversion_code_sets)) {
             // Caller's native SCS is compatible with one of ours
             tcs_w = tcs.ForWcharData.native_code_set;
         } else if (element_of(LOCAL_CODESETS.ForWcharData.native_code_set, tcs.ForWcharData.conversion_code_sets)) {
             // Our native SCS is compatible with one of caller's
             tcs_w = LOCAL_CODESETS.ForWcharData.native_code_set;
        } else {
            int[] conversion_codesets = intersection(tcs.ForWcharData.conversion_code_sets, LOCAL_CODESETS.ForWcharData.conversion_code_sets);
            if (conversion_codesets.length != 0) {
                // Common conversion SCS found
                tcs_w = conversion_codesets[0];
            } else if (compatible(LOCAL_CODESETS.ForWcharData.native_code_set,
                                  tcs.ForWcharData.native_code_set)) {
                // No common conversion SCS found, but native SCSs compatible - use non-negotiable fallback
                tcs_w = FALLBACK_WCHAR_CODESET;
            } else {
                 // Native SCSs are incompatible. This is a fatal error.
                 throw new CODESET_INCOMPATIBLE(0x49540100, CompletionStatus.COMPLETED_NO);
            }
        }
        return tcs_w;
    }
    
    /**
     * True only for U+FEFF, which would be read as a byte-order mark if written unmarked at the
     * start.
     */
    public static final boolean requires_utf16_bom(char c) {
        return c == BIG_ENDIAN_UTF_16_BYTE_ORDER_MARK;
    }

    public String toString() {
        return "CodeSetUtility";
    }

}
