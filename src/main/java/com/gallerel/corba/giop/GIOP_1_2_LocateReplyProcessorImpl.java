package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.GIOP.LocateStatusType_1_2;
import org.omg.GIOP.LocateStatusType_1_2Helper;

/*****
 *
 * IIOP 1.2 handler for incoming LocateReplies.
 *
 *****/
class GIOP_1_2_LocateReplyProcessorImpl
    implements GIOPReplyProcessor
{
    /*****
     *
     * Private members.
     *
     *****/
    private GIOPPerORBState           m_per_orb_state;

    /*****
     *
     * Constructor.
     *
     *****/
    public
    GIOP_1_2_LocateReplyProcessorImpl(
        GIOPPerORBState   per_orb_state
    )
    {
        m_per_orb_state = per_orb_state;
    }

    /*****
     *
     * Returns the reply to a locate.
     *
     *****/
    public short
    process_reply(
        GIOPInStream          stream,
        ClientRequest         request,
        int                   proxy_id,
        GIOPCodeSetNegotiator codeset_negotiator
    )
    throws LocationForward
    {
        // Return value.
        short result = -1;

        // Read the request id; it is only logged.
        int request_id = stream.read_ulong();

        // Read locate status
        LocateStatusType_1_2 status = LocateStatusType_1_2Helper.read(stream);

        // Log the message receipt
        m_per_orb_state.log_message(204,
                                    (short)1,
                                    GIOPEventMessages.LOCATE_REPLY_MSG,
                                    GIOPEventMessages.message_direction(true),
                                    status.value(), request_id);

        // Do the switch
        switch (status.value())
        {
        // An unknown object is reported by throwing OBJECT_NOT_EXIST rather than by a return
        // value.
        case LocateStatusType_1_2._UNKNOWN_OBJECT:
        {
            throw new OBJECT_NOT_EXIST(1230242304,
                                       CompletionStatus.COMPLETED_YES);
        }

        // The object is present, and the method returns the default of -1.
        case LocateStatusType_1_2._OBJECT_HERE:
        {
            // Drop through
            break;
        }

        // Forwards are reported by throwing LocationForward; false marks a non-permanent forward.
        case LocateStatusType_1_2._OBJECT_FORWARD:
        {
            // Demarshal the forward IOR and throw a LocationForward exception
            IOR forward_ior = m_per_orb_state.ior_manager().demarshal_ior(stream);
            throw new LocationForward(forward_ior, false);
        }

        case LocateStatusType_1_2._OBJECT_FORWARD_PERM:
        {
            // Demarshal the forward IOR and throw a LocationForward exception
            IOR forward_ior = m_per_orb_state.ior_manager().demarshal_ior(stream);
            // true marks the forward as permanent.
            throw new LocationForward(forward_ior, true);
        }

        case LocateStatusType_1_2._LOC_SYSTEM_EXCEPTION:
        {
            // Read in a system exception and throw it
            SystemExceptionStreamable cloaked_ex = new SystemExceptionStreamable();
            // The exception body is read first so that its text can be logged before the decoded
            // exception itself is thrown.
            cloaked_ex._read(stream);
            m_per_orb_state.log_message(104,
                                        (short)16,
                                        GIOPEventMessages.LOCATE_REPLY_EXCEPTION_MSG,
                                        cloaked_ex.value.toString());
            throw cloaked_ex.value;
        }

        case LocateStatusType_1_2._LOC_NEEDS_ADDRESSING_MODE:
        {
            // The client can feel free to resend the locate request using a
            // different address disposition
            result = stream.read_short();
            break;
        }

        default:
        {
            // Unknown locate status - throw a MARSHAL
            m_per_orb_state.log_message(103,
                                        (short)16,
                                        GIOPEventMessages.LOCATE_REPLY_INVALID_MSG,
                                        status.value());
            // Any status outside the cases above is logged and then rejected.
            throw new MARSHAL(1230242322,
                              CompletionStatus.COMPLETED_MAYBE);
        }
        }

        // Return the value.
        return result;
    }

    /*****
     *
     * Convert this object into a string.
     *
     *****/
    public String
    toString()
    {
        return "GIOP_1_2_LocateReplyProcessorImpl";
    }
}
