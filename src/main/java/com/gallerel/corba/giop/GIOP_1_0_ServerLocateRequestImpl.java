/*
 * Represents one incoming GIOP 1.0 or 1.1 LocateRequest on the server side. Status starts as
 * LOCATE_IN_PROGRESS. The binding then records its answer through set_object_here,
 * set_unknown_object, set_forward_ior or set_exception, each of which overwrites the status.
 * write_outputs encodes a LocateReply from that status in the request's own GIOP version. complete
 * then tells the in-message interceptor and the binding that the request has finished. The thread
 * context is created at construction and filled by the outgoing interceptor.
 */
package com.gallerel.corba.giop;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerLocateRequest;
import com.gallerel.corba.IT_Binding.ServerLocateRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.binding.ThreadContextImpl;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TRANSIENT;
import org.omg.GIOP.MsgType_1_1;

class GIOP_1_0_ServerLocateRequestImpl extends LocalObject
    implements ServerLocateRequest
{
    private int m_request_id;
    private ServerBinding m_server_binding;
    private GIOPPerORBState m_per_orb_state;
    private ThreadContext m_thread_context;
    /**
     * Read by write_outputs to pick the LocateReply status; a later setter call replaces an
     * earlier one.
     */
    private ServerLocateRequestStatus m_status;
    private byte[] m_object_key;
    private GIOPInStream m_instream;
    private GIOPInMessageInterceptorImpl m_giop_in_interceptor;
    private OutMessageInterceptor m_next_out_interceptor;
    /**
     * Set only by set_exception and returned by except(); write_outputs writes only a status for
     * it.
     */
    private Any m_except;
    /**
     * Marshaled after the status only for the two forward statuses.
     */
    private IOR m_forward_ior;



    // PUBLIC METHODS

    public GIOP_1_0_ServerLocateRequestImpl(GIOPPerORBState per_orb_state,
                                            ServerBinding server_binding,
                                            GIOPInStream instream,
                                            GIOPInMessageInterceptorImpl giop_in_interceptor,
                                            OutMessageInterceptor next_out_interceptor,
                                            int request_id,
                                            byte[] object_key)
    {
        m_per_orb_state           = per_orb_state;
        m_server_binding          = server_binding;
        m_instream                = instream;
        m_giop_in_interceptor     = giop_in_interceptor;	
        m_next_out_interceptor    = next_out_interceptor;
        m_request_id              = request_id;
        m_object_key              = object_key;
      
        m_thread_context = new ThreadContextImpl(m_per_orb_state.orb(), false);

        m_status = ServerLocateRequestStatus.LOCATE_IN_PROGRESS;

        // populate thread context
        m_next_out_interceptor.populate_thread_context(m_thread_context);
    }


    public void complete()
    {
        // The interceptor is told of completion before the binding.
        m_giop_in_interceptor.request_complete(m_request_id);
        
        m_server_binding.invocation_complete();
    }


    public Any except()
    {
        return m_except;
    }


    public IOR forward_ior()
    {
        return m_forward_ior;
    }


    public byte[] object_key()
    {
	return m_object_key;
    }


    public ORB orb()
    {
          return m_per_orb_state.orb();
    }


    public EffectivePolicySet policies()
    {
        return m_server_binding.policies();
    }


    /**
     * A LocateRequest carries nothing after the header that its caller has already parsed, so
     * there are no inputs to read.
     */
    public void read_inputs()
    {
        // Nothing            
    }
    

    public void set_exception(Any exception)
    {
        // Only Anys holding an exception TypeCode are accepted; anything else is rejected before
        // any state changes.
        if (exception.type().kind() != TCKind.tk_except)
        {
            throw new BAD_PARAM(1230242312,
                                CompletionStatus.COMPLETED_MAYBE);        
        }

        m_except = exception;
        m_status = ServerLocateRequestStatus.LOCATE_SYSTEM_EXCEPTION;
    }


    public void set_forward_ior(IOR forward_ior, boolean permanent)
    {
        m_forward_ior = forward_ior;
        // The permanent flag picks between the two forward statuses; write_outputs encodes both
        // the same way.
        m_status = permanent ? ServerLocateRequestStatus.LOCATE_OBJECT_FORWARD_PERM
                             : ServerLocateRequestStatus.LOCATE_OBJECT_FORWARD;
    }


    public void set_object_here()
    {
        m_status = ServerLocateRequestStatus.LOCATE_OBJECT_HERE;
    }


    public void set_unknown_object()
    {
        m_status = ServerLocateRequestStatus.LOCATE_UNKNOWN_OBJECT;
    }


    public ServerLocateRequestStatus status()
    {
	return m_status;
    }

 
    public ThreadContext thread_context() 
    {
        return m_thread_context;
    }


    public String toString()
    {
        return "GIOP_1_0_ServerLocateRequestImpl";
    }


    public void write_outputs()
    {
        // No reply is written while the incoming stream is in state 2
        if (m_instream.state() == 2)
	{
	    return;
       	}

        // Create the appropriate stream according to the requested version.
        OutStreamImpl out_stream = null;
        // The reply uses the same GIOP version as the incoming request.
        switch (m_instream.version())
        {
            case 256: // GIOP 1.0
            {
                out_stream = new GIOP_1_0_OutStreamImpl(m_per_orb_state, 
                                                        MsgType_1_1.LocateReply, 
                                                        m_request_id, 
					                m_next_out_interceptor,
		                                        UTCUtility.INFINITE_TIME);
            }
            break;
            case 257: // GIOP 1.1
            {
                out_stream = new GIOP_1_1_OutStreamImpl(m_per_orb_state, 
                                                        MsgType_1_1.LocateReply, 
                                                        m_request_id, 
					                m_next_out_interceptor,
					                m_giop_in_interceptor.codeset_negotiator(),
		                                        UTCUtility.INFINITE_TIME);
            }
            break;
        }

        // Write the request id.
        out_stream.write_ulong(m_request_id);

        // Stays Integer.MAX_VALUE only for a status outside the cases below, such as
        // LOCATE_IN_PROGRESS. Then only the request id is written, and the log shows that
        // sentinel.
        int reply_status = Integer.MAX_VALUE;
        // Write the LocateReply
        switch(m_status.value())
        {
            // Status values 2 and 5 both produce reply status 1, and values 3 and 4 both produce 2
            // followed by the forward IOR.
            case 1:  
                reply_status = 0;
                out_stream.write_ulong(reply_status);  
            break;
          
            case 2:
                reply_status = 1;
                out_stream.write_ulong(reply_status);
            break;
          
            case 3:
            case 4:
                reply_status = 2;
                out_stream.write_ulong(reply_status);            
                m_forward_ior.marshal(out_stream);
            break;

            case 5:
                reply_status = 1;
                out_stream.write_ulong(reply_status);
            break;
        }

        // Logged as an outbound message, before the flush, so the reply is logged even if sending
        // it fails.
        m_per_orb_state.log_message(204,
	                            (short) 1,
		                    GIOPEventMessages.LOCATE_REPLY_MSG,
		                    GIOPEventMessages.message_direction(false),
		                    reply_status,
		                    m_request_id);

        // The LocateReply leaves only when flushed; nothing reaches the transport before this
        // point.
        try
        {
          // Force the marshaled bytes to the transport
          out_stream.flush(); 
        }
        // Failures to flush are ignored.
        catch (TRANSIENT exception)
        {
        }
    }

}
