package com.gallerel.corba.IT_Binding;

/**
 * This interface is a callback object that receives details of a request in flight.
 *
 */
public interface ServerRequestInterceptor extends Interceptor {
    /**
     * Allows special 'return immediately' processing of a bind reply before the
     *  request and reply forward through the entire interceptor chain.
     */
    public void locate(ServerLocateRequestData info, ServerRequestCallback callback);
    
    /**
     * Invokes the servant within the context of an invocation.
     */
    public void invoke(ServerRequestData info, ServerRequestCallback callback);
    

    /**
     * The interceptor this one passes the request to in the chain. The factory sets it so each
     * element keeps its position in the chain.
     */
    public ServerRequestInterceptor next_interceptor();
}
