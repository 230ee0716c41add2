/*
 * Marks message interceptors as a kind of binding interceptor without adding any operations.
 */
package com.gallerel.corba.IT_GIOP;

public abstract interface MessageInterceptor
  extends com.gallerel.corba.IT_Binding.Interceptor
{}
