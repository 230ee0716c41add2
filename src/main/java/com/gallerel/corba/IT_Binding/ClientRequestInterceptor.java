/*
 * Adds invoke, which takes a ClientRequest and may raise LocationForward, Rebind or Retry.
 */
package com.gallerel.corba.IT_Binding;

public interface ClientRequestInterceptor extends ClientInterceptor {
    void invoke(ClientRequest a_request) throws LocationForward, Rebind, Retry;
}
