/*
 * Operation-less CORBA object type, extended by VariableListener.
 */
package com.gallerel.corba.IT_Config;

public interface Listener extends org.omg.CORBA.Object
{
}
