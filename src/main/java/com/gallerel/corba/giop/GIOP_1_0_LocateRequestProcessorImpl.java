/*
 * Handles an incoming GIOP 1.0 LocateRequest on the server side. process_request first checks the
 * in interceptor's server_request_begin result, then reads the request id and the object key and
 * logs the request. It then obtains a server binding for the key from the binding manager. That
 * binding is handed a GIOP_1_0_ServerLocateRequestImpl carrying the stream, both interceptors and
 * the decoded values.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;

import org.omg.CORBA.MARSHAL;

class GIOP_1_0_LocateRequestProcessorImpl
  implements
    GIOPRequestProcessor
{

  ////////////////////////////////////////////////////////////////////////
  // Member data
  ////////////////////////////////////////////////////////////////////////

  private GIOPPerORBState
    m_per_orb_state;

  ////////////////////////////////////////////////////////////////////////
  // "Structors"
  ////////////////////////////////////////////////////////////////////////

  public GIOP_1_0_LocateRequestProcessorImpl(
    GIOPPerORBState per_orb_state
  )
  {
      m_per_orb_state = per_orb_state;
  }

  ////////////////////////////////////////////////////////////////////////
  // Public operations implementing IDL ops
  ////////////////////////////////////////////////////////////////////////

  public void process_request( 
    GIOPInStream instream,
    GIOPInMessageInterceptorImpl in_interceptor,
    OutMessageInterceptor out_interceptor,
    int giop_version
  )
  {
    // A result of 1 from server_request_begin ends processing before any byte of the body is read.
    if ( in_interceptor.server_request_begin() == 1 )
    {
      return;
    }

    // These defaults are never used: either both reads succeed or a MARSHAL leaves the method.
    int request_id = 0;
    byte object_key[] = null;

    try
    {
      request_id = instream.read_ulong();
      object_key = GIOPHelper.read_object_key( instream );
    }
    catch ( 
      MARSHAL  m 
    )
    {
      // Only this minor code returns early; any other MARSHAL is rethrown to the caller.
      if ( m.minor == 1230242324 )
      {
        // For this minor code the locate request is dropped with no log entry, binding or
        // dispatch.
        return;
      }
      throw m;
    }

    m_per_orb_state.log_message(
      203,
      (short) 1,
      GIOPEventMessages.LOCATE_REQUEST_MSG,
      GIOPEventMessages.message_direction( true ),
      request_id
    );

    // Obtain a server binding for the object key and dispatch the
    // locate request through it.
    //
    ServerBinding sb = m_per_orb_state.binding_manager().
      start_server_invocation( object_key );

    // The same binding both dispatches the request and is passed into the request object it
    // dispatches.
    sb.dispatch_locate_request(
      new GIOP_1_0_ServerLocateRequestImpl(
        m_per_orb_state,
        sb,
        instream,
        in_interceptor, 
        out_interceptor,
        request_id,
        object_key
      )
    );
  }

  public String toString()
  {
    return "GIOP_1_0_LocateRequestProcessorImpl";
  }
}
