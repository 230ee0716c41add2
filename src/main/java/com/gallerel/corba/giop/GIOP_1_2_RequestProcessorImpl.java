/*
 * Reads the header of an incoming GIOP 1.2 Request and dispatches the request to a server binding.
 * process_request reads the request id and response flags, lets the in-message interceptor end or
 * reject the request, and checks the reserved octets. It then resolves the target address to an
 * object key and reads the operation and service contexts. Rejections and MARSHAL failures during
 * parsing are answered by raise_exception, which sends a system-exception reply through a
 * GIOP_1_2_ServerStreamRequestImpl that has no binding. On success the codeset service context is
 * interpreted, a binding is started for the object key and the request is dispatched with the
 * stream positioned at the body.
 */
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
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.IOP.ServiceContext;
import org.omg.IOP.ServiceContextListHelper;

/**
 * Implementation of GIOPRequestProcessor for GIOP 1.2.
 */
class GIOP_1_2_RequestProcessorImpl implements GIOPRequestProcessor
{
    public GIOP_1_2_RequestProcessorImpl(GIOPPerORBState per_orb_state)
        {m_per_orb_state = per_orb_state;}

////////////////////////////////////////////////////////////////////////
//
//  Operations from GIOPRequestProcessor
//
////////////////////////////////////////////////////////////////////////

    public void process_request(GIOPInStream                    in_stream,
				GIOPInMessageInterceptorImpl    message_interceptor,
				OutMessageInterceptor           out_msg_interceptor,
				int                             major_version)
    {
        // 1.2 Request header:
        //  unsigned long request_id;
	//	octet response_flags;
	//	octet reserved[3];
        //	KeyAddr, ProfileAddr, or ReferenceAddr target;
        //	string operation;
	//	IOP::ServiceContextList service_contexts;
        int request_id = 0;
        // request_id and flags start at 0 so that raise_exception can still build a reply if a
        // MARSHAL is thrown before they are read. A failure while reading the id is therefore
        // answered with request id 0.
        byte flags = 0;
        String operation = null;
        byte[] object_key = null;

        ServiceContext [] request_service_contexts = null;

        try
        {
            request_id = in_stream.read_ulong();

            flags = in_stream.read_octet();

	    // Only the two low bits of response_flags are defined; others are logged and cleared.
	    if((flags & ~0x03) > 0)
	    {
                // Example: flags 0x07 has a bit set above the low two, so it is logged and reduced
                // to 0x03 before any reply uses it.
                m_per_orb_state.log_message(100,
    	                                    (short)16,
    					    GIOPEventMessages.RESPONSE_FLAGS_MSG,
    					    flags);
		flags &= 0x03;
	    }

            // The interceptor is consulted only after the id and flags are known, because the
            // rejection replies need both. 1 ends processing here, 2 and 3 reply with TRANSIENT
            // and OBJ_ADAPTER respectively, and any other value lets parsing continue.
            switch(message_interceptor.server_request_begin())
            {
                case 1:
                    // The request is not processed any further.
                    return;
                case 2:
                    raise_exception(new TRANSIENT(1230242308,
                                                  CompletionStatus.COMPLETED_NO),
                                    in_stream,
                                    request_id,
                                    flags,
                                    message_interceptor,
                                    out_msg_interceptor);
                    // no throw as went through standard mechanisms.
                    return;
                case 3:
                    raise_exception(new OBJ_ADAPTER(1230242304,
                                                    CompletionStatus.COMPLETED_NO),
                                    in_stream,
                                    request_id,
                                    flags,
                                    message_interceptor,
                                    out_msg_interceptor);
                    // no throw as went through standard mechanisms.
                    return;
            }

            // The three reserved octets follow the flags. If the helper rejects them, the request
            // is answered with MARSHAL before the target is read.
            if(!GIOPHelper.verify_request_header_1_1_reserved(in_stream))
            {
                raise_exception(new MARSHAL(1230242310,
                                            CompletionStatus.COMPLETED_NO),
                                in_stream,
                                request_id,
                                flags,
                                message_interceptor,
                                out_msg_interceptor);
                // no throw as went through standard mechanisms.
                return;
            }

            // Read the target address.
            short addressing_disposition = in_stream.read_short();

            // The discriminator picks the target form: 0 KeyAddr, 1 ProfileAddr, 2 ReferenceAddr.
            // Every branch that does not return leaves object_key set.
            switch(addressing_disposition)
            {
                case 0:
                    object_key = GIOPHelper.read_object_key(in_stream);
                    break;

        	case 1:
        	{
        	    // Profile id and length.
        	    int profile_id = in_stream.read_ulong();

            	    // The profile body is demarshalled according to its tag. Only a profile that
            	    // narrows to ObjectKeyProfile yields a key. A failed narrow leaves
            	    // object_key_profile null and falls through to the MARSHAL reply.
            	    Profile profile = m_per_orb_state.ior_manager().demarshal_profile(profile_id, in_stream);

        	    ObjectKeyProfile object_key_profile = null;
        	    try
        	    {
        	        object_key_profile = ObjectKeyProfileHelper.narrow(profile);
        	    }
        	    catch(BAD_PARAM profile_ex_is_not_tag_profile_id) {}

        	    if(object_key_profile != null)
        		object_key = object_key_profile.object_key();
        	    else
        	    {
                        raise_exception(new MARSHAL(1230242316,
                                                    CompletionStatus.COMPLETED_NO),
                                        in_stream,
                                        request_id,
                                        flags,
                                        message_interceptor,
                                        out_msg_interceptor);
                        // no throw as went through standard mechanisms.
        		return;
        	    }

        	    break;
        	}

        	case 2:
        	{
        	    // profile_index selects one profile of the IOR the client sent. A null profile
        	    // list or an index outside 0..length-1 skips the narrow and leads to the MARSHAL
        	    // reply. For example, index 2 with a two-profile IOR fails the bounds test.
        	    int profile_index = in_stream.read_ulong();
                    IOR     ior = m_per_orb_state.ior_manager().demarshal_ior(in_stream);
                    Profile[] profiles = ior.profiles();

        	    ObjectKeyProfile object_key_profile = null;
        	    if(profiles != null && profile_index >= 0 && profile_index < profiles.length)
        	    {
        	        try
        	        {
                            object_key_profile = ObjectKeyProfileHelper.narrow(profiles[profile_index]);
        	        }
        	        catch(BAD_PARAM profile_ex_is_not_tag_profile_id) {}
        	    }

        	    if(object_key_profile != null)
        		object_key = object_key_profile.object_key();
        	    else
        	    {
                        raise_exception(new MARSHAL(1230242316,
                                                    CompletionStatus.COMPLETED_NO),
                                        in_stream,
                                        request_id,
                                        flags,
                                        message_interceptor,
                                        out_msg_interceptor);
                        // no throw as went through standard mechanisms.
        		return;
        	    }
        	    break;
                }

        	// An unknown disposition is logged with the request id and answered with the same
        	// MARSHAL minor code as the other target failures.
        	default:
        	    // Wrong target address format
                    m_per_orb_state.log_message(5,
        		                        (short)32,
        		                        GIOPEventMessages.ADDR_DISPOSITION_MSG,
        		                        addressing_disposition,
        		                        GIOPEventMessages.REQUEST,
        		                        request_id);
                    raise_exception(new MARSHAL(1230242316,
                                                CompletionStatus.COMPLETED_NO),
                                    in_stream,
                                    request_id,
                                    flags,
                                    message_interceptor,
                                    out_msg_interceptor);
                    // no throw as went through standard mechanisms.
        	    return;
	    }

	    // Operation string
	    operation = in_stream.read_string();

	    // Service context list. Read as separate step to allow for alignment.
            request_service_contexts = ServiceContextListHelper.read(in_stream);
        }
        catch(MARSHAL ex)
        {
            // Only this minor code ends processing silently; other MARSHAL exceptions are reported.
            if(ex.minor == 1230242324)
                {return;}
            // Only MARSHAL is caught here; other exceptions from parsing leave this method. Every
            // MARSHAL except the one minor code above, including those thrown by the reads in this
            // block, gets a reply through the same path as the explicit rejections.
            raise_exception(ex,
                            in_stream,
                            request_id,
                            flags,
                            message_interceptor,
                            out_msg_interceptor);
            // no throw as went through standard mechanisms.
            return;
        }

        // This runs only once the whole header has parsed, using the contexts the client sent and
        // the GIOP major version supplied by the caller.
        message_interceptor.codeset_negotiator().interpret_codeset_service_context(request_service_contexts, major_version);

        // object_key is set by each target branch that reaches this point, and the binding started
        // for it receives the dispatched request.
        ServerBinding binding = m_per_orb_state.binding_manager().start_server_invocation(object_key);

        // The logged response flag is derived from the masked flags, not from the raw octet.
        m_per_orb_state.log_message(
            200,
            (short)1,
            GIOPEventMessages.REQUEST_MSG,
            GIOPEventMessages.message_direction(true),
            GIOPEventMessages.response_expected(
                GIOPHelper.response_expected(flags)
            ),
            operation,
            request_id
        );

        // The request object carries every header value parsed above, the stream now positioned
        // after the header, and both interceptors.
        binding.dispatch_request(
            new GIOP_1_2_ServerStreamRequestImpl(m_per_orb_state,
                                                 binding,
                                                 in_stream,
                                                 message_interceptor,
                                                 out_msg_interceptor,
                                                 request_id,
                                                 flags,
                                                 object_key,
                                                 operation,
                                                 request_service_contexts)
        );
    }

////////////////////////////////////////////////////////////////////////
//
//  Operations from Object
//
////////////////////////////////////////////////////////////////////////

    public String toString()
        {return "GIOP_1_2_RequestProcessorImpl";}

////////////////////////////////////////////////////////////////////////
//
//  Private methods
//
////////////////////////////////////////////////////////////////////////

    //
    // Performs processing required when an exception must reported without
    // it having been generated through the interceptor/binding machinery.
    //
    private void raise_exception(SystemException         exception,
				 GIOPInStream            in_stream,
				 int                     request_id,
				 byte                    flags,
				 GIOPInMessageInterceptorImpl
							 in_interceptor,
				 OutMessageInterceptor   out_interceptor)
    {
        // To behave like it has gone through the interceptors, set the completion status.
        exception.completed = CompletionStatus.COMPLETED_NO ;

        // The exception is wrapped in an Any through SystemExceptionStreamable, which is the form
        // set_exception is given here.
        Any exception_any =
            m_per_orb_state.orb().create_any();
        exception_any.insert_Streamable(new SystemExceptionStreamable(exception));

        // The binding, object key, operation and contexts are passed as null, since parsing may
        // have stopped before any of them were known. The reply relies on the id, flags, stream
        // and interceptors.
        GIOP_1_2_ServerStreamRequestImpl exception_request =
            new GIOP_1_2_ServerStreamRequestImpl(m_per_orb_state,
                                                 null,
                                                 in_stream,
                                                 in_interceptor,
                                                 out_interceptor,
                                                 request_id,
                                                 flags,
                                                 null,
                                                 null,
                                                 null);

        // Stores the system exception as the result, writes the reply, then completes the request,
        // so process_request can simply return afterwards.
        exception_request.set_exception(exception_any, true);

        exception_request.write_outputs();

        exception_request.complete();
    }

////////////////////////////////////////////////////////////////////////
//
//  Private data
//
////////////////////////////////////////////////////////////////////////

    private GIOPPerORBState             m_per_orb_state;
}
