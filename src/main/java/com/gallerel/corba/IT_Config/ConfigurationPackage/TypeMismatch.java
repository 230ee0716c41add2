/*
 * Declares a CORBA user exception that has no data members. Its repository id comes from
 * TypeMismatchHelper.id().
 */
package com.gallerel.corba.IT_Config.ConfigurationPackage;

import org.omg.CORBA.UserException;

public final class TypeMismatch extends UserException
{
    public TypeMismatch()
    {
        super(TypeMismatchHelper.id());
    }

} // TypeMismatch
