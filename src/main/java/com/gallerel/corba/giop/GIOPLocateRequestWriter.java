/*
 * Declares the single operation that builds a GIOP LocateRequest for an object key profile and
 * returns the marshalled out stream, given the version, interceptor chain, code-set negotiator and
 * deadline it needs.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.TimeBase.UtcT;

interface GIOPLocateRequestWriter
{
    OutStreamImpl write_locate_request(ObjectKeyProfile profile, 
                                       IOR ior,
                                       int request_id,
                                       int jit_delay,
                                       short policy_flags,
                                       int giop_version, 
                                       OutMessageInterceptor out_interceptor,
                                       GIOPCodeSetNegotiator code_set,
                                       UtcT message_end_time);
}
