package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL exception "NoSuchMember".
 */
public final class NoSuchMember
    extends org.omg.CORBA.UserException
{
    public NoSuchMember()
    {
        // Takes its repository id from the helper to keep the two consistent.
        super(NoSuchMemberHelper.id());
    }
}
