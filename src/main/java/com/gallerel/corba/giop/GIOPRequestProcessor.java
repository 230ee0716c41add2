package com.gallerel.corba.giop;

import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;

//
//  GIOPRequestProcessor
//
/**
 * interface for GIOP request processing
 *
 */
interface GIOPRequestProcessor
{
    //
    //  public methods
    //

    /**
     * process a request
     *
     * @param p_inputStream input stream
     * @param p_in_message_interceptor in interceptor
     * @param p_out_message_interceptor out interceptor
     * @param p_version GIOP version
     */
    void process_request(
        GIOPInStream p_inputStream,
        GIOPInMessageInterceptorImpl p_in_message_interceptor,
        OutMessageInterceptor p_out_message_interceptor,
        int p_version);
}
