package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL exception "NoSuchGroup".
 */
public final class NoSuchGroup
    extends org.omg.CORBA.UserException
{
    /**
     * Takes its repository id from the helper so the two always match.
     */
    public NoSuchGroup()
    {
        super(NoSuchGroupHelper.id());
    }
}
