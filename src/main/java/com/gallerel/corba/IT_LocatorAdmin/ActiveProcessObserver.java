package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL interface "ActiveProcessObserver".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveProcessObserverOperations</code>
 */
public interface ActiveProcessObserver
    extends ActiveProcessObserverOperations, org.omg.CORBA.Object, IDLEntity
{
} // ActiveProcessObserver
