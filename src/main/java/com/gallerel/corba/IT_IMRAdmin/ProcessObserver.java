/*
 * Combines ProcessObserverOperations with CORBA Object and IDLEntity into one remote interface
 * type.
 */
package com.gallerel.corba.IT_IMRAdmin;

public interface ProcessObserver
    extends com.gallerel.corba.IT_IMRAdmin.ProcessObserverOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface ProcessObserver
