package com.gallerel.corba.IT_IMRAdmin;

/** Captures information about the process of a server.
  */
public interface Process
    extends com.gallerel.corba.IT_IMRAdmin.ProcessOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Process
