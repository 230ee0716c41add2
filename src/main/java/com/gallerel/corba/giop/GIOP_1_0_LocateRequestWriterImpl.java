/*
 * Starts an outgoing GIOP LocateRequest on the client side. write_locate_request picks the out
 * stream class by GIOP version, and that class's constructor writes the message header. It then
 * writes the request id, lets the object key profile marshal the key, logs the request and returns
 * the stream unsent for the caller to flush. Only the 1.1 stream is given the codeset negotiator;
 * both receive the end time.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.GIOP.MsgType_1_1;
import org.omg.TimeBase.UtcT;

class GIOP_1_0_LocateRequestWriterImpl
  implements
    GIOPLocateRequestWriter
{

  ////////////////////////////////////////////////////////////////////////
  // Member data
  ////////////////////////////////////////////////////////////////////////

  private GIOPPerORBState
    m_per_orb_state;

  ////////////////////////////////////////////////////////////////////////
  // "Structors"
  ////////////////////////////////////////////////////////////////////////

  public GIOP_1_0_LocateRequestWriterImpl( 
    GIOPPerORBState per_orb_state 
  )
  {
      m_per_orb_state = per_orb_state;
  }
  
  ////////////////////////////////////////////////////////////////////////
  // Public operations implementing IDL ops
  ////////////////////////////////////////////////////////////////////////

  public String toString()
  {
    return "GIOP_1_0_LocateRequestWriterImpl";
  }

  public OutStreamImpl write_locate_request( 
    ObjectKeyProfile object_key_profile,
    IOR ior,
    int orb_specific,
    int request_id,
    short protocol,
    int giop_version,
    OutMessageInterceptor out_interceptor,
    GIOPCodeSetNegotiator codeset_negotiator,
    UtcT request_end_time
    )
  {
      OutStreamImpl out_stream = null;

      // 256 is GIOP 1.0, 257 is GIOP 1.1.
      switch ( giop_version )
      {
        case 256:
          out_stream =
            new GIOP_1_0_OutStreamImpl(
              m_per_orb_state, 
              MsgType_1_1.LocateRequest,
              request_id,
              out_interceptor,
              request_end_time
            );
          break;

        case 257:
          out_stream =
            new GIOP_1_1_OutStreamImpl(
              m_per_orb_state, 
              MsgType_1_1.LocateRequest,
              request_id,
              out_interceptor,
              codeset_negotiator,
              request_end_time
            );
          break;
      }

      // The body starts with the request id, right after the header the stream constructor wrote,
      // and the object key follows it.
      out_stream.write_ulong( request_id );
      
      object_key_profile.marshal_object_key( out_stream );
    
      // Passing false to message_direction marks this as the outgoing log entry, while the request
      // processor passes true for the same message kind.
      m_per_orb_state.log_message(
        203,
        (short) 1,
        GIOPEventMessages.LOCATE_REQUEST_MSG,
        GIOPEventMessages.message_direction( false ),
        request_id
      );

      return out_stream;
  }
}
