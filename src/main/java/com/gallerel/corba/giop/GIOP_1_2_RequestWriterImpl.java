/*
 * Marshals an outgoing GIOP 1.2 Request in two calls on the same stream. write_request_header
 * creates the output stream, writes the header and service contexts, and returns the stream;
 * write_request_body then appends the DII arguments. The header carries the request id, response
 * flags, three reserved octets, the target address chosen by the disposition format, the operation
 * name, and the service context list with the codeset context added at its end. Both steps read
 * from the ClientRequest, and the body step uses its DII request.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.ObjectKeyProfileHelper;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.Bounds;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NVList;
import org.omg.GIOP.MsgType_1_1;
import org.omg.IOP.ServiceContext;
import org.omg.IOP.ServiceContextHelper;

/**
 * Implementation of GIOPRequestWriter for GIOP 1.2 that performs
 * final processing of a request structure and writes the GIOP
 * header for it into an OutStream.
 */
class GIOP_1_2_RequestWriterImpl implements GIOPRequestWriter
{
    public GIOP_1_2_RequestWriterImpl(GIOPPerORBState per_orb_state)
        {m_per_orb_state = per_orb_state;}

////////////////////////////////////////////////////////////////////////
//
//  Operations from Object
//
////////////////////////////////////////////////////////////////////////

    public String toString()
        {return "GIOP_1_2_RequestWriterImpl";}

    /**
     * Only arguments not flagged ARG_OUT are written, in NVList order, with a single 8-byte
     * alignment before the first one. With a null list or only out arguments, nothing is written,
     * not even padding. For example, [out, in, inout] aligns once, then writes item 1 and item 2.
     */
    public void write_request_body(ClientRequest request, OutStreamImpl out_stream)
    {
	NVList request_arguments = request.request().arguments();
        boolean is_aligned = false;

	// Write the arguments
	try
	{
            if(request_arguments != null)
            {
		int i;
	        for(i = 0; i < request_arguments.count(); i++)
	        {
		    // If the flag is ARG_OUT then this parm doen't need to be written.
		    if(request_arguments.item(i).flags() != org.omg.CORBA.ARG_OUT.value)
		    {
                        if(!is_aligned)
                        {
                            out_stream.align_on_8_boundary();
                            is_aligned = true;
                        }
		        request_arguments.item(i).value().write_value(out_stream);
		    }
	        }
            }
	}
	catch(Bounds ex)
	{
	    // A Bounds from item() is reported as MARSHAL, marked as not completed.
	    throw new MARSHAL(1230242323, CompletionStatus.COMPLETED_NO);
	}
    }

    public OutStreamImpl write_request_header(ClientRequest                r,
                                              int                          request_id,
					      byte                         response_flags,
					      short                        target_disposition_format,
					      boolean                      request_is_delayed,
					      int                          major_version,
					      OutMessageInterceptor        out_msg_interceptor,
					      GIOPCodeSetNegotiator        codeset_negotiator)
    {
        // request_is_delayed fills the stream's response_expected slot. When it is true, the
        // stream sets flag value 2 in the flags it passes to the interceptor's new_buffer.
        OutStreamImpl out_stream = new GIOP_1_2_OutStreamImpl(m_per_orb_state,
                                                              MsgType_1_1.Request,
                                                              request_id,
                                                              request_is_delayed,
                                                              out_msg_interceptor,
                                                              codeset_negotiator,
                                                              r.request_end_time());

        out_stream.write_ulong(request_id);

	out_stream.write_octet(response_flags);

        // Writes the three reserved octets that GIOP_1_2_RequestProcessorImpl checks on the
        // receiving side.
        GIOPHelper.write_request_header_1_1_reserved(out_stream);

        // Write the target address, discriminated by the addressing disposition.
        out_stream.write_short(target_disposition_format);
        // Arms 0 and 1 narrow r.profile() to ObjectKeyProfile, so the profile has to be of that
        // kind. Arm 2 sends the profile index followed by the whole IOR.
        switch(target_disposition_format)
        {
            case 0:
                    ObjectKeyProfileHelper.narrow(r.profile()).marshal_object_key(out_stream);
                    break;
    	    case 1:
            {
                out_stream.write_ulong(r.profile().tag());
                ObjectKeyProfileHelper.narrow(r.profile()).marshal_octets(out_stream);
    		    break;
            }
    	    case 2:
            {
                out_stream.write_ulong(r.profile_index());
                r.ior().marshal(out_stream);
    		    break;
            }
    	    default:
    		    // Wrong Target Address Format - should not get this.
    		    break;
    	}

        String operation;
        // A DII request carries the operation in request(). Otherwise r is cast to
        // ClientStreamRequest to get its operation name.
        if(r.request() != null)
            {operation = r.request().operation();}
        else
            {operation = ((ClientStreamRequest) r).operation_name();}

	out_stream.write_string(operation);
	// Principal removed from 1.2 spec.

        ServiceContext codeset_service_context =
            codeset_negotiator.get_codeset_service_context(major_version);

        // The count must match the contexts written below. For example, two request contexts plus
        // a codeset context write 3, and the codeset context follows the other two.
        out_stream.write_ulong(
            (r.request_contexts() != null ? r.request_contexts().length : 0) +
            (codeset_service_context != null ? 1 : 0)
        );

        if(r.request_contexts() != null)
	    {
            for(int i = 0; i < r.request_contexts().length; i++)
                {ServiceContextHelper.write(out_stream, r.request_contexts()[i]);}
        }

        if(codeset_service_context != null)
            {ServiceContextHelper.write(out_stream, codeset_service_context);}

        // The log uses r.response_expected() rather than decoding response_flags.
        m_per_orb_state.log_message(
            200,
            (short)1,
            GIOPEventMessages.REQUEST_MSG,
            GIOPEventMessages.message_direction(false),
            GIOPEventMessages.response_expected(r.response_expected()),
            operation,
            request_id
        );

	// The arguments are written separately by write_request_body.
        return out_stream;
    }

////////////////////////////////////////////////////////////////////////
//
//  Private data
//
////////////////////////////////////////////////////////////////////////

    private GIOPPerORBState  m_per_orb_state;
}
