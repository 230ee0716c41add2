/*
 * Builds an outgoing GIOP 1.0 message in buffers obtained from the next out interceptor and sends
 * it on flush. The constructor asks for a buffer, points the CDR base class at its first segment
 * and writes the GIOP header with a zero size. The base class then marshals the body, calling
 * grow_and_adjust to move into the next segment whenever the current one fills. flush freezes the
 * buffer, patches the real total length into the header and passes the buffer to send_message.
 * Accessors record the related client stream request and reply stream for callers.
 */
package com.gallerel.corba.giop;

import com.gallerel.common.resource.buffer.MessageBlock;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_GIOP.BufferHolder;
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

class GIOP_1_0_OutStreamImpl
  extends
    OutStreamImpl
  implements
    GIOPOutStream
{

    /**
     * Reported by version(); 256 is the same value the locate request writer uses to select GIOP
     * 1.0.
     */
    private static final int VERSION = 256;

    private GIOPPerORBState
        m_per_orb_state;

    private int
        m_request_id;

    private OutMessageInterceptor
        m_next_out_interceptor;

    private byte
        m_flags;

    private BufferHolder
        m_buffer;

    private DataSegmentHolder
        m_data_segment;

    private boolean
        m_fragmented;

    private boolean
        m_streams_based;

    private ClientStreamRequest
        m_client_stream_request;

    private GIOPInStream
        m_reply_stream;

    private UtcT
            m_request_end_time;

    public GIOP_1_0_OutStreamImpl(
        GIOPPerORBState per_orb_state, 
        MsgType_1_1 msg_type,
        int request_id, 
        OutMessageInterceptor out_interceptor, 
        UtcT request_end_time )
    {
        // The super call must come first, so the per-ORB switches are read from the argument,
        // because m_per_orb_state is not yet set.
        super(
            per_orb_state.orb(),
            per_orb_state.allow_wchar_types_in_1_0() ?
                (byte) 3 : 
                (byte) 0,
            per_orb_state.allow_fixed_types_in_1_0(),
            false
        );

        m_per_orb_state = per_orb_state;

        m_request_id = request_id;

        m_next_out_interceptor = out_interceptor;

        m_request_end_time = request_end_time;

        // Obtain a new buffer from the out interceptor.
        //
        m_flags = 2;

        m_buffer = new BufferHolder();
        BufferMappingHolder buffer_mapping = new BufferMappingHolder();

        // The buffer comes from the next out interceptor, so the interceptor that supplies the
        // storage is the same one that later receives it in send_message.
        m_buffer.value = m_next_out_interceptor.new_buffer( 
            m_flags, 
            buffer_mapping 
        );
                                                                                
        // Get the current segment.
        //
        m_data_segment = new DataSegmentHolder();
        m_buffer.value.get_segment( 
            m_data_segment, 
            BufferWhence.FIRST_SEGMENT 
        );

        // initialise has to run before any write, because the header writes below go into this
        // first segment's block.
        super.initialise( new MessageBlock( m_data_segment.value ) );

        // Write the GIOP magic.
        //
        GIOPHelper.write_giop_magic( this );

        // Write the protocol version information.
        //
        write_octet( (byte) 1 );
        // The version and the byte order are fixed here; the size written last is a placeholder
        // that flush overwrites.
        write_octet( (byte) 0 );

        // Write the byte order information.
        //
        write_octet( (byte) 0 );

        // Write the message type.
        //
        write_octet( (byte) msg_type.value() );

        // Write a dummy message size.
        //
        write_ulong( 0 );
    }

    /**
     * No canonical char encoding is named for GIOP 1.0: transmitCcs is set to true and null is
     * returned, and wchar_canonical_encoding does the same.
     */
    protected final String char_canonical_encoding( BooleanHolder transmitCcs )
    {
        transmitCcs.value = true;
        return null;
    }

    public final ClientStreamRequest client_stream_request()
    {
        return m_client_stream_request;
    }

    public final void client_stream_request(
        ClientStreamRequest client_stream_request )
    {
        m_client_stream_request = client_stream_request;
        // Setting a client stream request also marks the stream as streams-based;
        // streams_based(false) can clear the flag later without dropping the request.
        m_streams_based = true;
    }

    public void flush()
    {
        // Freezing with the current block length fixes how much of the last segment holds data
        // before the header is revisited.
        m_buffer.value.freeze( super.current_block_length() );
        // Rewinding to the first segment is needed because the size field sits in the header,
        // which the constructor wrote there.
        m_buffer.value.get_segment( m_data_segment, BufferWhence.FIRST_SEGMENT );

        // Write the total length to the message header.
        GIOPHelper.write_message_size_to_header(
            m_data_segment.value, super.total_length()
        );

        try
        {
            // Rebind and Retry from sending are reported to the caller as TRANSIENT.
            m_next_out_interceptor.send_message( m_buffer, false, m_request_end_time );
        }
        catch ( Rebind re )
        {
            // Both exceptions become the same TRANSIENT with minor code 0, so callers cannot tell
            // a rebind from a retry.
            throw new TRANSIENT( 0, CompletionStatus.COMPLETED_NO );
        }
        catch ( Retry re )
        {
            throw new TRANSIENT( 0, CompletionStatus.COMPLETED_NO );
        }
    }

    protected int grow_and_adjust( int required_size )
    {
        int status = 0;

        // Move on to the next segment of the buffer.
        status = m_buffer.value.get_segment( 
            m_data_segment, 
            BufferWhence.NEXT_SEGMENT 
        );

        // A status of zero or less means the buffer has no further segment, so marshalling that
        // needs more room fails with NO_MEMORY instead of growing the buffer.
        if ( status <= 0 )
        {
            throw new NO_MEMORY(
                1230242305,
                CompletionStatus.COMPLETED_MAYBE
            );
        }

        // The base class continues the stream in the new segment's block, with the required size
        // passed through unchanged.
        return super.grow_and_adjust( 
            new MessageBlock( m_data_segment.value ), 
            required_size 
        );
    }

    public final GIOPInStream reply_stream()
    {
        return m_reply_stream;
    }

    public final void reply_stream( GIOPInStream reply_stream )
    {
        m_reply_stream = reply_stream;
    }

    public final boolean streams_based()
    {
        return m_streams_based;
    }

    public final void streams_based( boolean streams_based )
    {
        m_streams_based = streams_based;
    }

    public String toString()
    {
        return "GIOP_1_0_OutStreamImpl";
    }

    public final int version()
    {
        return VERSION;
    }

    protected final String wchar_canonical_encoding( BooleanHolder transmitCcs )
    {
        transmitCcs.value = true;
        return null;
    }
}
