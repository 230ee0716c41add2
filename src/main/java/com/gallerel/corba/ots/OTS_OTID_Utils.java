package com.gallerel.corba.ots;

import com.gallerel.common.misc.StringAndHexUtility;

import java.util.Arrays;

import org.omg.CosTransactions.otid_t;

public class OTS_OTID_Utils {
    /**
     *
     * Provides a mechanism for comparing two otids for equality.
     *
     * @param a The first otid.
     * @param b The second otid.
     * @return true if the two OTIDs are equal, false if they are not equal.
     */

    public static boolean
    equals(otid_t a, otid_t b) {
        // Compares the tid length and bytes in addition to the format ID and branch qualifier
        // length.
        return (a.formatID==b.formatID) &&
               (a.bqual_length == b.bqual_length) &&
               (a.tid.length == b.tid.length) &&
               Arrays.equals(a.tid, b.tid);
    }

    public static int
    hashCode(otid_t a) {
        int i;
        int hashCode = 0;
        // The 4 bytes before the branch qualifier must exist, so the part of tid before bqual must
        // be at least 4 long, or indexing fails.
        int offset = (a.tid.length - a.bqual_length);

        //combine the 4 bytes preceding the branch qualifier
        for (i = 4; i > 0; --i) {
            // Bytes are sign-extended before shifting. With i from 4 to 1, the shifts are 32, 24,
            // 16 and 8. A shift of 32 on an int is a shift of 0, so the first byte lands in the
            // low bits.
            hashCode += a.tid[offset - i] << i * 8;
        }
        return hashCode;
    }
    /**
     *
     * Returns a human-readable string description of the specified otid
     * in the following format, where each field is shown as hex:
     * <pre>
     * &lt;id&gt;:&lt;gtid&gt;.&lt;bqual&gt;.
     * </pre>
     *
     * @param a The otid which will be converted to a string.
     * @return The otid as a string.
     */
    public static String
    toString(otid_t a) {
        int tid_length    = a.tid.length;
        // Position where the branch qualifier starts. For example, a 10-byte tid with a 4-byte
        // bqual gives 6.
        int unique_id_pos = (tid_length - a.bqual_length);
        return new StringBuffer (Integer.toHexString(a.formatID))
            .append (":")
            .append (StringAndHexUtility.bytes2HexString(a.tid, unique_id_pos))
            .append (".")
            .append (StringAndHexUtility.bytes2HexString(a.tid, unique_id_pos, tid_length - 1))
            .append (".")
            .toString();
    }

};
