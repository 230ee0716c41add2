/*
 * Joins the observer operations with CORBA Object, so ORBObserverHelper.narrow can return this
 * type.
 */
package com.gallerel.corba.IT_IMRAdmin;

public interface ORBObserver
    extends com.gallerel.corba.IT_IMRAdmin.ORBObserverOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface ORBObserver
