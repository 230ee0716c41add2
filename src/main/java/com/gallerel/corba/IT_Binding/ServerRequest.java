package com.gallerel.corba.IT_Binding;

/**
 * This interface represents a server-side invocation request for which
 * a reply is expected.  It supports the immediate return of invocation
 * control to the ORB at any stage of the invocation handling.
 *
 */
public interface ServerRequest extends ServerRequestData, ServerRequestCallback {
}
