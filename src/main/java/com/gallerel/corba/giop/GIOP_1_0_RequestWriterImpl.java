/*
 * Writes the header and body of an outgoing client Request message in GIOP 1.0 or 1.1 layout.
 * write_request_header creates a version-specific output stream and writes the fields in wire
 * order: service contexts (the request's own plus an optional code set context), request id,
 * response flag, the 1.1 reserved bytes, object key, operation name and principal. It returns that
 * stream, and write_request_body then appends the argument values of the request's Request object
 * to it.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;
import com.gallerel.corba.IT_IOR.ObjectKeyProfileHelper;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NVList;
import org.omg.GIOP.MsgType_1_1;
import org.omg.IOP.ServiceContext;
import org.omg.IOP.ServiceContextHelper;

class GIOP_1_0_RequestWriterImpl implements GIOPRequestWriter
{
    private GIOPPerORBState m_per_orb_state;

    public GIOP_1_0_RequestWriterImpl(GIOPPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
    }


    public OutStreamImpl write_request_header(ClientRequest request, 
                                              int new_request_id, 
                                              byte binding_priority,
                                              short flags,
                                              boolean is_alt_stream, 
                                              int requested_giop_version,
					      OutMessageInterceptor out_binding_mgr,
                                              GIOPCodeSetNegotiator codeset_negotiator)
        
    {        
        // Create an output stream.
        OutStreamImpl out_stream = null;
        // Only versions 256 and 257 are handled; the version also decides below whether the
        // reserved bytes are written.
        switch (requested_giop_version)
        {
            case 256: // GIOP 1.0
            {
                // The 1.0 stream takes no code set negotiator, while the 1.1 stream is given one.
                out_stream = new GIOP_1_0_OutStreamImpl(m_per_orb_state, 
		                                        MsgType_1_1.Request,
                                                        new_request_id, 
						        out_binding_mgr,
		                                        request.request_end_time());

            }
            break;
                
            case 257: // GIOP 1.1
            {
                out_stream = new GIOP_1_1_OutStreamImpl(m_per_orb_state, 
		                                        MsgType_1_1.Request,	      
                                                        new_request_id, 
						        out_binding_mgr,
                                                        codeset_negotiator,
		                                        request.request_end_time());
            }
            break;
        }
         
        // Add any codeset service contexts to the request contexts
        ServiceContext codeset_context = 
                codeset_negotiator.get_codeset_service_context(requested_giop_version);
        
        // The count precedes the entries as a CDR sequence length, so it must include the optional
        // code set context; for example, two request contexts plus a code set context gives 3.
        int total_contexts = 
            ((request.request_contexts() != null)?request.request_contexts().length:0)
            + ((codeset_context != null)?1:0);

	out_stream.write_ulong(total_contexts);
	
	if (request.request_contexts() != null)
	{
	    for (int i = 0; i < request.request_contexts().length; i++)
	    {
		ServiceContextHelper.write(out_stream, 
					   request.request_contexts()[i]);
            }
	}
	
	// Add codeset service context if there is one.
	if(codeset_context != null)
	{
	    ServiceContextHelper.write(out_stream, codeset_context);
	}		    
         
	// Write the request id.
	out_stream.write_ulong(new_request_id);

	// Write the response expected flag.
	out_stream.write_boolean(request.response_expected());

	// Write the reserved value if required.
	if (requested_giop_version == 257)
	{
	    // The reserved field exists only in the 1.1 request header, so a 1.0 header goes straight
	    // from the response flag to the object key.
	    GIOPHelper.write_request_header_1_1_reserved(out_stream);
        }

	// Write the special object key
	ObjectKeyProfile profile = ObjectKeyProfileHelper.narrow(request.profile());
	// The request's profile must narrow to ObjectKeyProfile, which writes the object key itself.
	profile.marshal_object_key(out_stream);
	   
	// Write the operation name.
	String operation_name = null;
	// A request with no Request object is treated as a ClientStreamRequest, and its operation name
	// is taken from there.
	if (request.request() != null)
	{            	   
	    operation_name = request.request().operation();
	}
	else
	{            
	    operation_name = ((ClientStreamRequest)request).operation_name();
	}
	out_stream.write_string(operation_name);

	// Log the request
	m_per_orb_state.log_message(200,
	          	            (short) 1,
		                    GIOPEventMessages.REQUEST_MSG,
		                    GIOPEventMessages.message_direction(false),
		                    GIOPEventMessages.response_expected(request.response_expected()),
		                    operation_name,
                                    new_request_id);

	// Write the clients principal
	if (m_per_orb_state.send_principal())
	{
            // The principal goes out as an octet sequence, length first; when principals are not
            // sent, the zero written below keeps the field present as an empty sequence.
            byte[] principal_bytes =
                m_per_orb_state.requesting_principal(request.thread_context());
            out_stream.write_ulong(principal_bytes.length);
            out_stream.write_octet_array(principal_bytes, 0, principal_bytes.length);
	}
	else
	{
	    // requesting principal
	    out_stream.write_ulong(0);
	}
	   
	return out_stream;
    }
    
    /**
     * Uses request.request(), so it serves only requests that carry a Request object, and it
     * expects the stream returned by write_request_header.
     */
    public void write_request_body(ClientRequest request, OutStreamImpl out_stream)
    {
        // Write all arguments that are not out-only
        NVList arguments = request.request().arguments();
 
        if (arguments != null)
        {
            try
            {
                for (int i = 0; i < arguments.count(); i++)
                {
                    // Out-only arguments are skipped, so in and inout values are written in
                    // declaration order.
                    if (arguments.item(i).flags() != ARG_OUT.value)
                    {    
                        arguments.item(i).value().write_value(out_stream);
		    }
                }
            }
            catch (Bounds bds)
            {                                                     
                // COMPLETED_NO is used because the message has not been sent yet.
                throw new MARSHAL(1230242323, 
                                  CompletionStatus.COMPLETED_NO);
            }    
        }  
    }


    public String toString()
    {
        return "GIOP_1_0_RequestWriterImpl";
    }

}
