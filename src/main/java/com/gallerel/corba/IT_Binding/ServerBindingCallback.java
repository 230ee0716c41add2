/*
 * CORBA object interface with one notification, binding_inactive; ServerBinding.set_callback
 * accepts an object of this type.
 */
package com.gallerel.corba.IT_Binding;

public interface ServerBindingCallback extends org.omg.CORBA.Object
{
    public abstract void binding_inactive();
}
