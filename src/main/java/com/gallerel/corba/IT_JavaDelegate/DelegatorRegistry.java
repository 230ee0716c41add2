/*
 * CORBA object type with paired operations that add or remove a Delegator.
 */
package com.gallerel.corba.IT_JavaDelegate;

public interface DelegatorRegistry extends org.omg.CORBA.Object {
    void register_delegator (com.gallerel.corba.IT_JavaDelegate.Delegator obj);
    void unregister_delegator (com.gallerel.corba.IT_JavaDelegate.Delegator obj);
}
