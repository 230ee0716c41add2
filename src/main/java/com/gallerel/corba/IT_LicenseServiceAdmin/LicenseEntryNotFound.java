/*
 * Field-less CORBA user exception whose reason string is the repository id supplied by
 * LicenseEntryNotFoundHelper.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class LicenseEntryNotFound
    extends org.omg.CORBA.UserException
{

    public LicenseEntryNotFound()
    {
        super(LicenseEntryNotFoundHelper.id());
    }


}
