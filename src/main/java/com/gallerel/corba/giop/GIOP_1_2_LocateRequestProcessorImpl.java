package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;
import com.gallerel.corba.IT_IOR.ObjectKeyProfileHelper;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.SystemException;

/*****
 *
 * IIOP handler for incoming LocateRequests.
 *
 *****/
class GIOP_1_2_LocateRequestProcessorImpl
    implements GIOPRequestProcessor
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
    GIOP_1_2_LocateRequestProcessorImpl(
        GIOPPerORBState   per_orb_state
    )
    {
        m_per_orb_state = per_orb_state;
    }

    /*****
     *
     * Implements this instance of GIOPRequestProcessor
     *
     *****/
    public void
    process_request(
        GIOPInStream                  stream,
        GIOPInMessageInterceptorImpl  in_interceptor,
        OutMessageInterceptor         out_interceptor,
        int                           proxy_id
    )
    {
        // Record the logical start of a request; bail out if it is refused
        if (in_interceptor.server_request_begin() == 1)
        {
            // A refused begin returns without reading the message or sending any reply.
            return;
        }

        // Set up the object key and request id ready for exception throwing
        byte[] object_key    = null;
        // Defaults used if reading stops early: object_key stays null and request_id stays 0.
        int    request_id    = 0;

        try
        {
            // Read the request id.
            request_id = stream.read_ulong();

            // Read the address disposition ...
            short addr_disp = stream.read_short();
            switch (addr_disp)
            {
            case 0: // KeyAddr
            {
                // Read object key
                object_key = GIOPHelper.read_object_key(stream);
                break;
            }

            case 1: // ProfileAddr
            {
                // Read the tagged profile.
                int     profile_id   = stream.read_ulong();
                // The profile id read from the stream selects how demarshal_profile reads the
                // profile body that follows.
                Profile profile      = m_per_orb_state.ior_manager().demarshal_profile(profile_id, stream);
                ObjectKeyProfile okp = null;
                try
                {
                    // narrow throws BAD_PARAM for a profile that is not an ObjectKeyProfile. That
                    // leaves okp null and ends in the MARSHAL reply below.
                    okp = ObjectKeyProfileHelper.narrow(profile);
                }
                catch (BAD_PARAM ex)
                {
                }
                if (okp != null)
                {
                    object_key = okp.object_key();
                }
                else
                {
                    SystemException om = new MARSHAL(1230242316,
                                                      CompletionStatus.COMPLETED_NO);
                    // raise_exception writes the reply and completes the request, so processing
                    // stops here.
                    raise_exception(om, request_id, in_interceptor, out_interceptor);
                    return;
                }
                break;
            }

            case 2: // ReferenceAddr
            {
                // Read the profile index.
                int profile_id = stream.read_ulong();

                // Read the IOR from the input stream.
                IOR    ior  = m_per_orb_state.ior_manager().demarshal_ior(stream);
                Profile[] profiles = ior.profiles();
                ObjectKeyProfile okp = null;
                // The index comes from the wire, so it is range-checked. A null profile list or an
                // out-of-range index takes the MARSHAL path.
                if (profiles != null && profile_id >= 0 && profile_id < profiles.length)
                {
                    try
                    {
                        okp = ObjectKeyProfileHelper.narrow(profiles[profile_id]);
                    }
                    catch (BAD_PARAM ex)
                    {
                    }
                }
                if (okp != null)
                {
                    object_key = okp.object_key();
                }
                else
                {
                    SystemException om = new MARSHAL(1230242316,
                                                      CompletionStatus.COMPLETED_NO);
                    raise_exception(om, request_id, in_interceptor, out_interceptor);
                    return;
                }
                break;
            }

            default:
            {
                // Unknown address disposition: log it and return MARSHAL.
                m_per_orb_state.log_message(5,
                                            (short)32,
                                            GIOPEventMessages.ADDR_DISPOSITION_MSG,
                                            addr_disp,
                                            GIOPEventMessages.REQUEST, request_id);
                // The same MARSHAL minor code as for an unusable profile.
                SystemException om = new MARSHAL(1230242316,
                                                  CompletionStatus.COMPLETED_NO);
                raise_exception(om, request_id, in_interceptor, out_interceptor);
                return;
            }
            }
        }
        catch (MARSHAL ex)
        {
            // Give up on a MARSHAL with minor code 1230242324; any other is
            // sent back to the client as an exception reply.
            if (ex.minor == 1230242324)
            {
                return;
            }
            raise_exception(ex, request_id, in_interceptor, out_interceptor);
            return;
        }

        // Log the locate request.
        m_per_orb_state.log_message(203,
                               (short)1,
                               GIOPEventMessages.LOCATE_REQUEST_MSG,
                               GIOPEventMessages.message_direction(true),
                               request_id);

        // Figure out where to send the request, and send it.
        ServerBinding server_binding =
            m_per_orb_state.binding_manager().start_server_invocation(object_key);
        // Dispatch goes to the binding that start_server_invocation chose for this object key.
        server_binding.dispatch_locate_request(
                                 new GIOP_1_2_ServerLocateRequestImpl(
                                                   m_per_orb_state,
                                                   server_binding,
                                                   stream,
                                                   in_interceptor,
                                                   out_interceptor,
                                                   request_id,
                                                   object_key
                               ));
    }

    /*****
     *
     * Private utility method.
     *
     * Sends a SystemException to the client and marks the request as
     * complete.
     *
     *****/
    private void
    raise_exception(
        SystemException               ex,
        int                           request_id,
        GIOPInMessageInterceptorImpl  in_interceptor,
        OutMessageInterceptor         out_interceptor
    )
    {
        // Have to create a local request to shuttle the exception
        // reply back.
        ex.completed = CompletionStatus.COMPLETED_NO;
        // The exception, now forced to COMPLETED_NO because the locate was never dispatched,
        // travels to the reply inside an Any.
        Any any = m_per_orb_state.orb().create_any();
        any.insert_Streamable(new SystemExceptionStreamable(ex));
        // Binding, stream and object key are null, because this request only writes the exception
        // reply and completes; it is never dispatched.
        GIOP_1_2_ServerLocateRequestImpl reply_request =
            new GIOP_1_2_ServerLocateRequestImpl(
                     m_per_orb_state,
                     null,
                     null,
                     in_interceptor,
                     out_interceptor,
                     request_id,
                     null
                );
        reply_request.set_exception(any);
        reply_request.write_outputs();
        // complete() comes after write_outputs so that the reply is written before the request is
        // finished.
        reply_request.complete();
    }

    /*****
     *
     * Convert this object into a string.
     *
     *****/
    public String
    toString()
    {
        return "GIOP_1_2_LocateRequestProcessorImpl";
    }
}
