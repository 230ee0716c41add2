/*
 * Client interceptor for calls to objects served by a POA in this same ORB. Instead of marshalling
 * onto a transport, it builds a ColocServerRequest and dispatches it directly to the server
 * binding found from the profile's object key. invoke wraps a dynamic request's argument list in a
 * ColocOutStream and calls do_invoke with dice_args true. stream_pre_invoke creates the stream,
 * and stream_invoke passes it back with dice_args false. Each call waits for the server side to
 * finish, then turns forwarding outcomes into LocationForward.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.ObjectKeyProfileHelper;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptor;
import com.gallerel.corba.art.binding.ColocServerRequest;
import com.gallerel.corba.art.streamables.ColocOutStream;
import com.gallerel.corba.art.streamables.GenericOutputStream;
import com.gallerel.corba.art.streamables.GenericStreamable;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NVList;
import org.omg.CORBA.SystemException;

public class ColocClientInterceptor extends LocalObject 
    implements ClientStreamRequestInterceptor
{
    private static final String NAME = "POA_Coloc";
    private POAPerORBState m_orb_data; 

    public ColocClientInterceptor (POAPerORBState orb_data)
    {
        m_orb_data = orb_data;
    }

    public boolean collocated()
    {
        return true;
    }

    private void do_invoke (ClientRequest request,
                            GenericOutputStream out_stream,
                            boolean dice_args)
        throws LocationForward
    {
        // The profile is narrowed to an object-key profile, and its key selects the server binding
        // for this call.
        byte[] obj_key = ObjectKeyProfileHelper.narrow(request.profile()).object_key();
        ServerBinding binding = m_orb_data.binding_manager().start_server_invocation(obj_key);
        try
        {
            ColocServerRequest cs_request =
                new ColocServerRequest (m_orb_data.orb(),
                                        obj_key,
                                        request,
                                        binding,
                                        out_stream,
                                        dice_args);
  
            binding.dispatch_request(cs_request);

            // Blocks this client thread until the colocated request finishes, so the status read
            // below is final.
            cs_request.wait_for_completion();

            // Status values 1 to 3 need no further work. Values 4 and 5 both raise LocationForward
            // with the forward IOR and differ only in the boolean flag (false for 4, true for 5).
            // Any other value raises INTERNAL.
            switch (cs_request.status().value())
            {
                case 1:                
                case 2:
                case 3:
                {
                    // nothing left to do
                    break;
                }
                case 4:
                {
                    throw new LocationForward (cs_request.forward_ior(), false);
                }
                case 5:                    
                {
                    throw new LocationForward (cs_request.forward_ior(), true);
                }
                default:
                {
                    // coding error

                    throw new INTERNAL();
                }
            }
        }
        catch ( SystemException ex)
        {
            // LocationForward is not a SystemException and propagates to the caller. A system
            // exception, including the INTERNAL above, marks the invocation complete and is stored
            // in the request's environment instead of being thrown.
            binding.invocation_complete();

            request.request().env().exception(ex);
        }
    }

    public void invoke (ClientRequest request)
        throws LocationForward, 
               Rebind, 
               Retry
    {
        NVList list = request.request().arguments();
        GenericStreamable stream = new GenericStreamable(m_orb_data.orb());

        do_invoke (request,
                   new ColocOutStream(list, stream),
                   true);        
    }

    public String name()
    {
        return NAME;
    }
    
    /**
     * Returns null because nothing follows this interceptor; the factory supplies it only when it
     * is last in the chain.
     */
    public ClientInterceptor next_interceptor()
    {
        return null;
    }

    public ClientStreamRequest stream_invoke (OutStream out_stream)
        throws LocationForward, Rebind, Retry
    {
        // The cast assumes the stream came from stream_pre_invoke. Any other OutStream type raises
        // ClassCastException.
        ColocOutStream col_stream = (ColocOutStream)out_stream;
        ClientStreamRequest request = col_stream.get_stream_request();

        do_invoke (request,
                   col_stream,
                   false);

        // The same request that was wrapped in stream_pre_invoke, now completed or carrying an
        // exception in its environment.
        return request;
    }

    public OutStream stream_pre_invoke (ClientStreamRequest stream)
    {
        return new ColocOutStream(stream, m_orb_data.orb());
    }
}
