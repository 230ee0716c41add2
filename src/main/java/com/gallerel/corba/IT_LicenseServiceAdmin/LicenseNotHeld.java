/*
 * User exception without fields; its reason string is the LicenseNotHeldHelper repository id.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class LicenseNotHeld
    extends org.omg.CORBA.UserException
{

    public LicenseNotHeld()
    {
        super(LicenseNotHeldHelper.id());
    }


}
