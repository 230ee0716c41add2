package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.art.cdr.OutStreamImpl;

//
//  GIOPRequestWriter
//
/**
 * interface for GIOP request writing
 *
 */
interface GIOPRequestWriter
{
    //
    //  public methods
    //

    /**
     * write the request body
     *
     * @param client_request the client request
     * @param bos output stream
     */
    void write_request_body(
        ClientRequest client_request,
        OutStreamImpl     bos);


    /**
     * write the interceptor chain portion of the request header and
     * return the stream with it already written. this stream will be
     * later handed to write_request_body in order to complete the request.
     *
     * @param client_request the client request
     * @param request_id  the request id
     * @param flags       the flags
     * @param object_id   the object id
     * @param should_release_entity whether the entity should be released
     * @param request_approximate_size approximate size of the request, for buffering purposes
     * @param m_out_interceptor the out message interceptor
     * @param p_codeset_negotiator code set negotiator
     * @return valid output stream for the rest of the request
     */
    OutStreamImpl write_request_header(
        ClientRequest client_request,
        int request_id,
        byte flags,
        short object_id,
        boolean should_release_entity,
        int request_approximate_size,
        OutMessageInterceptor m_out_interceptor,
        GIOPCodeSetNegotiator  p_codeset_negotiator);
}
