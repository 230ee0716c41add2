/*
 * Reads an incoming GIOP message as a CDR input stream whose data may arrive split over several
 * fragments. A stream is built either from a complete first buffer, which makes it ACTIVE at once,
 * or empty in state NEW, after which append_fragment adds each fragment's segments as they arrive.
 * Readers block in read_header, hop_and_adjust or insufficient_data on a shared UTCTimedWait until
 * data arrives, the state changes or the message end time passes. append_fragment and change_state
 * wake them, and error states become CORBA exceptions for the blocked reader. The GIOP version
 * also chooses the CDR options and the character code-set handling.
 */
package com.gallerel.corba.giop;

import com.gallerel.common.resource.buffer.MessageBlock;
import com.gallerel.common.time.UTCTimedWait;
import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferWhence;
import com.gallerel.corba.IT_GIOP.DataSegmentHolder;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TIMEOUT;
import org.omg.CORBA.TRANSIENT;
import org.omg.GIOP.MsgType_1_1;
import org.omg.TimeBase.UtcT;

class GIOPInStream extends InStreamImpl
{

    //  Types
    interface StreamState
    {
        //  States
        static byte NEW = (byte)0;
        static byte ACTIVE = (byte)1;
        /**
         * Each state from REQUEST_CANCELLED to CLOSED_DISORDERLY makes read_header, and a blocked
         * hop_and_adjust, throw its own exception.
         */
        static byte REQUEST_CANCELLED = (byte)2;
        static byte MESSAGE_ERROR = (byte)3;
        static byte INVALID_MESSAGE = (byte)4;
        static byte CLOSE_CONNECTION = (byte)5;
        static byte CLOSED_DISORDERLY = (byte)6;
        static byte SHUTDOWN = (byte)7;
    };

    //  Instance Variables

    private GIOPPerORBState m_per_orb_state;
    /**
     * Starts at the byte default 0, which is NEW, so the second constructor leaves the stream NEW
     * until the first fragment arrives.
     */
    private byte m_state;
    /**
     * Holds the major version in the high byte and the minor version in the low byte, so 256 is
     * 1.0, 257 is 1.1 and 258 is 1.2.
     */
    private int m_version;
    private byte m_flags;
    private byte m_message_type;
    /**
     * True while later fragments of this message are still expected; it gates the waits in
     * hop_and_adjust and insufficient_data.
     */
    private boolean m_more_fragments;
    private boolean m_streams_based;
    private GIOPCodeSetNegotiator m_codeset_negotiator;
    private OutMessageInterceptor m_next_out_interceptor;
    /**
     * Absolute deadline passed to every timed wait; once it passes, the waiting read throws
     * TIMEOUT.
     */
    private UtcT m_message_end_time;
    private UTCTimedWait m_timed_wait;

    //  Constructors

    GIOPInStream(GIOPPerORBState per_orb_state,
                 Buffer buffer,
                 GIOPCodeSetNegotiator codeset_negotiator,
                 OutMessageInterceptor next_out_interceptor,
                 int pdu_version,
                 UtcT message_end_time)
    {
        super(per_orb_state.orb());
        // The CDR options are chosen from the version before any block is installed.
        configure_cdr_stream(per_orb_state, pdu_version);

        m_per_orb_state = per_orb_state;
        m_codeset_negotiator = codeset_negotiator;
        m_next_out_interceptor = next_out_interceptor;
        m_version = pdu_version;
        m_message_end_time = message_end_time;
        m_timed_wait = new UTCTimedWait(this);

        DataSegmentHolder segment_holder = new DataSegmentHolder();
        int segment_size = buffer.get_segment(segment_holder, 
                                              BufferWhence.FIRST_SEGMENT);
        // header bytes 6 and 7 hold the flags and the message type
        m_flags = segment_holder.value[6];
        m_message_type = segment_holder.value[7];
        // GIOP 1.0 has no fragment bit, so only versions above 256 read the flag bit of value 2 as
        // more fragments follow.
        m_more_fragments = (m_version > 256) && (m_flags & 2) > 0;

        MessageBlock block = new MessageBlock(segment_holder.value);
        // Reading starts after the fixed GIOP header so CDR reads begin at the message body, while
        // later segments are read from their start.
        block.read_index(GIOPHelper.header_length());
        block.write_index(segment_size);

        super.initialise(block);
        m_state = StreamState.ACTIVE;

        // Add the remaining buffer segments (if any)
        segment_size = buffer.get_segment(segment_holder, 
                                          BufferWhence.NEXT_SEGMENT);
        // A size of zero or less ends the loop, once the buffer has no further segments.
        while (segment_size > 0)
        {
            MessageBlock additional_block = new MessageBlock(segment_holder.value);
            additional_block.write_index(segment_size);
            super.append(additional_block);

            segment_size = buffer.get_segment(segment_holder, 
                                              BufferWhence.NEXT_SEGMENT);
        }
    }

    // Build a GIOPInStream that has no data yet and is awaiting fragments
    GIOPInStream(GIOPPerORBState per_orb_state,
                 GIOPCodeSetNegotiator codeset_negotiator,
                 OutMessageInterceptor next_out_interceptor,
                 int pdu_version,
                 UtcT message_end_time)
    {
        // Unlike the other constructor, this installs no block and m_state stays NEW, so
        // read_header blocks until append_fragment supplies the first fragment.
        super(per_orb_state.orb());
        configure_cdr_stream(per_orb_state, pdu_version);

        m_per_orb_state = per_orb_state;
        m_codeset_negotiator = codeset_negotiator;
        m_next_out_interceptor = next_out_interceptor;
        m_version = pdu_version;
        m_message_end_time = message_end_time;
        m_timed_wait = new UTCTimedWait(this);
    }

    //  Instance Methods

    //
    // Append data used in constructing a fragment stream
    // to this stream.
    //
    synchronized void append_fragment(Buffer fragment_buffer)
    {
        DataSegmentHolder segment_holder = new DataSegmentHolder();
        int segment_size = fragment_buffer.get_segment(segment_holder,
                                                       BufferWhence.FIRST_SEGMENT);

        // The first fragment is handled like a whole message: flags, type and the header skip come
        // from it, and the stream turns ACTIVE, which releases read_header.
        if (m_state == StreamState.NEW) // First fragment
        {
            m_flags = segment_holder.value[6];
            m_message_type = segment_holder.value[7];
            m_more_fragments = (m_version > 256) && (m_flags & 2) > 0;

            MessageBlock block = new MessageBlock(segment_holder.value);
            block.read_index(GIOPHelper.header_length());
            block.write_index(segment_size);

            super.initialise(block);
            m_state = StreamState.ACTIVE;
        }
        else // Subsequent fragments
        {
            // header bytes 4 and 5 hold the major and minor version
            int version = (segment_holder.value[4] << 8) | segment_holder.value[5];

            // A fragment whose GIOP version differs from the stream's is rejected with MARSHAL
            // before any of its data is added.
            if (m_version == version)
            {
                // Each fragment's own flags decide whether more follow, so the last one clears
                // m_more_fragments and reads stop waiting.
                m_more_fragments = (segment_holder.value[6] & 2) > 0;
                MessageBlock additional_block = new MessageBlock(segment_holder.value);
                // From GIOP 1.2 (258) on, a fragment header is followed by a 4-byte request id,
                // which is skipped too so only body bytes are appended.
                additional_block.read_index(GIOPHelper.header_length()
                                            + ((m_version >= 258) ? 4 : 0));
                additional_block.write_index(segment_size);
                super.append(additional_block);
            }
            else
            {
                throw new MARSHAL(1230242304, 
                                  CompletionStatus.COMPLETED_MAYBE);
            }
        }

        // Add the remaining buffer segments (if any)
        segment_size = fragment_buffer.get_segment(segment_holder, 
                                                   BufferWhence.NEXT_SEGMENT);
        while (segment_size > 0)
        {
            MessageBlock additional_block = new MessageBlock(segment_holder.value);
            additional_block.write_index(segment_size);
            super.append(additional_block);

            segment_size = fragment_buffer.get_segment(segment_holder, 
                                                       BufferWhence.NEXT_SEGMENT);
        }

        // Wakes readers blocked in hop_and_adjust, insufficient_data or read_header so they
        // recheck the available data and the state.
        m_timed_wait.wake();
    }

    /**
     * Waking after the change lets a blocked reader leave its wait loop and throw the exception
     * that matches the new state.
     */
    synchronized void change_state(byte state)
    {
        m_state = state;
        m_timed_wait.wake();
    }

    /**
     * converter_required is preset to true; GIOP 1.0 gets null with no negotiated encoding, while
     * later versions defer to the code-set negotiator, which receives the same holder.
     */
    protected final String char_canonical_encoding(BooleanHolder converter_required)
    {
        converter_required.value = true;
        if (m_version > 256)
        {
            return m_codeset_negotiator.char_canonical_encoding(converter_required);
        }

        return null;
    }

    /**
     * Picks CDR limits per version: 1.0 allows fixed types only if the ORB state permits and never
     * value types, 1.1 always allows fixed types and value types only if permitted, and 1.2 and
     * later allow both. The first byte passed comes from the version and, for 1.0, from the wchar
     * setting.
     */
    private void configure_cdr_stream(GIOPPerORBState per_orb_state, 
                                      int version) 
    {
        boolean fixed_allowed, value_allowed;
        if (version == 256) 
        {
            fixed_allowed = per_orb_state.allow_fixed_types_in_1_0();
            value_allowed = false;
        }
        else if (version == 257)
        {
            fixed_allowed = true;
            value_allowed = per_orb_state.allow_value_types_in_1_1();
        }
        else  // 1.2 and later
        {
            fixed_allowed = true;
            value_allowed = true;
        }

        byte OMIA;
        if (version == 256) {
            if (per_orb_state.allow_wchar_types_in_1_0()) {
                OMIA = (byte) 3;
            } else {
                OMIA = (byte) 0;
            }
        } else if (version == 257) {
            OMIA = (byte) 1;
        } else {
            OMIA = (byte) 2;
        }
        
        super.configure(OMIA, fixed_allowed, value_allowed);
    }

    final byte flags()
    {
        return m_flags;
    }

    /**
     * Returns the index for reading a primitive of hop bytes. Without pending fragments, or with
     * more than hop bytes left, it defers straight to the CDR stream; otherwise it waits until the
     * available count changes, the state leaves ACTIVE or the deadline passes.
     */
    protected synchronized int hop_and_adjust(int hop)
    {
        // Some versions of GIOP support fragmentation. We need to know
        // if there is sufficient data available in this message (or
        // fragment).
        // We block until we have enough data to read a primitive type
        // because typically for currently supported GIOP versions we are
        // now aligning and dis-assembling the message. 
        int index = 0;
        int available = super.available();
        if (m_more_fragments && (available <= hop))
        {
            // Interrupts are ignored and the condition is rechecked, so only new data, a state
            // change or the deadline ends the wait.
            while ((m_state == StreamState.ACTIVE) && ((super.available() == available)))
                try 
                {
                    m_timed_wait.wait(m_message_end_time);
                    // The deadline is logged and reported as TIMEOUT with COMPLETED_YES, ending
                    // the read.
                    if (m_timed_wait.expired()) 
                    {
                        m_per_orb_state.log_message(111, 
                            (short) 16, 
                            "timeout expired while waiting for next fragment");
                        throw new TIMEOUT(GIOPExceptionMessages.TIMEOUT_EXPIRED_AWAITING_NEXT_FRAGMENT_MSG,
                                          1230242305,
                                          CompletionStatus.COMPLETED_YES);
                    }
                } 
                catch (java.lang.InterruptedException exception) 
                {
                    // nothing to do here.
                }

            switch (m_state)
            {
                case StreamState.ACTIVE:
                {
                    int av = super.available();

                    // Pad for 8-bytes if this is
                    // a 1.1 message and we are
                    // trying to read a double.
                    int padding = 0;
                    // Example: reading a double in 1.1 with 12 bytes available gives hop 8 and
                    // padding 4; 12 >= 12 lets the read go on, with the index moved 4 past what
                    // the CDR stream returned.
                    if(m_version == 257
                        && hop == 8)
                        padding = 4;

                    // A zero count sends the call back through this method to wait again, while a
                    // partial count too short for the value is a MARSHAL error.
                    if(av >= (hop + padding))
                        index = super.hop_and_adjust(hop) + padding;
                    else if(av == 0)
                        index = hop_and_adjust(hop);
                    else
                        throw new MARSHAL(1230242325, CompletionStatus.COMPLETED_MAYBE);
                }
                break;

                case StreamState.REQUEST_CANCELLED:
                    throw new MARSHAL(1230242324,
                                      CompletionStatus.COMPLETED_MAYBE);

                case StreamState.MESSAGE_ERROR:
                    throw new TRANSIENT(1230242304,
                                        CompletionStatus.COMPLETED_MAYBE);

                case StreamState.INVALID_MESSAGE:
                    throw new TRANSIENT(1230242305,
                                        CompletionStatus.COMPLETED_MAYBE);

                case StreamState.CLOSE_CONNECTION:
                    throw new TRANSIENT(1230242306,
                                        CompletionStatus.COMPLETED_MAYBE);

                case StreamState.CLOSED_DISORDERLY:
                    throw new TRANSIENT(1230242307,
                                        CompletionStatus.COMPLETED_MAYBE);
            }
        }
        else
        {
            index = super.hop_and_adjust(hop);
        }
        return index;
    }

    /**
     * Walks the block chain from tail, subtracting each block's length from the bytes still needed
     * until the need is covered. When the chain ends while fragments are still expected, it waits
     * once for append_fragment and throws MARSHAL if no block was added; with no pending
     * fragments, a short chain is a MARSHAL error at once. Example: required 12 with tail length 4
     * leaves 8, and next blocks of 6 and 8 bring it to 2, then -6, ending the loop.
     */
    public synchronized void insufficient_data(int required, MessageBlock tail)
    {
        MessageBlock block = tail;
        int additional = required - tail.length();
        while (additional > 0)
        {
            if (block.next() == null)
                if (!m_more_fragments)
                {
                   throw new MARSHAL(1230242311, CompletionStatus.COMPLETED_NO);
                }
                else
                {
                    //block.next() is null and m_more_fragments is true
                    try {
                        m_timed_wait.wait(m_message_end_time);
                        if (m_timed_wait.expired()) {
                            m_per_orb_state.log_message(111, 
                                (short) 16,
                                "timeout expired while waiting for next fragment");
                            throw new TIMEOUT(GIOPExceptionMessages.TIMEOUT_EXPIRED_AWAITING_NEXT_FRAGMENT_MSG,
                                              1230242305,
                                              CompletionStatus.COMPLETED_YES);
                        }
                    } catch (java.lang.InterruptedException exception) {
                        // Just pass through, next() should succeed.
                    }
                   block = block.next();
                   
                   if (block == null) // woken up but still no next block
                   {
                       throw new MARSHAL(1230242311, CompletionStatus.COMPLETED_NO);
                   }
                }
            else
            {
                block = block.next();
            }
            additional -= block.length();
        }
    }

    final byte major_version()
    {
        return (byte)((m_version & 0xff00) >> 8);
    }

    final byte message_type()
    {
        return m_message_type;
    }

    final byte minor_version()
    {
        return (byte)(m_version & 0xff);
    }

    final boolean more_fragments()
    {
        return m_more_fragments;
    }

    /*
    * Find out the state of the stream.
    */
    synchronized void read_header() {
        // wait while this stream is NEW
        while (m_state == StreamState.NEW) 
        {
            try {
                // On deadline, a CancelRequest control work item built with the last out
                // interceptor is queued on the ORB work queue, then the timeout is logged and
                // TIMEOUT thrown.
                m_timed_wait.wait(m_message_end_time);
                if (m_timed_wait.expired()) {
                    GIOPControlWorkItemImpl worker = new GIOPControlWorkItemImpl
                        (m_per_orb_state, 
                         m_codeset_negotiator,
                         m_next_out_interceptor.last_interceptor(),
                         MsgType_1_1.CancelRequest, 
                         m_version);
                    m_per_orb_state.work_queue().enqueue(worker, 0);                    
                    m_per_orb_state.log_message(110, 
                        (short) 16,
                        "timeout expired while waiting for incoming message");
                    throw new TIMEOUT(GIOPExceptionMessages.TIMEOUT_EXPIRED_WAITING_ON_INCOMING_MSG,
                                      1230242304,
                                      CompletionStatus.COMPLETED_MAYBE);
                }
            } catch (java.lang.InterruptedException exception) {
                // nothing to do here.
            }
        }
        // ACTIVE has no case and returns normally. Here CLOSE_CONNECTION reports COMPLETED_NO and
        // CLOSED_DISORDERLY becomes COMM_FAILURE, unlike the TRANSIENT that hop_and_adjust throws
        // for both.
        switch (m_state)
        {
            case StreamState.REQUEST_CANCELLED:
                throw new MARSHAL(1230242324,
                                  CompletionStatus.COMPLETED_MAYBE);

            case StreamState.MESSAGE_ERROR:
                throw new TRANSIENT(1230242304,
                                    CompletionStatus.COMPLETED_MAYBE);

            case StreamState.INVALID_MESSAGE:
                throw new TRANSIENT(1230242305,
                                    CompletionStatus.COMPLETED_MAYBE);

            case StreamState.CLOSE_CONNECTION:
                throw new TRANSIENT(1230242306,
                                    CompletionStatus.COMPLETED_NO);

            case StreamState.CLOSED_DISORDERLY:
                throw new COMM_FAILURE(1230242304,
                                       CompletionStatus.COMPLETED_MAYBE);
        }
    }

    /**
     * Synchronized so the value read matches the latest change_state or append_fragment.
     */
    synchronized byte state()
    {
        return m_state;
    }

    public final boolean streams_based()
    {
        return m_streams_based;
    }

    public final void streams_based(boolean value)
    {
        m_streams_based = value;
    }

    public String toString()
    {
        return "GIOPInStream";
    }

    final int version()
    {
        return m_version;
    }

    protected final String wchar_canonical_encoding(BooleanHolder converter_required)
    {
        
        // Unlike char_canonical_encoding, this defers to the negotiator for every version,
        // including 1.0, and leaves converter_required entirely to it.
        return m_codeset_negotiator.wchar_canonical_encoding(converter_required);
    }
}  // class GIOPInStream
