/*
 * Server request interceptor that answers every invocation with a COMM_FAILURE system exception
 * marked COMPLETED_NO, and answers every locate request by marking the object present. It names no
 * interceptor to follow it.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerLocateRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

class PersistentPOAInterceptor
    extends LocalObject
    implements ServerRequestInterceptor
{
    private static final String PERSISTENT_POA_INTERCEPTOR_NAME = 
        "PersistentPOA";

    public void invoke(ServerRequestData srd, 
                       ServerRequestCallback src)
    {
        //
        // Create raw IIOP CORBA system exception
        // via a streamable and send it.
        final COMM_FAILURE sysex =
           new COMM_FAILURE(1230243072, CompletionStatus.COMPLETED_NO);
        // ORB.init() with no arguments returns the singleton ORB, used here only to create the Any
        // that carries the exception.
        final Any any = ORB.init().create_any();
        any.insert_Streamable(new SystemExceptionStreamable(sysex));
        // Sets the exception reply first, then calls write_outputs and complete on the callback;
        // locate uses the same two calls after setting its reply.
        srd.set_exception(any, true);
        src.write_outputs();
        src.complete();
    }

    public void locate(ServerLocateRequestData srd,
                       ServerRequestCallback     src)
    {
        srd.set_object_here();
        src.write_outputs();
        src.complete();
    }

    public java.lang.String name()
    {
        return PERSISTENT_POA_INTERCEPTOR_NAME;
    }

    public ServerRequestInterceptor next_interceptor()
    {
        // Returns null, so this interceptor names no interceptor after it.
        return null;
    }

    public java.lang.String toString()
    {
        return "PersistentPOAInterceptor";
    }
}
