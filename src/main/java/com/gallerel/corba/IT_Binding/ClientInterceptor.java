/*
 * Extends Interceptor with a link to the next client interceptor, so interceptors form a chain,
 * plus a collocated flag.
 */
package com.gallerel.corba.IT_Binding;

public interface ClientInterceptor extends Interceptor {
    ClientInterceptor next_interceptor();
    boolean collocated();
}
