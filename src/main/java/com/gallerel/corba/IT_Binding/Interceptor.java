/*
 * Base CORBA object interface for interceptors; its single operation returns a name string.
 */
package com.gallerel.corba.IT_Binding;

public interface Interceptor extends org.omg.CORBA.Object {
    String name(); 
}
