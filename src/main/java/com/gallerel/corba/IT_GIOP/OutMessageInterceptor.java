/*
 * Declares the outbound message interceptor, which is also a client binding interceptor. It
 * registers and unregisters inbound interceptors and sends message buffers, with an optional wait
 * for the reply and a reply deadline. It also allocates new buffers by type byte, passing a
 * BufferMappingHolder alongside. Sending can raise Rebind or Retry.
 */
package com.gallerel.corba.IT_GIOP;

public abstract interface OutMessageInterceptor
  extends com.gallerel.corba.IT_GIOP.MessageInterceptor, com.gallerel.corba.IT_Binding.ClientInterceptor
{
  public abstract void register_interceptor(com.gallerel.corba.IT_GIOP.InMessageInterceptor in_interceptor);
  public abstract void unregister_interceptor(com.gallerel.corba.IT_GIOP.InMessageInterceptor in_interceptor);
  public abstract void proceed_next_message();
  public abstract boolean connection_oriented();
  public abstract boolean version(com.gallerel.corba.IT_IOR.ObjectKeyProfile profile, org.omg.GIOP.VersionHolder version);
  /**
   * The message is passed in a BufferHolder, so the callee can replace the caller's Buffer through
   * value.
   */
  public abstract void send_message(com.gallerel.corba.IT_GIOP.BufferHolder message, boolean wait_for_reply, org.omg.TimeBase.UtcT reply_deadline)
    throws com.gallerel.corba.IT_Binding.Rebind, com.gallerel.corba.IT_Binding.Retry;
  public abstract void populate_thread_context(com.gallerel.corba.IT_Binding.ThreadContext context);
  public abstract com.gallerel.corba.IT_GIOP.TransportInterceptor last_interceptor();
  public abstract int request_id();
  public abstract com.gallerel.corba.IT_GIOP.Buffer new_buffer(byte buffer_type, com.gallerel.corba.IT_GIOP.BufferMappingHolder buffer_mapping);
}
