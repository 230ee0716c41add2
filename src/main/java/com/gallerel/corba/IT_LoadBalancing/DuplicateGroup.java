package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL exception "DuplicateGroup".
 */
public final class DuplicateGroup
    extends org.omg.CORBA.UserException
{
    public DuplicateGroup()
    {
        // The repository id passed to the superclass is the same string the helper writes on the
        // wire, so the exception and its helper always agree on identity.
        super(DuplicateGroupHelper.id());
    }
}
