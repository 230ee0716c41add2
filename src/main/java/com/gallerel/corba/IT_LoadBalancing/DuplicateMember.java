package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL exception "DuplicateMember".
 */
public final class DuplicateMember
    extends org.omg.CORBA.UserException
{
    public DuplicateMember()
    {
        // The repository id comes from the helper so the exception and its helper always agree.
        super(DuplicateMemberHelper.id());
    }
}
