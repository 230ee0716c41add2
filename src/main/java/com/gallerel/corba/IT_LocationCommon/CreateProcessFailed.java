/*
 * Exception with one string member, reason; each constructor passes CreateProcessFailedHelper's
 * repository id to UserException as the message, optionally followed by detail.
 */
package com.gallerel.corba.IT_LocationCommon;

final public class CreateProcessFailed extends org.omg.CORBA.UserException
{
    public String reason;

    /**
     * Leaves reason null; CreateProcessFailedHelper.read fills it after construction.
     */
    public CreateProcessFailed()
    {
        super(CreateProcessFailedHelper.id());
    }

    public CreateProcessFailed(String detail, String reason)
    {
        super(new StringBuffer(String.valueOf(CreateProcessFailedHelper.id())).append(" ").append(detail).toString());
        this.reason = reason;
    }

    public CreateProcessFailed(String reason)
    {
        super(CreateProcessFailedHelper.id());
        this.reason = reason;
    }

}
