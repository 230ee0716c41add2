package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL interface "ActiveORB".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBOperations</code>
 */
public interface ActiveORB
    extends ActiveORBOperations, org.omg.CORBA.Object, IDLEntity
{
} // ActiveORB
