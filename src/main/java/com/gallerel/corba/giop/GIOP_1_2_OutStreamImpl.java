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

/**
 * CDR output stream for GIOP 1.2 messages, writing into buffers obtained from the output message
 * interceptor. For a fragmentable message type, a full buffer is sent as a fragment. The message
 * then continues in a Fragment message that carries the same request id.
 */
class GIOP_1_2_OutStreamImpl extends    OutStreamImpl
			     implements GIOPOutStream
{
    /**
     * Constructor that obtains the first buffer from the associated
     * output message interceptor and writes the GIOP header into it.
     *
     * @param  per_orb_state            per-ORB state.
     * @param  message_type             the type of message being sent.
     * @param  request_id               the request_id that will be inserted into the message.
     * @param  response_expected        true if a response is expected, else false.
     * @param  next_out_interceptor     output message interceptor.
     * @param  codeset_negotiator       the client codeset negotiator.
     * @param  request_end_time         the request end time.
     *
     */
    public GIOP_1_2_OutStreamImpl(GIOPPerORBState             per_orb_state,
				  MsgType_1_1                 message_type,
				  int                         request_id,
		                  boolean                     response_expected,
				  OutMessageInterceptor       next_out_interceptor,
				  GIOPCodeSetNegotiator       codeset_negotiator,
				  UtcT                        request_end_time)
    {
        super(per_orb_state.orb(), (byte)2, true, true);

        m_per_orb_state     = per_orb_state;
        m_request_id        = request_id;
	m_next_out_interceptor            = next_out_interceptor;
        m_codeset_negotiator   = codeset_negotiator;
        m_request_end_time  = request_end_time;

        // Bit value 2 records that a response is expected. m_flags is also passed to new_buffer.
        if(response_expected)
        {
            m_flags = (byte)2;
        }

        // These message types may be fragmented.
        switch(message_type.value())
        {
        // Bit value 1 marks the message as fragmentable. grow_and_adjust uses it to choose between
        // fragmenting and throwing NO_MEMORY. Other message types must fit in the segments of one
        // buffer.
        case MsgType_1_1._Request:
        case MsgType_1_1._Reply:
        case MsgType_1_1._LocateRequest:
        case MsgType_1_1._LocateReply:
            m_flags |= 1;
            break;
        }

        // Obtain the first buffer segment from the interceptor.
        m_buffer = new BufferHolder();
        m_mapping = new BufferMappingHolder();
        // The buffer must be obtained before initialise, because the stream writes directly into
        // its first segment.
        m_buffer.value = m_next_out_interceptor.new_buffer(m_flags, m_mapping);
        m_data_segment = new DataSegmentHolder();
        m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);
        super.initialise(new MessageBlock(m_data_segment.value));

        // GIOP header: magic, version 1.2, flags, message type and a size placeholder.
        GIOPHelper.write_giop_magic(this);
        // Version 1.2, then a zero flags octet. The real flags are patched into the header just
        // before each send, once it is known whether more fragments follow.
        write_octet((byte)1);
        write_octet((byte)2);
        write_octet((byte)0);
        write_octet((byte)message_type.value());
        // Message size placeholder. It is overwritten with relative_length() just before the
        // buffer is sent.
        write_ulong(0);
    }

////////////////////////////////////////////////////////////////////////
//
//  Operations from OutStreamImpl
//
////////////////////////////////////////////////////////////////////////

    protected final String char_canonical_encoding(BooleanHolder wide_required)
        {return m_codeset_negotiator.char_canonical_encoding(wide_required);}

    //
    // Overridden from OutStreamImpl to perform specific flush processing
    // for GIOP.
    //
    public void flush()
    {
        // Freezing at current_block_length fixes how much is sent. The header is then rewritten in
        // the first segment. false means no more fragments follow, so this is the whole message or
        // its last fragment.
        m_buffer.value.freeze(super.current_block_length());
        m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);
        // Set the flags in the header.
        GIOPHelper.write_flags_to_header(VERSION, m_data_segment.value, false);
        // Set the message size in the header.
        GIOPHelper.write_message_size_to_header(m_data_segment.value, super.relative_length());
        try
        {
            // Rebind and Retry are both reported as TRANSIENT with COMPLETED_NO, so callers cannot
            // tell which one occurred.
            m_next_out_interceptor.send_message(m_buffer, false, m_request_end_time);
        }
        catch(Rebind ex)
        {
            throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
        }
        catch(Retry ex)
        {
            throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
        }
    }

    //
    // Overridden from OutStreamImpl to return a block to accommodate a
    // value at least of init_size bytes.
    // overridden to perform GIOP specific processing.
    //
    protected int grow_and_adjust(int init_size)
    {
        // Returns 0 unless a new fragment was started. In that case it returns the fragment header
        // plus request id length: for a 12-byte GIOP header, 12 + 4 = 16.
        int offset_current_buffer_base = 0;

        // If fragmentation is allowed, a full buffer is sent as a fragment
        // and the message continues in a new one.
        if((m_flags & 1) > 0)
        {
            // With a QUERY_BUFFER mapping, further segments of the same buffer are used up before
            // any fragment is sent.
            if((m_mapping.value == BufferMapping.QUERY_BUFFER) &&
               (m_buffer.value.get_segment(m_data_segment, BufferWhence.NEXT_SEGMENT) > 0))
            {
                // The buffer has another segment; continue in it.
                offset_current_buffer_base = super.grow_and_adjust(new MessageBlock(m_data_segment.value), init_size);
            }
            else
            {
                // Real message fragmentation.
                if(m_fragmented)
                {
                    // Only the second and later fragments are logged here. The first is noted only
                    // by setting m_fragmented.
                    m_per_orb_state.log_message(207,
                                                (short)1,
                                                GIOPEventMessages.FRAGMENT_MSG,
                                                GIOPEventMessages.message_direction(false));
                }
                else
                {
                    m_fragmented = true;
                }

                // GIOP 1.2 requires every fragment but the last to be a multiple of 8 bytes long.
                // Aligning therefore has to happen before the length is frozen.
                align_on_8_boundary();

                // Get the buffer and set the length and flags in the header.
                m_buffer.value.freeze(super.current_block_length());
                m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);
                // Set the flag to indicate fragmentation.
                GIOPHelper.write_flags_to_header(VERSION, m_data_segment.value, true);
                // Set the message size in the header.
                GIOPHelper.write_message_size_to_header(m_data_segment.value, super.relative_length());
                try
                {
                    // true marks that more fragments follow.
                    m_next_out_interceptor.send_message(m_buffer, true, m_request_end_time);
                }
                catch(Rebind ex)
                {
                    throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
                }
                catch(Retry ex)
                {
                    throw new TRANSIENT(0, CompletionStatus.COMPLETED_NO);
                }
                // Continue the message as a fragment in the buffer's first segment.
                m_buffer.value.get_segment(m_data_segment, BufferWhence.FIRST_SEGMENT);
                // The first segment is reused, so the Fragment header is written at its start.
                super.append(new MessageBlock(m_data_segment.value));

                // Write the fragment header.
                GIOPHelper.write_giop_magic(this);
                write_octet((byte)1);
                write_octet((byte)2);
                write_octet((byte)0);
                write_octet((byte)MsgType_1_1._Fragment);
                write_ulong(0);
                // The request_id is used to relate each fragment with the original request.
                write_ulong(m_request_id);
                // Reserves init_size bytes for the value whose write triggered the growth. The
                // size placeholder above is patched when this fragment is sent.
                skip(init_size);

                // Offset past the fragment header and request id.
                offset_current_buffer_base = GIOPHelper.header_length() + 4;
            }
        }
        else
        {
            // Not allowed to fragment.
            if(m_buffer.value.get_segment(m_data_segment, BufferWhence.NEXT_SEGMENT) > 0)
            {
                // Without fragmentation only further segments of the same buffer can be used. Once
                // they run out the write fails with NO_MEMORY.
                offset_current_buffer_base = super.grow_and_adjust(new MessageBlock(m_data_segment.value), init_size);
            }
            else
            {
                // There is no more space and it is not allowed to fragment.
                throw new NO_MEMORY(1230242305, CompletionStatus.COMPLETED_NO);
            }
        }

        return offset_current_buffer_base;
    }

    public final GIOPInStream reply_stream()
        {return m_reply_stream;}

    public final boolean streams_based()
        {return m_streams_based;}

    /**
     * VERSION is (1 << 8) | 2 = 0x0102 = 258: major version in the high byte, minor in the low
     * byte.
     */
    public final int version()
        {return VERSION;}

    public final ClientStreamRequest client_stream_request()
        {return m_client_stream_request;}

    public final void client_stream_request(ClientStreamRequest client_stream_request)
    {
        // Setting a client stream request also marks the stream as streams-based.
        // streams_based(boolean) can change that flag on its own.
        m_client_stream_request = client_stream_request;
        m_streams_based = true;
    }

    protected final String wchar_canonical_encoding(BooleanHolder wide_required)
        {return m_codeset_negotiator.wchar_canonical_encoding(wide_required);}

    public final void reply_stream(GIOPInStream reply_stream)
        {m_reply_stream = reply_stream;}

    public final void streams_based(boolean streams_based)
        {m_streams_based = streams_based;}

    public String toString()
        {return "GIOP_1_2_OutStreamImpl";}

////////////////////////////////////////////////////////////////////////
//
//  Private constants
//
////////////////////////////////////////////////////////////////////////

    private static final int    VERSION  = ((1 << 8) | 2);

////////////////////////////////////////////////////////////////////////
//
//  Private data
//
////////////////////////////////////////////////////////////////////////

    private GIOPPerORBState             m_per_orb_state;
    private int                         m_request_id;
    private OutMessageInterceptor       m_next_out_interceptor;
    private byte                        m_flags;
    private BufferHolder                m_buffer;
    private BufferMappingHolder         m_mapping;
    private DataSegmentHolder           m_data_segment;
    private boolean                     m_fragmented;
    private boolean                     m_streams_based;
    private ClientStreamRequest         m_client_stream_request;
    private GIOPInStream                m_reply_stream;
    private GIOPCodeSetNegotiator	m_codeset_negotiator;
    private UtcT                        m_request_end_time;
}
