/*
 * A CORBA user exception that carries one IOErrorData. Each constructor starts the message with
 * IOErrorHelper's repository id, and the reason form adds a space and the reason after it.
 */
package com.gallerel.corba.IT_ATLI;

public final class IOError
    extends org.omg.CORBA.UserException
{

    public com.gallerel.corba.IT_ATLI.IOErrorData error_data;

    public IOError() { super(IOErrorHelper.id()); }

    public IOError(com.gallerel.corba.IT_ATLI.IOErrorData errorData)
    {
        super(IOErrorHelper.id());
        this.error_data = errorData;
    }

    public IOError(String reason, com.gallerel.corba.IT_ATLI.IOErrorData errorData)
    {
        super(IOErrorHelper.id() + " " + reason);
        this.error_data = errorData;
    }

}
