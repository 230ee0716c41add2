package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL interface "ActiveORBRegistry".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations</code>
 */
public interface ActiveORBRegistry
    extends ActiveORBRegistryOperations, org.omg.CORBA.Object, IDLEntity
{
} // ActiveORBRegistry
