package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;

//
//  GIOPReplyProcessor
//
/**
 * interface for GIOP reply processing
 *
 */
interface GIOPReplyProcessor
{
    //
    //  public methods
    //

    /**
     * process a reply
     *
     * @param p_inputStream input stream
     * @param p_client_request client request
     * @param service_id service id
     * @param p_code_set_negotiator code set negotiator
     * @return status
     * @exception LocationForward if the referenced object has moved
     */
    short process_reply(
        GIOPInStream p_inputStream,
        ClientRequest p_client_request,
        int service_id,
        GIOPCodeSetNegotiator p_code_set_negotiator)
        throws LocationForward;
}
