/*
 * Extends the standard interceptor RequestInfo with UtcT end-time queries for the request and the
 * reply.
 */
package com.gallerel.corba.IT_PortableInterceptor;

import org.omg.TimeBase.UtcT;

public interface RequestInfo extends org.omg.PortableInterceptor.RequestInfo
{
    UtcT reply_end_time();
    UtcT request_end_time();
} // interface RequestInfo
