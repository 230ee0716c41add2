/*
 * Extends the client request data with what a stream-based request needs. The operation name and
 * target object are fixed at construction, while the input stream and environment are set
 * afterwards through setters and read back unchanged. All other request state, including the proxy
 * binding lookups and service contexts, comes from ClientRequestImpl.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;

import org.omg.CORBA.Environment;
import org.omg.CORBA.Request;
import org.omg.TimeBase.UtcT;

/**
 * This class is an implementation of the ClientStreamRequest interface.
 * In addition to the ClientRequest data it carries the operation name,
 * the target object, the input stream and the environment.
 */
public class ClientStreamRequestImpl extends ClientRequestImpl implements ClientStreamRequest
{
    public ClientStreamRequestImpl
    (
        Request            request, 
        ProxyBinding       proxy_binding, 
        ThreadContext      thread_context, 
        boolean            response_expected, 
        String             operation_name, 
        org.omg.CORBA.Object target, 
        EffectivePolicySet policies, 
        UtcT               request_end_time, 
        UtcT               reply_end_time
   )
    {
        // The remaining arguments are passed to the superclass in its parameter order, which has
        // policies after response_expected.
        super
        (
            request, 
            proxy_binding, 
            thread_context, 
            response_expected, 
            policies, 
            request_end_time, 
            reply_end_time
        );
        
        m_operation_name = operation_name;
        m_target = target;
    }
    // ClientStreamRequestImpl()

    public org.omg.CORBA.Environment environment()
    {
        // Null until environment(Environment) has been called.
        return m_env;
    }
    // environment(..)

    public void environment(org.omg.CORBA.Environment env)
    {
        m_env = env;
    }
    // environment(..)

    public InStream input_stream()
    {
        // Null until input_stream(InStream) has been set.
        return m_input_stream;
    }
    // input_stream(..)

    public void input_stream(InStream input_stream)
    {
        // Stores the given stream reference as is; a later call replaces it.
        m_input_stream = input_stream;
    }
    // input_stream(..)

    public String operation_name()
    {
        return m_operation_name;
    }
    // operation_name(..)

    public org.omg.CORBA.Object target()
    {
        return m_target;
    }
    // target(..)

    public String toString()
    {
        return "ClientStreamRequestImpl";
    }
    // toString(..)

    private String m_operation_name;
    private InStream m_input_stream;
    private Environment m_env;
    private org.omg.CORBA.Object m_target;
}
