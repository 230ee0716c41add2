/*
 * Declares a ServerRequestData that also gives read-only access to the request InStream, the reply
 * OutStream and a ResponseHandler, the portable CORBA factory for reply streams.
 */
package com.gallerel.corba.IT_StreamBinding;

import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;

import org.omg.CORBA.portable.ResponseHandler;

public interface ServerStreamRequestData extends ServerRequestData
{
    // Attributes
    InStream  request_stream();  
    OutStream reply_stream();
	ResponseHandler response_handler();

}
