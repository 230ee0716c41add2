/*
 * Parses the body of a GIOP 1.2 Reply that follows the message header and delivers the outcome to
 * the client request that sent it. process_reply reads the request id, reply status and service
 * contexts, then branches on the status. Exceptions are stored in an environment rather than
 * thrown, and normal results go into the DII request's return value and out/inout arguments or are
 * handed as a stream to a stream-based request. Forwards are thrown as LocationForward. A
 * stream-based reply needs request to narrow to ClientStreamRequest, which is checked before the
 * stream is read. The return value is -1 unless the status is NEEDS_ADDRESSING_MODE.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestHelper;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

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

class GIOP_1_2_ReplyProcessorImpl implements GIOPReplyProcessor
{
    GIOP_1_2_ReplyProcessorImpl(GIOPPerORBState per_orb_state)
        {m_per_orb_state = per_orb_state;}

    public short process_reply(GIOPInStream           in_stream,
			       ClientRequest          request,
			       int                    bytes_read,
			       GIOPCodeSetNegotiator  codeset_negotiator)
        throws LocationForward
    {
	// This stays -1 on every path except NEEDS_ADDRESSING_MODE. For example, a server that wants
	// ReferenceAddr sends 2, and 2 is returned.
	short return_status = -1;

        // The negotiator is told the reply's byte count before any field is read.
        codeset_negotiator.reply_received(bytes_read);

        ClientStreamRequest client_stream_request = null;

        // Each stream-based branch below uses client_stream_request. A null request cannot be
        // narrowed, so it is refused with BAD_PARAM before anything is read.
        if(in_stream.streams_based())
        {
            if(request != null)
            {
                try
                {
                    client_stream_request = ClientStreamRequestHelper.narrow(request);
                }
                catch(BAD_PARAM ex)
                {
                    // The narrow failure is rethrown as the same exception, with its minor code
                    // replaced.
                    ex.minor = 1230242311;
                    throw ex;
                }
            }
            else
            {
                throw new BAD_PARAM(1230242314,
                                    CompletionStatus.COMPLETED_MAYBE);
            }
        }

	// Read the request id.
	int request_id = in_stream.read_ulong();

	// Read the reply status.
	ReplyStatusType_1_2 status = ReplyStatusTypeHelper.read(in_stream);

	// Read the service contexts
	request.reply_contexts(ServiceContextListHelper.read(in_stream));

        // Logged after the header fields are read, so the status and request id are available.
        m_per_orb_state.log_message(201,
                                    (short)1,
                                    GIOPEventMessages.REPLY_MSG,
                                    GIOPEventMessages.message_direction(true),
                                    status.value(),
                                    request_id);

	boolean was_aligned_on_8_boundary = false;

	// check the reply status.
	switch(status.value())
	{
        case ReplyStatusType_1_2._SYSTEM_EXCEPTION:
        {
            // GIOP 1.2 aligns the reply body on an 8-byte boundary, so each branch that reads a
            // body aligns first. Here the body is the marshalled system exception.
            in_stream.align_on_8_boundary();
            was_aligned_on_8_boundary = true;

	    SystemExceptionStreamable system_exception = new SystemExceptionStreamable();
	    system_exception._read(in_stream);

            // A stream-based caller receives a new Environment holding the exception. A DII caller
            // has it set in its request's existing environment.
            if(in_stream.streams_based())
            {
                Environment env = m_per_orb_state.orb().create_environment();
                env.exception(system_exception.value);
                client_stream_request.environment(env);
            }
            else
            {
                // Set the exception into the passed in request's environment.
                request.request().env().exception(system_exception.value);
            }

	    break;
        }
        case ReplyStatusType_1_2._USER_EXCEPTION:
        {
            in_stream.align_on_8_boundary();
            was_aligned_on_8_boundary = true;

	    // Get the exception id (the rep id in the message)
	    String exception_id = in_stream.peek_string();

            // peek_string reads the repository id without consuming it. The id is therefore still
            // in the stream for ApplicationException or read_value, which read the whole exception
            // including the id.
            if(in_stream.streams_based())
            {
                Environment env = m_per_orb_state.orb().create_environment();
                ApplicationException application_exception =
                    new ApplicationException(exception_id, in_stream);

                env.exception(application_exception);

                client_stream_request.environment(env);
            }
            else
            {
                // Find the exception in the request's info.
                ExceptionList exceptions_list = request.request().exceptions();

	        // Get a typecode for the exception that matches this one. If there isn't one,
	        // the exception is unknown to this operation.
	        TypeCode exception_tc = null;
	        Exception es = null;
	        // Scans the operation's declared exceptions for a typecode whose id equals the
	        // repository id, and the first match wins. An item whose item() or id() throws is
	        // skipped, and exception_tc is reset to null.
	        for(int i = 0; i < exceptions_list.count(); i++)
	        {
	            try
	            {
                        if (exceptions_list.item(i).id().equals(exception_id)) {
                            exception_tc = exceptions_list.item(i);
                            break;
                        }
	            }
	            catch(Exception e)
	            {
	                exception_tc = null;
	            }
	        }

	        // An undeclared id becomes UNKNOWN with the id in its message, and its body is left
	        // unread. A declared id is read into an Any using the matched typecode and wrapped in
	        // UnknownUserException.
	        if(exception_tc == null)
	        {
                    es = new UNKNOWN(
                           GIOPExceptionMessages.THE_EXCEPTION_MSG +
                           exception_id +
                           GIOPExceptionMessages.UNKNOWN_TO_THIS_OP_MSG
                       );
	        }
	        else
	        {
                    // The user exception was found so get the value from the stream.
	            Any any = m_per_orb_state.orb().create_any();
		    any.read_value(in_stream, exception_tc);

	            es = new UnknownUserException(any);
	        }

                // As exceptions are not raised, set the exception in the current Request's env.
    	        request.request().env().exception(es);
    	    }

	    break;
        }
        case ReplyStatusType_1_2._NO_EXCEPTION:
        {
            if(!in_stream.streams_based())
            {
                boolean is_aligned = false;

                // A tk_null return type reads nothing. Alignment is then deferred to the first out
                // or inout argument; if there is none, no alignment happens at all.
                if(request.request().return_value().type().kind() != TCKind.tk_null)
                {
                    // Need to align.
                    in_stream.align_on_8_boundary();
                    is_aligned = true;
                    request.request().return_value().read_value(in_stream, request.request().return_value().type());
                }

                NVList arg_list = request.request().arguments();
                if(arg_list != null)
                {
		    //
		    // Now handle the returning parameters values if the "out" or "inout" flag is set
		    //

                    try
                    {
                        int i;
	                // Arguments are read in NVList order, skipping ARG_IN ones, so the reply must
	                // carry out and inout values in that order. For example, with a void return
	                // and arguments [in, out, inout], the stream aligns once, then reads item 1
	                // and then item 2.
	                for(i = 0; i < arg_list.count(); i++)
	                {
		            if(arg_list.item(i).flags() != org.omg.CORBA.ARG_IN.value)
		            {
                                if(!is_aligned)
                                {
                                    // Need to align.
                                    in_stream.align_on_8_boundary();
                                    is_aligned = true;
                                }
				arg_list.item(i).value().read_value(in_stream, arg_list.item(i).value().type());
			    }
	                }
                    }
	            catch(Bounds ex)
	            {
                        // A Bounds from item() is reported as MARSHAL, since the reply may already
                        // be partly consumed.
                        throw new MARSHAL(1230242323, CompletionStatus.COMPLETED_MAYBE);
	            }
	        }
            }
            else
            {
                try
                {
                    in_stream.align_on_8_boundary();
                }
                catch(MARSHAL ex)
                {
                    // If no alignment was necessary, it is ok to ignore the exception.
                    if(ex.minor != 1230242049)
                      {throw ex;}
                }
                // The stream-based request reads its results itself from in_stream, which is now
                // positioned at the aligned body.
                client_stream_request.input_stream(in_stream);
            }
            break;
        }
	case ReplyStatusType_1_2._LOCATION_FORWARD:
	{
	    // Need to re-bind to a different location.
	    // Read the new reference.
            in_stream.align_on_8_boundary();
            was_aligned_on_8_boundary = true;

	    // The new IOR is read from the aligned body and thrown, with false marking a non-permanent
	    // forward. This contrasts with LOCATION_FORWARD_PERM below.
	    IOR new_address = m_per_orb_state.ior_manager().demarshal_ior(in_stream);

	    throw new LocationForward(new_address, false);
        }
        case ReplyStatusType_1_2._LOCATION_FORWARD_PERM:
        {
            in_stream.align_on_8_boundary();
            was_aligned_on_8_boundary = true;

	    // The read is the same as for LOCATION_FORWARD; only the permanent flag on the thrown
	    // exception differs.
	    IOR new_address = m_per_orb_state.ior_manager().demarshal_ior(in_stream);

            //From 1.2 specification:
            //" A reply_status value of LOCATION_FORWARD_PERM is intended to permanently move the location of an object (e.g., due to server relocation)."
	    throw new LocationForward(new_address, true);
        }
        // The body here is just the short addressing disposition, read without 8-byte alignment.
        case ReplyStatusType_1_2._NEEDS_ADDRESSING_MODE:
        {
	    // Read the addressing disposition the server requires.
	    return_status = in_stream.read_short();
	    break;
        }
	default:
        {
	    // Cannot have a reply_status value other than the above.
            m_per_orb_state.log_message(109,
                                        (short)16,
                                        GIOPEventMessages.REPLY_INVALID_MSG,
                                        status.value());
            // Any status outside the handled values is logged and then refused with MARSHAL.
            throw new MARSHAL(1230242321, CompletionStatus.COMPLETED_MAYBE);
        }
	}

	return return_status;
    }

    public String toString()
        {return "GIOP_1_2_ReplyProcessorImpl";}

    private GIOPPerORBState             m_per_orb_state;
}
