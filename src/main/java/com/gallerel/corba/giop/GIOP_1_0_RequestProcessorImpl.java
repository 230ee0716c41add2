/*
 * Parses an incoming GIOP 1.0 or 1.1 Request header on the server side and dispatches the request.
 * process_request reads the service contexts, the request id and the response flag, then lets the
 * in-message interceptor allow, drop or refuse the request. It goes on to check the 1.1 reserved
 * bytes, read the object key and operation name, and skip the principal. Next it hands the
 * contexts to the code set negotiator, gets a binding for the object key, logs, and dispatches a
 * new GIOP_1_0_ServerStreamRequestImpl. Errors found while parsing the header are answered through
 * raise_exception, which writes a reply carrying the system exception.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.IOP.ServiceContext;
import org.omg.IOP.ServiceContextListHelper;

import java.util.Arrays;

class GIOP_1_0_RequestProcessorImpl implements GIOPRequestProcessor
{
    /**
     * Shared per-ORB state supplying the ORB, the binding manager and logging.
     */
    private GIOPPerORBState m_per_orb_state;


    // Reads the octets of a sequence, growing the buffer only as the
    // octets actually arrive on the stream.
    private static byte[] read_octet_sequence(GIOPInStream instream, int length)
    {
        // The first buffer is at most 1024 bytes, so a large length claimed on the wire allocates
        // no more than has arrived; for example, a length of 5000 grows through 1024, 2048 and
        // 4096 to 5000. A length of zero returns an empty array without reading.
        byte[] octets = new byte[Math.min(length, 1024)];
        int read = 0;
        while (read < length)
        {
            // The buffer grows only once full, doubling each time but never past length; the long
            // arithmetic stops 2 * octets.length from overflowing int.
            if (read == octets.length)
            {
                octets = Arrays.copyOf(octets,
                                       (int) Math.min((long) length, 2L * octets.length));
            }
            instream.read_octet_array(octets, read, octets.length - read);
            // read_octet_array was asked for exactly the remaining space, so after it returns the
            // buffer is counted as filled.
            read = octets.length;
        }
        return octets;
    }


    // PRIVATE METHODS

    private void raise_exception(SystemException exception,
                                 GIOPInStream instream,
                                 int request_id,
                                 boolean oneway,
                                 GIOPInMessageInterceptorImpl giop_in_interceptor, 
                                 OutMessageInterceptor out_binding_mgr)                                 
    {
        // Prime System exception
	exception.completed = CompletionStatus.COMPLETED_NO;
        
        // Populate an ANY with the system exception
        Any any = m_per_orb_state.orb().create_any();
        // Wrapping the exception in a Streamable lets the Any carry it to set_exception.
        any.insert_Streamable(new SystemExceptionStreamable(exception));

        // Create a ServerRequest so that we can associate the system
        // exception with it, and so get the system exception written
        // onto an outgoing stream.
        GIOP_1_0_ServerStreamRequestImpl invocation = 
            new GIOP_1_0_ServerStreamRequestImpl(m_per_orb_state, 
	                                         null, // server binding
                                                 instream, 
                                                 giop_in_interceptor, 
                                                 out_binding_mgr,     
                                                 request_id,  
                                                 oneway,  
                                                 null, // object key
	                                         null, // operation name
                                                 null); // contexts

        // The request is built without a binding, key, operation name or contexts, because parsing
        // stopped before those were trusted. Only the request id and the oneway flag route the
        // reply.
        invocation.set_exception(any, true);
	       
        // Marshal the output arguments (in this case, just the exception).
        invocation.write_outputs();


        // Complete the invocation.
        invocation.complete();
    }


    // PUBLIC METHODS

    public GIOP_1_0_RequestProcessorImpl(GIOPPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;

    }

    
    public void process_request(GIOPInStream instream, 
                                GIOPInMessageInterceptorImpl giop_in_interceptor, 
                                OutMessageInterceptor out_binding_mgr,
	                        int message_size)

    {
        // Unmarshal the request message.
        ServiceContext[] service_contexts = null;
        // These defaults are what raise_exception receives if unmarshaling fails before the fields
        // are read; a failure on the request id, for example, replies with id 0 and oneway false.
        int request_id = 0;
        boolean oneway = false;  
        String operation_name = null;
        byte object_key[] = null;  
        
        try
        {
      
            // Unmarshal the service contexts.
            service_contexts = ServiceContextListHelper.read(instream);

            // Unmarshal the request header.
            request_id = instream.read_ulong();
            // The wire carries response_expected, so oneway is its negation.
            oneway = !instream.read_boolean();      // response_expected
              
            // The interceptor's verdict: 1 drops the request silently, 2 answers with TRANSIENT, 3
            // answers with OBJ_ADAPTER, and any other value lets parsing continue.
            switch (giop_in_interceptor.server_request_begin())
            {
                case 1:
                    return;
                    
                case 2:
                {
                    raise_exception(new TRANSIENT(1230242308, CompletionStatus.COMPLETED_NO), 
		                    instream,
                                    request_id,
                                    oneway, 
                                    giop_in_interceptor,
                                    out_binding_mgr);
		    return;
                }
                    
                case 3:
                {
	            raise_exception(new OBJ_ADAPTER(1230242304, CompletionStatus.COMPLETED_NO), 
		                    instream,
                                    request_id,                     
                                    oneway,
                                    giop_in_interceptor,
                                    out_binding_mgr);
                    return;
                }
            }
              
            // GIOP 1.1 and later
            if (instream.version() >= 257)
            {
                // Check the GIOP 1.1 reserved bytes of the request header.
                if (!GIOPHelper.verify_request_header_1_1_reserved(instream))
                {
                    // Nonzero or malformed reserved bytes in a 1.1 header are answered with
                    // MARSHAL rather than parsed further.
                    raise_exception(new MARSHAL(1230242310, 
                                                CompletionStatus.COMPLETED_NO), 
                                    instream,     
                                    request_id,  
                                    oneway,  
				    giop_in_interceptor,
                                    out_binding_mgr);
		    return;
                }
            }   

            // unmarshal the object_key
            int key_length = instream.read_ulong();
            // read_ulong returns a Java int, so a wire length above 2147483647 shows up as
            // negative (0xFFFFFFFF reads as -1) and is rejected here, before any buffer is
            // allocated.
            if (key_length < 0)
            {
                raise_exception(new MARSHAL(1230242323, 
                                            CompletionStatus.COMPLETED_NO), 
                                instream,     
                                request_id,  
                                oneway,  
                                giop_in_interceptor,
                                out_binding_mgr);
                return;
            }
            object_key = read_octet_sequence(instream, key_length);

            // unmarshal the operation name
            operation_name = instream.read_string();

            // read and skip the unneeded principal field
            int requesting_principal_length = instream.read_ulong();
            // The principal octets are skipped, not stored; a zero or negative length skips
            // nothing.
            if (requesting_principal_length > 0)
            {
                instream.skip(requesting_principal_length);
            }
          
        }
        catch (MARSHAL marshal)
        {
            // A MARSHAL with this minor code ends processing without any reply. Every other
            // MARSHAL is answered as a reply, with completed forced to COMPLETED_NO by
            // raise_exception.
            if (marshal.minor == 1230242324)
            {
            	return;  
            }
            raise_exception(marshal,
                            instream,
                            request_id,
                            oneway,
                            giop_in_interceptor,
                            out_binding_mgr);
            return;
        }


        // Pass the service contexts to the codeset negotiator.
        giop_in_interceptor.codeset_negotiator().interpret_codeset_service_context(service_contexts,
                                                                                   message_size);

        // Locate the binding for this invocation.
        ServerBinding invocation_binding =
          m_per_orb_state.binding_manager().start_server_invocation(object_key);


        // Logged as an inbound request only after a binding has been found. The dispatched request
        // gets the whole parsed header, and the stream is left positioned just past the header for
        // the binding to read the body.
        m_per_orb_state.log_message(200,
		                    (short) 1,
		                    GIOPEventMessages.REQUEST_MSG,
		                    GIOPEventMessages.message_direction(true),
		                    GIOPEventMessages.response_expected(!oneway),
		                    operation_name,
                                    request_id);

        // Dispatch the request.
        invocation_binding.dispatch_request(new GIOP_1_0_ServerStreamRequestImpl(m_per_orb_state,
                                                                                 invocation_binding,
                                                                                 instream, 
                                                                                 giop_in_interceptor,
                                                                                 out_binding_mgr, 
                                                                                 request_id, 
                                                                                 oneway,  
						                 object_key,
                                                                                 operation_name,
                                                                                 service_contexts)); 
    }


    public String toString()
    {
        return "GIOP_1_0_RequestProcessorImpl";
    }
              
}
