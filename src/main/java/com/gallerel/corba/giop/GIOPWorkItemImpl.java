/*
 * Carries one received GIOP message onto a work queue and dispatches it there. The constructor
 * wraps the buffer in a GIOPInStream built with the in interceptor's codeset negotiator, the next
 * out interceptor, the GIOP version and the end time. execute sends Request and LocateRequest
 * messages to the per-ORB processor chosen by the stream's minor version and ignores every other
 * message type. It recycles the buffer on every path, so anything reading the in stream has to
 * finish before execute returns or throws.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;
import org.omg.GIOP.MsgType_1_1;
import org.omg.TimeBase.UtcT;

class GIOPWorkItemImpl
  extends
    LocalObject
  implements 
    WorkItem
{

  ////////////////////////////////////////////////////////////////////////
  // Member data
  ////////////////////////////////////////////////////////////////////////

  private GIOPPerORBState
    m_orb_state;

  private GIOPInMessageInterceptorImpl
    m_giop_in_interceptor;

  private OutMessageInterceptor
    m_next_out_interceptor;

  private Buffer
    m_message_buffer;

  private MsgType_1_1
    m_message_type;

  private int 
    m_giop_version;

  private GIOPInStream
    m_instream;

  ////////////////////////////////////////////////////////////////////////
  // "Structors"
  ////////////////////////////////////////////////////////////////////////

  GIOPWorkItemImpl(
    GIOPPerORBState orb_state,
    GIOPInMessageInterceptorImpl giop_in_interceptor,
    OutMessageInterceptor next_out_interceptor,
    Buffer message_buffer,
    MsgType_1_1 message_type,
    int giop_version,
    UtcT end_time
  )
  {
    m_orb_state = orb_state;
    m_giop_in_interceptor = giop_in_interceptor;
    m_next_out_interceptor = next_out_interceptor;
    m_message_buffer = message_buffer;
    m_message_type = message_type;
    m_giop_version = giop_version;

    // The stream is created eagerly, so instream() returns it as soon as the item exists; end_time
    // is passed only here and is not stored.
    m_instream = new GIOPInStream(
      m_orb_state,
      m_message_buffer, 
      m_giop_in_interceptor.codeset_negotiator(),
      m_next_out_interceptor,
      m_giop_version,
      end_time
    );
  }

  ////////////////////////////////////////////////////////////////////////
  // Public operations implementing IDL ops
  ////////////////////////////////////////////////////////////////////////

  public void destroy()
  {

  }

  public WorkItemStatus execute() 
  {
    try
    {
        int state = m_instream.state();

        // Nothing is dispatched for an in stream in state 2.
        //
        if ( state == 2 )
        {
          // Returning inside the try still runs the finally block, so the buffer is recycled even
          // though nothing is dispatched.
          return WorkItemStatus.CONTINUE_WORKING;
        }

        switch( m_message_type.value() )
        {
          case MsgType_1_1._Request:
            // The minor version indexes the processor array directly, so a stream with minor
            // version 1 uses element 1; a minor version past the array's end throws
            // ArrayIndexOutOfBoundsException, and the finally block still recycles the buffer.
            m_orb_state.request_processors()[
              m_instream.minor_version()
            ].process_request(
              m_instream,
              m_giop_in_interceptor, 
              m_next_out_interceptor, 
              m_giop_version
            );
            break;

          case MsgType_1_1._LocateRequest:
            m_orb_state.locate_request_processors()[
              m_instream.minor_version()
            ].process_request(
              m_instream, 
              m_giop_in_interceptor, 
              m_next_out_interceptor, 
              m_giop_version
            );
            break;

          // Replies, cancels, close-connection, error and fragment messages are accepted but not
          // processed here; their buffer is only recycled.
          case MsgType_1_1._Reply:
            break;

          case MsgType_1_1._LocateReply:
            break;

          case MsgType_1_1._CancelRequest:
            break;
            
          case MsgType_1_1._CloseConnection:
            break;

          case MsgType_1_1._MessageError:
            break;

          case MsgType_1_1._Fragment:
            break;
        }
    }
    finally
    {
        m_message_buffer.recycle();
    }
    
    return WorkItemStatus.CONTINUE_WORKING;
  }

  GIOPInStream instream()
  {
    return m_instream;
  }
                                                                                
  public String toString()
  {
    return "GIOPWorkItemImpl";
  }

}
