/*
 * Exception carrying one string, identifier, whose message always begins with the repository id
 * from InvalidNameHelper, which also marshals it.
 */
package com.gallerel.corba.IT_Location.LocatorPackage;

final public class InvalidName extends org.omg.CORBA.UserException
{
    public String identifier;

    public InvalidName()
    {
        super(InvalidNameHelper.id());
    }

    public InvalidName(String detail, String identifier)
    {
        // The message is the repository id, a space, then detail; for example, detail "x" gives
        // the id followed by " x".
        super(new StringBuffer(String.valueOf(InvalidNameHelper.id())).append(" ").append(detail).toString());
        this.identifier = identifier;
    }

    public InvalidName(String identifier)
    {
        super(InvalidNameHelper.id());
        this.identifier = identifier;
    }

}
