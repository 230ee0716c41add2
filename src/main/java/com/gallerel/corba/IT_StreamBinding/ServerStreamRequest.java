/*
 * Joins ServerRequest with the stream accessors of ServerStreamRequestData and adds no members of
 * its own.
 */
package com.gallerel.corba.IT_StreamBinding;

import com.gallerel.corba.IT_Binding.ServerRequest;

public interface ServerStreamRequest extends ServerRequest, ServerStreamRequestData
{
}
