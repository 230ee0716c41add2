/*
 * Declares a ClientRequest that also exposes a settable Environment and InStream, together with a
 * read-only operation name and target object.
 */
package com.gallerel.corba.IT_StreamBinding;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_CORBA.InStream;

import org.omg.CORBA.Environment;

public interface ClientStreamRequest extends ClientRequest
{
    // Attributes
    Environment environment();
    void environment( Environment value );

    InStream input_stream();
    void input_stream( InStream value );

    String operation_name();

    org.omg.CORBA.Object target();
}
