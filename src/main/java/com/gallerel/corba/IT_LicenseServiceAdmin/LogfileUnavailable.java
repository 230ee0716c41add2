/*
 * Field-less user exception whose reason string is the LogfileUnavailableHelper repository id.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class LogfileUnavailable
    extends org.omg.CORBA.UserException
{

    public LogfileUnavailable()
    {
        super(LogfileUnavailableHelper.id());
    }


}
