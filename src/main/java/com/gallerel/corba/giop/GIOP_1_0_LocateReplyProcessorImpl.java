/*
 * Decodes the body of a GIOP 1.0 LocateReply on the client side. process_reply reads the request
 * id and the locate status, logs them, and then turns the status into a result. OBJECT_HERE
 * returns -1, OBJECT_FORWARD throws a LocationForward carrying an IOR read from the same stream,
 * UNKNOWN_OBJECT throws OBJECT_NOT_EXIST, and any other status throws MARSHAL.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.IOR;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.GIOP.LocateStatusType_1_2;
import org.omg.GIOP.LocateStatusType_1_2Helper;

class GIOP_1_0_LocateReplyProcessorImpl
  implements
    GIOPReplyProcessor
{

  ////////////////////////////////////////////////////////////////////////
  // Member data
  ////////////////////////////////////////////////////////////////////////

  private GIOPPerORBState
    m_per_orb_state;

  ////////////////////////////////////////////////////////////////////////
  // "Structors"
  ////////////////////////////////////////////////////////////////////////

  public GIOP_1_0_LocateReplyProcessorImpl(
    GIOPPerORBState per_orb_state
  )
  {
      m_per_orb_state = per_orb_state;
  }

  ////////////////////////////////////////////////////////////////////////
  // Public operations implementing IDL ops
  ////////////////////////////////////////////////////////////////////////


  public short process_reply( 
    GIOPInStream instream,
    ClientRequest request,
    int             size,
    GIOPCodeSetNegotiator codeset_negotiator
  ) throws LocationForward
  {
    // The request id precedes the status in the body, and a forward IOR follows the status, so
    // these reads have to stay in this order.
    int req_id = instream.read_ulong();
    LocateStatusType_1_2 located_status = LocateStatusType_1_2Helper.read( instream );

    m_per_orb_state.log_message(
      204,
      (short) 1,
      GIOPEventMessages.LOCATE_REPLY_MSG,
      GIOPEventMessages.message_direction( true ),
      located_status.value(),
      req_id
    );
                            
    switch( located_status.value())
    {
      // The server has no knowledge of the object for which the request
      // was intended.
      case LocateStatusType_1_2._UNKNOWN_OBJECT:
        throw new OBJECT_NOT_EXIST(
          1230242304,
          CompletionStatus.COMPLETED_YES
        );
      case LocateStatusType_1_2._OBJECT_HERE:
        // -1 is the only normal return; every other status leaves the method through an exception.
        return -1;
      case LocateStatusType_1_2._OBJECT_FORWARD:
      {
        // The forward target is the IOR that follows the status in the reply body.
        IOR ref = m_per_orb_state.ior_manager().demarshal_ior( instream );
        throw new LocationForward( ref, false );
      }
      // OBJECT_FORWARD_PERM shares the default branch, so it is logged as an invalid locate reply
      // and raised as MARSHAL with COMPLETED_MAYBE, like any unrecognised status value.
      case LocateStatusType_1_2._OBJECT_FORWARD_PERM:
      default:
        m_per_orb_state.log_message(
          103,
          (short) 16,
          GIOPEventMessages.LOCATE_REPLY_INVALID_MSG,
          located_status.value()
        );
        throw new MARSHAL(
          1230242322,
          CompletionStatus.COMPLETED_MAYBE
        );
    }
  }
  
  public String toString()
  {
    return "GIOP_1_0_LocateReplyProcessorImpl";
  }
}
