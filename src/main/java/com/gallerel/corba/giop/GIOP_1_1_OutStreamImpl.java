package com.gallerel.corba.giop;

import com.gallerel.common.resource.buffer.MessageBlock;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_GIOP.BufferHolder;
import com.gallerel.corba.IT_GIOP.BufferMapping;
import com.gallerel.corba.IT_GIOP.BufferMappingHolder;
import com.gallerel.corba.IT_GIOP.BufferWhence;
import com.gallerel.corba.IT_GIOP.DataSegmentHolder;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.TRANSIENT;
import org.omg.GIOP.MsgType_1_1;
import org.omg.TimeBase.UtcT;

/*****
 *
 * GIOP 1.1 output stream. Note that this stream does not inherit from
 * GIOP_1_0_OutStreamImpl, because 1.1 introduces fragmentation of
 * outgoing messages.
 *
 *****/
class GIOP_1_1_OutStreamImpl
    extends OutStreamImpl
    implements GIOPOutStream
{
    /*****
     *
     * Constants.
     *
     *****/
    private static final int VERSION           = 257;

    /*****
     *
     * Private members.
     *
     *****/
    private GIOPPerORBState             m_per_orb_state;
    private int                         m_request_id;
    private OutMessageInterceptor       m_next_out_interceptor;
    /**
     * Bit 1 is what grow_and_adjust tests to allow fragmentation. Request and Reply get 6 | 1 = 7,
     * and other message types keep 6.
     */
    private byte                        m_flags;
    private BufferHolder                m_buffer;
    private BufferMappingHolder         m_mapping;
    private DataSegmentHolder           m_data_segment;
    /**
     * False until the first fragment is sent, so only second and later fragmentations are logged.
     */
    private boolean                     m_fragmented;
    private boolean                     m_streams_based;
    private ClientStreamRequest         m_client_stream_request;
    private GIOPInStream                m_reply_stream;
    private GIOPCodeSetNegotiator       m_codeset_negotiator;
    private UtcT                        m_request_end_time;

    /*****
     *
     * Constructs the stream and writes the GIOP message header.
     *
     *****/
    public
    GIOP_1_1_OutStreamImpl(
        GIOPPerORBState               per_orb_state,
        MsgType_1_1                   message_type,
        int                           request_id,
        OutMessageInterceptor         next_out_interceptor,
        GIOPCodeSetNegotiator         codeset_negotiator,
        UtcT                          request_end_time
    )
    {
        // Call the base constructor.
        super(per_orb_state.orb(), (byte)1,
              true, per_orb_state.allow_value_types_in_1_1());

        // Set up member data.
        m_per_orb_state           = per_orb_state;
        m_request_id              = request_id;
        m_next_out_interceptor    = next_out_interceptor;
        m_codeset_negotiator      = codeset_negotiator;
        m_request_end_time        = request_end_time;

        // Initial buffer flags.
        m_flags = 6;

        // Requests and replies may be sent as a stream of fragments.
        switch (message_type.value())
        {
        case MsgType_1_1._Request:
        case MsgType_1_1._Reply:
            // Only Request and Reply messages may be fragmented under GIOP 1.1.
            m_flags |= 1;
            break;
        default:
            break;
        }

        // Create the buffer and data segment
        m_buffer          = new BufferHolder();
        m_mapping         = new BufferMappingHolder();
        // new_buffer reports through m_mapping how the buffer is mapped, and grow_and_adjust
        // checks it for QUERY_BUFFER.
        m_buffer.value    = m_next_out_interceptor.new_buffer(m_flags, m_mapping);
        m_data_segment    = new DataSegmentHolder();
        m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);
        // From here on, the base stream writes into the first segment of the buffer.
        super.initialise(new MessageBlock(m_data_segment.value));

        // GIOP magic.
        GIOPHelper.write_giop_magic(this);

        // GIOP version
        this.write_octet((byte)1);
        // Octets 1 and 1 give GIOP 1.1, matching VERSION 257 = 1*256 + 1. The whole header is 12
        // octets: magic 4, version 2, flags 1, type 1, size 4.
        this.write_octet((byte)1);

        // Flags. These are rewritten when the buffer is sent.
        this.write_octet((byte)0);

        // Message type
        this.write_octet((byte)message_type.value());

        // Message size. This will be corrected when the buffer is flushed.
        this.write_ulong(0);
    }

    /*****
     *
     * Determine the canonical codeset encodings.
     *
     *****/
    protected final String
    char_canonical_encoding(
        BooleanHolder noSwap
    )
    {
        return m_codeset_negotiator.char_canonical_encoding(noSwap);
    }

    /*****
     *
     * Get the associated client stream request.
     *
     *****/
    public final ClientStreamRequest
    client_stream_request()
    {
        return m_client_stream_request;
    }


    /*****
     *
     * Set the associated client stream request. Also set this output stream to
     * be streams based.
     *
     *****/
    public final void
    client_stream_request(
        ClientStreamRequest client_stream_request
    )
    {
        m_client_stream_request = client_stream_request;
        m_streams_based         = true;
    }

    /*****
     *
     * Flush data.
     *
     *****/
    public void
    flush()
    {
        // First trim the final block so that it's in the correct condition
        // to be frozen.
        m_buffer.value.freeze(super.current_block_length());

        // Now rewind to the beginning of the buffer again.
        m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);

        // Set the message flags --- don't assert the more_fragments flag as
        // this is the last segment.
        GIOPHelper.write_flags_to_header(VERSION,
                                            m_data_segment.value, false);

        // Now write the message size.
        GIOPHelper.write_message_size_to_header(m_data_segment.value, super.relative_length());

        // Now send the last buffer
        try
        {
            // By now the first segment holds the final flags, without more-fragments, and the size
            // from relative_length(). Rebind and Retry are reported to the caller as TRANSIENT.
            m_next_out_interceptor.send_message(m_buffer, false, m_request_end_time);
        }
        catch (Rebind ex)
        {
            throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
        }
        catch (Retry ex)
        {
            throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
        }
    }

    /*****
     *
     * Grows and adjusts the message. For a streaming buffer the outgoing
     * message may have to be fragmented.
     *
     *****/
    protected int
    grow_and_adjust(
        int                 octets_needed
    )
    {
        // Am I streams based?
        int relative_offset = 0;
        // A fragmentable stream can send what is buffered and continue in a new fragment. Any
        // other stream can only move into further segments of the same buffer.
        if ((m_flags & 1) > 0)
        {
            // In query mode, use the next segment if one is available.
            if (m_mapping.value == BufferMapping.QUERY_BUFFER &&
                m_buffer.value.get_segment(m_data_segment, BufferWhence.NEXT_SEGMENT) > 0
               )
            {
                // A query-mode buffer is filled segment by segment before any fragment is sent.
                // The base call returns the offset within the new block.
                relative_offset = super.grow_and_adjust(
                                                             new MessageBlock(m_data_segment.value),
                                                             octets_needed
                                                            );
            }
            else
            {
                // Log every fragmentation after the first one.
                if (m_fragmented)
                {
                    m_per_orb_state.log_message(207,
                                     (short)1,
                                     GIOPEventMessages.FRAGMENT_MSG,
                                     GIOPEventMessages.message_direction(false));
                }
                else
                {
                    m_fragmented = true;
                }

                // First trim the current segment so that it's correct
                m_buffer.value.freeze(super.current_block_length());

                // Now rewind and reset the flags
                m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);

                // Set the message flags --- assert the more_fragments flag as
                // there are more segments yet to come.
                GIOPHelper.write_flags_to_header(VERSION,
                                                    m_data_segment.value, true);

                // Now write the message size.
                GIOPHelper.write_message_size_to_header(m_data_segment.value, super.relative_length());

                // Now send the next buffer.
                try
                {
                    // Sent with more-fragments set. Rebind and Retry stop marshalling as
                    // TRANSIENT.
                    m_next_out_interceptor.send_message(m_buffer, true, m_request_end_time);
                }
                catch (Rebind ex)
                {
                    throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
                }
                catch (Retry ex)
                {
                    throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
                }

                // Finally get the next buffer.
                m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);
                // The next fragment starts again in the first segment of the buffer, appended to
                // the stream as a new block.
                super.append(new MessageBlock(m_data_segment.value));

                // GIOP magic.
                GIOPHelper.write_giop_magic(this);

                // GIOP version
                this.write_octet((byte)1);
                // Every fragment header repeats the GIOP 1.1 version of the initial message.
                this.write_octet((byte)1);

                // Flags.
                this.write_octet((byte)0);

                // Message type.
                this.write_octet((byte)MsgType_1_1._Fragment);

                // Message size. This will be corrected when the buffer is flushed.
                this.write_ulong(0);

                // Now allow for alignment of the 'real' message data, and skip
                // the required amount.
                int alignment = ((8 != octets_needed) ? 0 : 4);
                // After the 12-octet header, an 8-octet value must start at 16, so 4 padding
                // octets are skipped; smaller values are already aligned at 12. For example,
                // octets_needed 8 skips 4 + 8 = 12.
                this.skip(alignment + octets_needed);
                // The offset where the caller's value begins in the new fragment: 12, or 16 for an
                // 8-octet value.
                relative_offset = GIOPHelper.header_length() + alignment;
            }
        }
        else
        {
            // Move to the next segment if there is one.
            if (m_buffer.value.get_segment(m_data_segment, BufferWhence.NEXT_SEGMENT) > 0)
            {
                // Without fragmentation, running out of segments means the message cannot grow any
                // further.
                relative_offset = super.grow_and_adjust(
                                                             new MessageBlock(m_data_segment.value),
                                                             octets_needed
                                                            );
            }
            else
            {
                // We're not streams based, so throw exception to the client.
                throw new NO_MEMORY(1230242305,
                                    CompletionStatus.COMPLETED_NO);
            }
        }

        return relative_offset;
    }

    /*****
     *
     * Get and set the reply stream.
     *
     *****/
    public final GIOPInStream
    reply_stream()
    {
        return m_reply_stream;
    }

    public final void
    reply_stream(
        GIOPInStream reply_stream
    )
    {
        m_reply_stream = reply_stream;
    }


    /*****
     *
     * Get and set the streams_based flag.
     *
     *****/
    public final boolean
    streams_based()
    {
        return m_streams_based;
    }

    public final void
    streams_based(
        boolean   streams_based
    )
    {
        // Only stored and reported here. client_stream_request() also sets it to true.
        m_streams_based = streams_based;
    }

    /*****
     *
     * Convert to a string.
     *
     *****/
    public String
    toString()
    {
        return "GIOP_1_1_OutStreamImpl";
    }

    /*****
     *
     * Get the stream's protocol version.
     *
     *****/
    public final int
    version()
    {
        return VERSION;
    }

    /*****
     *
     * Determine the canonical wide codeset encodings.
     *
     *****/
    protected final String
    wchar_canonical_encoding(
        BooleanHolder noSwap
    )
    {
        return m_codeset_negotiator.wchar_canonical_encoding(noSwap);
    }
}
