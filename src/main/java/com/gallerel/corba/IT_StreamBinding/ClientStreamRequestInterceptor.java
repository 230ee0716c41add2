/*
 * Declares a ClientRequestInterceptor with two stream operations. stream_pre_invoke maps a
 * ClientStreamRequest to an OutStream. stream_invoke maps an OutStream to a ClientStreamRequest
 * and may end in LocationForward, Rebind or Retry.
 */
package com.gallerel.corba.IT_StreamBinding;

import com.gallerel.corba.IT_Binding.ClientRequestInterceptor;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_CORBA.OutStream;

public interface ClientStreamRequestInterceptor extends ClientRequestInterceptor
{
    OutStream stream_pre_invoke( ClientStreamRequest request );

    ClientStreamRequest stream_invoke( OutStream out_stream )
        throws LocationForward, Rebind, Retry;
}
