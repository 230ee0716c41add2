package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL interface "ActiveProcess".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveProcessOperations</code>
 */
public interface ActiveProcess
    extends ActiveProcessOperations, org.omg.CORBA.Object, IDLEntity
{
} // ActiveProcess
