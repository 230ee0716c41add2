/*
 * CORBA user exception carrying a reason string. Every constructor passes the repository id from
 * StartProcessFailedHelper to UserException.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.UserException;

public final class StartProcessFailed extends UserException
{

    public String reason;

    public StartProcessFailed()
    {
        super(StartProcessFailedHelper.id());
    }

    public StartProcessFailed(String reason)
    {
        super(StartProcessFailedHelper.id());
        this.reason = reason;
    }

    public StartProcessFailed(String s, String reason)
    {
        // The message becomes the repository id, a space, then s; reason is stored separately.
        super((new StringBuffer(String.valueOf(StartProcessFailedHelper.id()))).append(" ").append(s).toString());
        this.reason = reason;
    }
}
