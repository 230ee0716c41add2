package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL interface "ActiveProcessRegistry".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryOperations</code>
 */
public interface ActiveProcessRegistry
    extends ActiveProcessRegistryOperations, org.omg.CORBA.Object, IDLEntity
{
} // ActiveProcessRegistry
