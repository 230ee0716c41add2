package com.gallerel.corba.IT_NamingAdmin;

/** This interface offers management capabilities of the naming service.
 *  The operations available in this interface operate on the
 *  naming service itself.
 */
 
public abstract interface NamingAdmin extends NamingAdminOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface NamingAdmin
