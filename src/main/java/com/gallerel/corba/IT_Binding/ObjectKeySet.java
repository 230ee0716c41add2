/*
 * CORBA object interface with a single query: is this byte-array key in the set.
 */
package com.gallerel.corba.IT_Binding;

public interface ObjectKeySet extends org.omg.CORBA.Object
{
    public abstract boolean key_in_set(byte bytes[]);
}
