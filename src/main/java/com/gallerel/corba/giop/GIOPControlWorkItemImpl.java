/*
 * Sends one GIOP control message (CancelRequest, CloseConnection or MessageError) over a transport
 * as a queued work item. The constructor only stores the per-ORB state, codeset negotiator,
 * transport interceptor, message type and encoded GIOP version. execute() picks the
 * version-specific output stream, logs the message as outbound and flushes it. After
 * CloseConnection or MessageError it also closes the transport gracefully. A TRANSIENT failure
 * while sending is swallowed, and the item always reports CONTINUE_WORKING.
 */
package com.gallerel.corba.giop;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.CloseAction;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.TRANSIENT;
import org.omg.GIOP.MsgType_1_1;

/**
 * A work item which executes on a GIOP Transport.
 */
class GIOPControlWorkItemImpl extends LocalObject implements WorkItem
{
    private GIOPPerORBState m_per_orb_state;
    private TransportInterceptor m_transport_interceptor;
    private MsgType_1_1 m_message_type;
    private int m_giop_version;
    private GIOPCodeSetNegotiator m_codeset_negotiator;

    /**
     * Nothing is written or sent here; all transport work waits until execute() runs.
     */
    GIOPControlWorkItemImpl(GIOPPerORBState per_orb_state,
                            GIOPCodeSetNegotiator codeset_negotiator,
                            TransportInterceptor ti,
                            MsgType_1_1 message_type,
                            int giop_version)
    {
        m_per_orb_state = per_orb_state;
        m_codeset_negotiator = codeset_negotiator;
        m_transport_interceptor = ti;
        m_message_type = message_type;
        m_giop_version = giop_version;
    }

    public void destroy()
    {
        // no destroy required
    }

    /**
     * Builds, logs and sends the control message in that order, so the log entry comes before any
     * send or close attempt.
     */
    public WorkItemStatus execute()
    {
        GIOPOutStream out_stream = null;

        // Versions use the (major << 8) + minor encoding from GIOPHelper, so GIOP 1.2 is 1 * 256 +
        // 2 = 258.
        switch (m_giop_version)
        {
           case 256: // GIOP 1.0
                // The GIOP 1.0 stream takes no codeset negotiator, unlike the 1.1 and 1.2 streams.
                out_stream = new GIOP_1_0_OutStreamImpl(
                    m_per_orb_state, m_message_type, -1, 
                    m_transport_interceptor, UTCUtility.INFINITE_TIME);
                break;
           case 257: // GIOP 1.1
                out_stream = new GIOP_1_1_OutStreamImpl(
                    m_per_orb_state, m_message_type, -1, 
                    m_transport_interceptor, 
                    m_codeset_negotiator, 
                    UTCUtility.INFINITE_TIME);
                break;
            case 258: // GIOP 1.2
                out_stream = new GIOP_1_2_OutStreamImpl(
                    m_per_orb_state, m_message_type, -1, true, 
                    m_transport_interceptor, 
                    m_codeset_negotiator,
                    UTCUtility.INFINITE_TIME);
            break;
        }

        // Only CloseConnection and MessageError set this; after a CancelRequest the connection
        // stays open.
        boolean close_transport = false;

        // message_direction(false) returns "out", marking each logged message as sent. Message
        // types other than these three are neither logged nor followed by a close.
        switch(m_message_type.value())
        {
        case MsgType_1_1._CancelRequest:
            m_per_orb_state.log_message(
                202,
                (short) 1,
                GIOPEventMessages.CANCEL_REQUEST_MSG, 
                GIOPEventMessages.message_direction(false));
            break;

        case MsgType_1_1._CloseConnection:
            m_per_orb_state.log_message(
                205,
                (short) 1,
                GIOPEventMessages.CLOSE_CONNECTION_MSG, 
                GIOPEventMessages.message_direction(false));
            close_transport = true;
            break;

        case MsgType_1_1._MessageError:
            m_per_orb_state.log_message(
                206,
                (short) 1,
                GIOPEventMessages.MESSAGE_ERROR_MSG, 
                GIOPEventMessages.message_direction(false));
            close_transport = true;
            break;
        }

        // If flush throws TRANSIENT, close is skipped and the exception is dropped. The method
        // then still returns CONTINUE_WORKING.
        try
        {
            // Flushing comes first so the message leaves before the graceful close tears the
            // connection down.
            out_stream.flush();
            if (close_transport)
            {
                m_transport_interceptor.close(CloseAction.GRACEFUL_CLOSE);
            }
        }
        catch(TRANSIENT ex)
        {
            // ignored
        }

        return WorkItemStatus.CONTINUE_WORKING;
    }

    public String toString()
    {
        return "GIOPControlWorkItemImpl";
    }
}
