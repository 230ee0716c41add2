package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL interface "ActiveORBObserver".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBObserverOperations</code>
 */
public interface ActiveORBObserver
    extends ActiveORBObserverOperations, org.omg.CORBA.Object, IDLEntity
{
} // ActiveORBObserver
