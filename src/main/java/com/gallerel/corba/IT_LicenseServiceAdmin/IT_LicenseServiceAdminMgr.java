/*
 * Joins the IT_LicenseServiceAdminMgrOperations methods with org.omg.CORBA.Object behaviour in one
 * reference type.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public interface IT_LicenseServiceAdminMgr
    extends com.gallerel.corba.IT_LicenseServiceAdmin.IT_LicenseServiceAdminMgrOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
