package com.gallerel.corba.IT_IMRAdmin;

/** The ORB interface is used to capture information about an ORB
  * known to the IMR.
  */
public interface ORB
    extends com.gallerel.corba.IT_IMRAdmin.ORBOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface ORB
