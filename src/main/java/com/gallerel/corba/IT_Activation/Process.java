/*
 * Remote Process reference type that joins the Process operations with CORBA object behaviour.
 */
package com.gallerel.corba.IT_Activation;

public interface Process extends ProcessOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Process
