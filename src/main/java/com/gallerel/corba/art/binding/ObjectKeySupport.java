package com.gallerel.corba.art.binding;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.OctetSeqHolder;

/**
 *  Helpers for length-prefixed object key segments.
 */
public class ObjectKeySupport
{
    /**
     *  Key segment format helper function.
     */
    protected static void append_segment(OctetSeqHolder output, byte[] data)
    {
        // A null output is treated as an empty key, so the first segment can be appended.
        if (output.value == null) {
            output.value = new byte[0];
        }

        byte[] segment_len = new byte[5];

        // The length is written most significant group first, up to 5 bytes
        // with 7 bits of payload each; all but the last byte have the high bit set.

        int segment_len_size = 0;
        int len = data.length;
        // The do-while writes at least one byte, so an empty segment is encoded as a single 0x00.
        // Length 300 is written as 0x82 0x2C: 2 with the continuation bit, then 0x2C. Five bytes
        // carry 35 bits, enough for any array length.
        do
        {
            int size_base = segment_len_size != 0 ? 0x80 : 0x00;
            segment_len[(4 - segment_len_size)] = (byte)(size_base | (len & 0x7F));
            len = len >> 7;
            segment_len_size++;
        }
        while(len != 0);

        byte[] previous = output.value;

        output.value = new byte[
            previous.length + segment_len_size + data.length];

        System.arraycopy(previous, 0, output.value, 0, previous.length);

        System.arraycopy(
            segment_len, 5 - segment_len_size,
            output.value, previous.length,
            segment_len_size);

        System.arraycopy(
            data, 0,
            output.value, previous.length + segment_len_size,
            data.length);
    }

    /**
     *  Decodes the segment length at the given index and returns a copy of
     *  the segment data following it. The segment must already be validated.
     */

    public static byte[] extract_segment_data(byte[] data, int index)
    {
        int i = index;
        int data_len = 0;

        byte s;
        do
        {
            s = data[i++];
            // There are no bounds or overflow checks here. The bytes 0x82 0x2C decode to (2 << 7)
            // | 0x2C = 300.
            data_len = data_len << 7 | (s & 0x7f);
        } while ((s & 0x80) != 0);

        byte[] segment_data = new byte[data_len];
        System.arraycopy(data, i, segment_data, 0, data_len);

        return segment_data;
    }

    /**
     *  A simple hash over the bytes from offset up to length.
     */
    protected static final int hash(byte[] bytes, int offset, int length, int hash)
    {
        // length is an end index, not a count. Bytes offset to length - 1 are folded in, from the
        // end backwards.
        int i = length;
        for ( ; i-- > offset; ) {
            hash += bytes[i] + (hash << 8);
        }
        return hash;
    }

    /**
     *  Key segment format helper function.
     */
    protected static void parse_segment(
        byte[] bytes, int offset,
        IntHolder segment_data_position,
        IntHolder segment_data_length)
    {
        byte s;
        int i = 0;
        int data_len = 0;

        if (offset < 0 || offset >= bytes.length)
        {
            throw new INV_OBJREF(
                1230242056,
                CompletionStatus.COMPLETED_NO);
        }

        do {
            if (offset + i >= bytes.length ||
                data_len > (Integer.MAX_VALUE >> 7))
            {
                throw new INV_OBJREF(
                    1230242056,
                    CompletionStatus.COMPLETED_NO);
            }
            s = bytes[offset + i];
            data_len = data_len << 7 | (s & 0x7f);
            i++;
        } while ((s & 0x80) != 0);

        // The data must fit in the bytes after the length prefix. Writing the check as a
        // subtraction avoids overflowing offset + i + data_len.
        if (data_len <= bytes.length - offset - i)
        {
            // The position is relative to offset, so it equals the size of the length prefix.
            segment_data_position.value = i;
            segment_data_length.value = data_len;
        }
        else
        {
            throw new INV_OBJREF(
                1230242056,
                CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     *  Determining a marker helper function.
     *  @return The offset of the last segment starting before limit, or offset if none.
     */

    protected static int partial_key_length(byte[] key, int offset, int limit)
    {
        int offset_to_beginning_of_an_incomplete_marker = offset;
        int marker_length = 0;
        int i = offset;

        // There are no bounds checks, so the key must hold whole segments up to limit. i may step
        // past limit on the last segment.
        for(; limit > i;)
        { // While there's possibly a meta-data size remaining.
            offset_to_beginning_of_an_incomplete_marker = i;
            marker_length = 0;

            byte s;
            do {
                s = key[i++];
                marker_length = marker_length << 7 | (s & 0x7f);
            } while ((s & 0x80) != 0);

            i += marker_length;
        }

        return offset_to_beginning_of_an_incomplete_marker;
    }

    /**
     *  Key segment format helper function.
     */

    protected static int segment_length(byte[] bytes, int avail)
    {
        int i = 0;
        int data_len = 0;

        byte s;
        do {
            if (i >= avail || i >= bytes.length ||
                data_len > (Integer.MAX_VALUE >> 7))
            {
                throw new INV_OBJREF(
                    1230242056,
                    CompletionStatus.COMPLETED_NO);
            }
            s = bytes[i];
            data_len = data_len << 7 | (s & 0x7f);
            i++;
        } while ((s & 0x80) != 0);

        if (data_len <= avail - i) {
            // Returns the full segment size, prefix plus data, counted from index 0 of bytes.
            return i + data_len;
        }

        throw new INV_OBJREF(
            1230242056,
            CompletionStatus.COMPLETED_NO);
    }
}
