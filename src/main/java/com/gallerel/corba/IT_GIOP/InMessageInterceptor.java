/*
 * Declares the inbound message interceptor callbacks: receiving a message buffer together with an
 * outbound interceptor, plus notifications for protocol error, close, unbind, reap and endpoint
 * state.
 */
package com.gallerel.corba.IT_GIOP;

public abstract interface InMessageInterceptor
  extends com.gallerel.corba.IT_GIOP.MessageInterceptor
{
  public abstract boolean recv_message(com.gallerel.corba.IT_GIOP.Buffer buffer, com.gallerel.corba.IT_GIOP.OutMessageInterceptor out_interceptor);
  public abstract void protocol_error();
  public abstract void closed(com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage.CloseState close_state);
  public abstract void unbind();
  public abstract void reap();
  public abstract void endpoint_state(com.gallerel.corba.IT_IOR.EndpointState endpoint_state);
  
}
