/*
 * Decodes the reply to a client request sent with a GIOP 1.0 or 1.1 style header and hands the
 * outcome to the waiting request. process_reply first tells the code set negotiator that the reply
 * has arrived. It then reads the reply service contexts, the request id and the reply status, in
 * wire order, and branches on the status. On a streams-based input stream, the request is narrowed
 * to a ClientStreamRequest and given either the stream itself or an Environment holding the
 * exception. Otherwise the results are decoded into the return value, arguments or environment of
 * the request's Request object. A forward status is thrown as LocationForward, and an unknown
 * status as MARSHAL.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestHelper;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NVList;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.GIOP.ReplyStatusType_1_2;
import org.omg.GIOP.ReplyStatusTypeHelper;
import org.omg.IOP.ServiceContextListHelper;

class GIOP_1_0_ReplyProcessorImpl implements GIOPReplyProcessor
{
    /**
     * Per-ORB state shared with the other GIOP processors; here it supplies the ORB (to create Any
     * and Environment objects), the IOR manager and logging.
     */
    private GIOPPerORBState m_per_orb_state;
  
    // PUBLIC METHODS

    GIOP_1_0_ReplyProcessorImpl(GIOPPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;    
    }


    /**
     * Returns -1 whenever it returns normally; every reply outcome is instead stored in the
     * request or thrown. The stream must sit at the start of the reply header, because the service
     * context list is the first thing read.
     */
    public short process_reply(GIOPInStream instream,
                               ClientRequest request,
                               int primary_request_id,
                               GIOPCodeSetNegotiator codeset_negotiator)
        throws LocationForward
    {
        // Tell the negotiator that a reply has arrived.
        codeset_negotiator.reply_received(primary_request_id);

        // Reinterpret the ClientRequest as a ClientStreamRequest.
        ClientStreamRequest stream_request = null;
        // Narrowing is done only for streams-based input, so stream_request stays null on the
        // other path and is used only inside the streams-based branches below.
        if (instream.streams_based())
        {
            if (request == null)
            {
                // COMPLETED_MAYBE is used because a reply exists, so the server may already have
                // run the operation.
                throw new BAD_PARAM(1230242314, 
                                    CompletionStatus.COMPLETED_MAYBE);
            }

            try
            {
                stream_request = ClientStreamRequestHelper.narrow(request);
            }
            catch (BAD_PARAM bad_param)
            {
                // Replaces the minor code set by the helper with this processor's own code before
                // rethrowing.
                bad_param.minor = 1230242311;
                throw bad_param;
            }
        }


        // Read the reply contexts
        request.reply_contexts(ServiceContextListHelper.read(instream));
    

        // Read the request id
        int unmarshalled_request_id = instream.read_ulong();

        // Read the reply status
        ReplyStatusType_1_2 reply_status = ReplyStatusTypeHelper.read(instream);
        // Logged before the status is checked, so an invalid status is logged here and again in
        // the default case.
        m_per_orb_state.log_message(201,
                                    (short) 1,
                                    GIOPEventMessages.REPLY_MSG,
                                    GIOPEventMessages.message_direction(true),
                                    reply_status.value(),
                                    unmarshalled_request_id);


        // Handle the invocation based on the value of the reply status
        switch (reply_status.value())
        {
            case ReplyStatusType_1_2._NO_EXCEPTION:
                // Copy the return value
                if (!instream.streams_based())
                {
                    // A tk_null return type has no bytes on the wire, so nothing is read for it;
                    // reading anyway would consume the bytes of the first out argument.
                    if (request.request().return_value().type().kind() != TCKind.tk_null)
                    {
                        request.request().return_value().read_value(instream, 
                                                                    request.request().return_value().type());
                    }

                    // Copy the out and inout parameters from the stream
                    NVList arguments = request.request().arguments();
                    if (arguments != null)
                    {
                        try
                        {
                            // Reads out and inout values in declaration order, skipping ARG_IN
                            // items, which matches the wire layout; for example, with (in a, out
                            // b, inout c) the stream holds the return value, then b, then c.
                            for (int i = 0; i < arguments.count(); i++)
                            {
                                if (arguments.item(i).flags() != ARG_IN.value)
                                {
                                    arguments.item(i).value().read_value(instream, 
                                                                         arguments.item(i).value().type());
                                }
                            }
                        }
                        catch (Bounds bds)
                        {                                                     
                            // A Bounds from item(i) means the argument list and the loop index
                            // disagree, and it is reported as a marshaling failure.
                            throw new MARSHAL(1230242323, 
                                              CompletionStatus.COMPLETED_MAYBE);
                        }
                    }
                }
                else
                {
                    // On the streams path the stub decodes the results itself, so the stream is
                    // handed over unread.
                    stream_request.input_stream(instream);
                }

                break;
            
            case ReplyStatusType_1_2._USER_EXCEPTION:
            {
                // Peek the repository id of the exception from the incoming
                // stream.
                String exception_id = instream.peek_string();
                // The id is peeked, not read, so it stays on the stream: both read_value with an
                // exception TypeCode and ApplicationException expect to find the repository id at
                // the start of the exception.
                if (!instream.streams_based())
                {
                    // Search through the exceptions for one whose repository id 
                    // matches that which was unmarshalled.
                    ExceptionList exceptions = request.request().exceptions();
                    TypeCode exception_typecode = null;
                    // Linear search in which the first matching TypeCode wins; an entry whose id()
                    // throws counts as no match, and the search goes on.
                    for (int i = 0; i < exceptions.count(); i++)
                    {
                        try
                        {
                            if (exceptions.item(i).id().equals(exception_id))
                            {
                                exception_typecode = exceptions.item(i);
                                break;
                            }
                        } 
                        catch (Exception ex)
                        {
                            exception_typecode = null;
                        }               
                    }

                    // If the exception could not be found in the list then raise an
                    // UNKNOWN exception.  Otherwise populate the exception with its 
                    // values and raise it as a UserException.
                    Exception exception;
                    // An id the operation did not declare becomes UNKNOWN naming that id, and the
                    // exception body is left unread.
                    if (exception_typecode == null)
                    {
                        exception = 
                            new UNKNOWN(GIOPExceptionMessages.THE_EXCEPTION_MSG 
                                        + exception_id 
                                        + GIOPExceptionMessages.UNKNOWN_TO_THIS_OP_MSG);
                    }
                    else
                    {
                        // Construct the exception to be raised.
                        Any exception_any = m_per_orb_state.orb().create_any();
                        // Decodes the whole exception, repository id included, into the Any that
                        // UnknownUserException wraps.
                        exception_any.read_value(instream, exception_typecode);
                        exception = new UnknownUserException(exception_any);
                    }
                    // The exception is recorded in the request's environment rather than thrown,
                    // so the caller finds it there after the call.
                    request.request().env().exception(exception);
                }
                else
                {
                    // Construct the exception to be raised.
                    Environment env = m_per_orb_state.orb().create_environment();
                    // ApplicationException pairs the id with the stream, which is still positioned
                    // at the exception, so the stub can decode the typed exception itself.
                    env.exception(new ApplicationException(exception_id, instream));
                    stream_request.environment(env);
                }
            }
            break;

            case ReplyStatusType_1_2._SYSTEM_EXCEPTION:
            {
                // Read the exception off the stream
                SystemExceptionStreamable s_ex = 
                    new SystemExceptionStreamable();
                // The system exception is decoded before the branch, because both delivery paths
                // need the same value.
                s_ex._read(instream);

                if (!instream.streams_based())
                {
                    // Set it in the request.
                    request.request().env().exception(s_ex.value);
                }
                else
                {
                    // Construct the exception to be raised.
                    Environment env = m_per_orb_state.orb().create_environment();
                    env.exception(s_ex.value);
                    stream_request.environment(env);
                }
            }
            break;

            case ReplyStatusType_1_2._LOCATION_FORWARD:
            {  
                // Read the forward IOR off the stream
                IOR ior = m_per_orb_state.ior_manager().demarshal_ior(instream);  
                // Re-target the invocation using the forwarded reference 
                throw new LocationForward(ior, false);
            }
          
            // Any other status, including those defined only for later GIOP versions, is logged as
            // invalid and rejected.
            default:
            {
                m_per_orb_state.log_message(109,
		                            (short) 16,
		                            GIOPEventMessages.REPLY_INVALID_MSG,
		                            reply_status.value());
                throw new MARSHAL(1230242321,
                                  CompletionStatus.COMPLETED_MAYBE);
            }
       
        } 

        // Reached only after the no-exception, user-exception and system-exception cases, which
        // leave their results in the request.
        return -1; 
    }
    

    public String toString()
    {
        return "GIOP_1_0_ReplyProcessorImpl";
    }
 
}
