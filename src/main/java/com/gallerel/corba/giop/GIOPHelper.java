package com.gallerel.corba.giop;

import com.gallerel.corba.art.cdr.InStreamImpl;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.GIOP.MsgType_1_1;

/**
 * GIOPHelper is a collection of "every purpose" static methods
 * for handling information in Request(s), Reply(s) 
 * and LocateRequest(s), LocateReply(s)
 *
 */
public class GIOPHelper
{
    private GIOPHelper() {};

    /**
     * Any addressing disposition other than KeyAddr (0) returns true.
     */
    public static final boolean blocking(short addr_disposition)
    {
        // 0 is KeyAddr
        return (addr_disposition != 0);
    }

    /**
     * ASCII codes of 'G', 'I', 'O', 'P', the same magic as GIOP_MAGIC_CHARS.
     */
    private static final byte [] GIOP_MAGIC_BYTES = { 71, 73, 79, 80 };

    private static final char [] GIOP_MAGIC_CHARS = {'G','I','O','P'};

    private static final byte [] REQUEST_HEADER_1_1_RESERVED = new byte[3]; // 000

    /**
     * 4 magic bytes + 2 version bytes + flags + message type + 4-byte body size = 12.
     */
    private static final int HEADER_LENGTH = 12;

    // versions are encoded as (major << 8) + minor
    private static final int MIN_SUPPORTED_GIOP_VERSION = 256;
    private static final int MAX_SUPPORTED_GIOP_VERSION = 258;

    private static final byte RESPONSE_FLAGS_CLIENT_SIDE_SYNC = 0;
    private static final byte RESPONSE_FLAGS_REPLY_EXPECTED = 1;
    /**
     * SYNC_WITH_SERVER shares the value 1 with REPLY_EXPECTED, so sync_with_server(1) is true for
     * either meaning.
     */
    private static final byte RESPONSE_FLAGS_SYNC_WITH_SERVER = 1;
    private static final byte RESPONSE_FLAGS_SYNC_WITH_TARGET = 3;
    
    public static final char[] giop_magic()
    {
        return GIOP_MAGIC_CHARS;
    }

    public static final int header_length()
    {
        return HEADER_LENGTH;
    }

    public static final int max_supported_version()
    {
        return MAX_SUPPORTED_GIOP_VERSION;
    }

    public static final int min_supported_version()
    {
        return MIN_SUPPORTED_GIOP_VERSION;
    }

    /**
     * Byte 6 past start is the flags byte, whose bit 0 selects the byte order; bytes 8 to 11 hold
     * the body size. The buffer must hold at least start + 12 bytes.
     */
    public static final int read_msg_len(byte [] message_buf, int start)
    {
        boolean big_endian = ((message_buf[start + 6] & 1) == 0);

        return read_ulong(
            message_buf, start + 8, big_endian
        );
    }

    public static final byte[] read_object_key(InStreamImpl di)
    {
        // first thing to be read from the stream after the Request
        // header has been unmarshalled is the object key

        // read_octet_seq_nc refuses a negative length and makes sure the octets have arrived
        // before it allocates the key
        OctetSeqHolder object_key = new OctetSeqHolder();
        di.read_octet_seq_nc(object_key);
        return object_key.value;
    }

    /**
     * Finds the request id without unmarshalling the message. Offsets count from the start of the
     * buffer, so it must begin at the GIOP header.
     */
    public static final int read_request_id(byte[] message_buf, 
                                            MsgType_1_1 message_type,
                                            int giop_version)
    {
        boolean big_endian = ((message_buf[6] & 1) == 0);

        // "request id" offset depends on the type of message
        int continuing_message_id_offset = 12;

        switch(message_type.value())
        {
            case MsgType_1_1._Reply:
            case MsgType_1_1._Request:
                // Before GIOP 1.2, Request and Reply headers open with the service context list,
                // so the id follows it and the list has to be walked. In 1.2 the id comes first,
                // at offset 12.
                if (giop_version < 258)
                {
                    int number_of_service_contexts =
                        read_ulong(message_buf, 12, big_endian);

                    int current_index = 16; // size of ulong for count, plus
                                            // current_index points to the
                                            // next service context
                    for (int idx = 0; idx < number_of_service_contexts; idx++)
                    {
                        // At least 8 bytes must remain for the context id and length; a count
                        // larger than the buffer can hold fails here instead of reading past the
                        // end.
                        if (current_index > message_buf.length - 8)
                        {
                            throw new MARSHAL
                            (
                                0,
                                CompletionStatus.COMPLETED_MAYBE
                            );
                        }

                        // service context ID
                        current_index += 4;

                        //extract the context length
                        int context_length = 
                            read_ulong(message_buf, current_index, big_endian);

                        // A length at or above 2^31 reads as negative; that, or a length running
                        // past the buffer, is rejected.
                        if (context_length < 0 ||
                            context_length > message_buf.length - current_index - 4)
                        {
                            throw new MARSHAL
                            (
                                0,
                                CompletionStatus.COMPLETED_MAYBE
                            );
                        }

                        // Skips the length field and the data, then rounds up to a multiple of 4
                        // for the next ulong. From 16, the id moves to 20; a 5-byte context gives
                        // 20 + 4 + 5 = 29, rounded to 32.
                        current_index += 4 + context_length;

                        // align to the next 4-byte boundary
                        current_index = (current_index + 3) & ~3;
                    }

                    continuing_message_id_offset = current_index;
                }
                // else for GIOP 1.2 id offset remains 12 (32bit aligned)
                break;

            case MsgType_1_1._CancelRequest:
            case MsgType_1_1._LocateReply:
            case MsgType_1_1._LocateRequest:
                // request Id offset remains 12,
                // all 32bit aligned!
                break;

            // Fragment headers carry a request id only from GIOP 1.2 on, so earlier fragments are
            // rejected.
            case MsgType_1_1._Fragment:
                if (giop_version < 258)
                {
                    throw new org.omg.CORBA.MARSHAL
                    (
                        1230242319,
                        CompletionStatus.COMPLETED_MAYBE
                    );
                }
                break;

            // MessageError, CloseConnection and any other type carry no request id.
            default: // MessageError, CloseConnection
                throw new org.omg.CORBA.MARSHAL
                (
                    1230242320,
                    CompletionStatus.COMPLETED_MAYBE
                );
        }

        // request id has been located, extract it and return
        // directly from the message buffer
        return read_ulong(message_buf, continuing_message_id_offset, big_endian);
    }

    /**
     * The masks strip the sign extension of each byte. Bytes 00 00 01 02 give 258 big-endian and
     * 0x02010000 little-endian. Values at or above 2^31 come back negative. index + 3 must lie
     * inside the buffer.
     */
    private static final  int read_ulong(byte[] message_buf,
                                         int index,
                                         boolean big_endian)
    {
       if (big_endian)
       {
           return (((message_buf[index + 0] << 24) & 0xff000000) |
                   ((message_buf[index + 1] << 16) & 0x00ff0000) |
                   ((message_buf[index + 2] <<  8) & 0x0000ff00) |
                   ((message_buf[index + 3]      ) & 0x000000ff));
       }
       else
       {
           return (((message_buf[index + 3] << 24) & 0xff000000) |
                   ((message_buf[index + 2] << 16) & 0x00ff0000) |
                   ((message_buf[index + 1] <<  8) & 0x0000ff00) |
                   ((message_buf[index    ]      ) & 0x000000ff));
       }
    }

    public static final boolean response_expected(byte response_flags)
    {
        // bit 0 (rightmost) set means response expected
        return ((response_flags & 1) != 0);
    }

    /**
     * response_flags maps a sync scope to the GIOP response flags
     */
    public static final byte response_flags(short sync_scope)
    {
        // Scope 3 maps to 3, scope 2 to 1, and any other scope, including 0 and 1, to 0.
        byte response_flags = RESPONSE_FLAGS_CLIENT_SIDE_SYNC;
        if (sync_scope == 3) // SYNC_WITH_TARGET
        {
            response_flags = RESPONSE_FLAGS_SYNC_WITH_TARGET;
        }
        else if (sync_scope == 2) // SYNC_WITH_SERVER
            response_flags = RESPONSE_FLAGS_SYNC_WITH_SERVER;
        return response_flags;
    }

    /**
     * response_flags returns
     * the sync-with-target flags - if a response is expected
     * the client side sync flags - if no response is expected
     */
    public static final byte response_flags(boolean response_expected)
    {
        return  (response_expected)
                ? RESPONSE_FLAGS_SYNC_WITH_TARGET
                : RESPONSE_FLAGS_CLIENT_SIDE_SYNC;
    }

    public static final boolean sync_with_server(byte response_flags)
    {
        return (response_flags == RESPONSE_FLAGS_SYNC_WITH_SERVER);
    }

    public static final boolean sync_with_target(byte response_flags)
    {
        return (response_flags == RESPONSE_FLAGS_SYNC_WITH_TARGET);
    }

    public String toString()
    {
        return "GIOPHelper";
    }

    /**
     * Checks only the magic and that the version is 1.0 to 1.2; the message type and size are not
     * checked.
     */
    public static final boolean verify_giop_header(byte[] message_buf,
                                                   int start)
    {
        int version = ((message_buf[start + 4] << 8) + 
                        (message_buf[start + 5] << 0));

        if ((message_buf[start + 0] == GIOP_MAGIC_BYTES[0]) &&
            (message_buf[start + 1] == GIOP_MAGIC_BYTES[1]) &&
            (message_buf[start + 2] == GIOP_MAGIC_BYTES[2]) &&
            (message_buf[start + 3] == GIOP_MAGIC_BYTES[3]) &&

            (version >= 256) && (version <= 258))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * verify_request_header_1_1_reserved will return true
     * if the 3 bytes of the GIOP 1.1 Request header reserved
     * space are all set to zero
     */
    public static final boolean verify_request_header_1_1_reserved(InStreamImpl msg)
    {
        byte[] reserved = new byte[3];

        msg.byte_arraycopy_in(reserved, 0, 3);
    
        return ((reserved[0] == REQUEST_HEADER_1_1_RESERVED[0]) &&
                (reserved[1] == REQUEST_HEADER_1_1_RESERVED[1]) &&
                (reserved[2] == REQUEST_HEADER_1_1_RESERVED[2]));
    }

    public static final boolean verify_supported_version(int version)
    {
        return ((version >= 256) &&
                (version <= 258));
    }

    /**
     * Overwrites the whole flags byte at offset 6, so bit 0 is always 0 (big-endian). GIOP 1.0 has
     * no fragment bit, so it never gets 2.
     */
    public static final void write_flags_to_header(int message_version,
                                                   byte[] message_buf, 
                                                   boolean more_fragments)
    {
        // write the byte order and more fragments flags
        // bit 0 - byte ordering (0=big, 1=little)
        // bit 1 - more fragments (0=no, 1=yes)
        byte flags = (message_version == 256 || !more_fragments) 
                     ? (byte) 0 
                     : (byte) 2;
        message_buf[6] = flags;
    }

    /**
     * write_giop_magic will marshall the 4 bytes required
     * to be in the GIOP magic id
     */
    public static final void write_giop_magic(OutStreamImpl msg)
    {
        msg.write_octet_array(GIOP_MAGIC_BYTES, 0, 4);
    }

    public static final void write_message_error(int message_version,
                                                 OutStreamImpl msg)
    {
        write_header(6, // MessageError
                     message_version,
                     false, 
                     msg);
    }

    public static final void write_message_size_to_header(byte[] message_data,
                                                          int message_size)
    {
        // The size field excludes the 12-byte header: a 100-byte message stores 88. It is always
        // written big-endian.
        int giop_msg_size = message_size - HEADER_LENGTH;

        // Big endian, always big endian.
        message_data[8] = (byte)((giop_msg_size >> 24) & 0xff);
        message_data[9] = (byte)((giop_msg_size >> 16) & 0xff);
        message_data[10] = (byte)((giop_msg_size >> 8) & 0xff);
        message_data[11] = (byte)((giop_msg_size >> 0) & 0xff);
    }

    /**
     * write_request_header_1_1_reserved will marshall the
     * 3 bytes of the GIOP 1.1 Request header reserved space
     */
    public static final void write_request_header_1_1_reserved(OutStreamImpl msg)
    {
        msg.byte_arraycopy_out(REQUEST_HEADER_1_1_RESERVED, 0, 3);
    }

    /**
     * Writes magic, major, minor, flags, type and a zero size, in that order. The returned mark
     * lets the caller write the real size once the body is known.
     */
    public final static Object write_header(int msg_type,
                                            int giop_version,
                                            boolean more_fragments,
                                            final OutStreamImpl msg_OutStream)
    {
        GIOPHelper.write_giop_magic(msg_OutStream);
        msg_OutStream.write_octet((byte)(giop_version >> 8));
        msg_OutStream.write_octet((byte)giop_version);

        // flags: bit 1 - more fragments (not in GIOP 1.0)
        msg_OutStream.write_octet((giop_version != 256 && more_fragments)
                                  ? (byte) 2
                                  : (byte) 0);
        msg_OutStream.write_octet((byte)msg_type);

        // Create mark so we can fill in the body size later.
        
        Object mark = msg_OutStream.create_write_mark();
        msg_OutStream.write_ulong(0);
        return mark;
    }
}
