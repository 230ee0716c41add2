/*
 * Declares the remote license manager type, joining its operations with CORBA object identity.
 */
package com.gallerel.corba.IT_LicenseService;

import org.omg.CORBA.portable.IDLEntity;

public interface IT_LicenseServiceMgr extends IT_LicenseServiceMgrOperations, org.omg.CORBA.Object, IDLEntity {

}
