/*
 * Packs a policy value into a four-byte encapsulation: a byte-order flag, one padding byte, then
 * the value. Because the flag is always set, the output is {1,0,low byte,0}, and extraction reads
 * byte 2.
 */
package com.gallerel.corba.ots;

public class OTS_TPV_Encapsulation {

    public static byte[] encapsulate_policy (short policy) {
        byte enc_bytes[] = new byte[4];
        boolean is_little_endian = true;
        enc_bytes[0] = is_little_endian ? (byte) 1 : (byte) 0; // byte order
        enc_bytes[1] = (byte) 0; // padding
        enc_bytes[2] = (byte) (is_little_endian ? policy : 0);
        enc_bytes[3] = (byte) (is_little_endian ? 0 : policy);
        return enc_bytes;
    }

    public static short extract_policy (byte[] policy) {
        boolean little_endian = (policy[0] == 0) ? false : true;
        return (short) (little_endian ? policy[2] : policy[3]);
    }

}
