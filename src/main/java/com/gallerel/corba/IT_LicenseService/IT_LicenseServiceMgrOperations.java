/*
 * Lists the operations shared by the client stub and any local servant: acquiring a license entry,
 * which comes back through a holder, and fetching an admin object.
 */
package com.gallerel.corba.IT_LicenseService;

import com.gallerel.corba.IT_License.InvalidHostId;
import com.gallerel.corba.IT_License.InvalidUserId;
import com.gallerel.corba.IT_License.LicenseDateExpired;
import com.gallerel.corba.IT_License.LicenseEntryHolder;
import com.gallerel.corba.IT_License.LicenseUnavailable;
import com.gallerel.corba.IT_License.UnknownApplication;
import com.gallerel.corba.IT_License.UnknownFeature;

public interface IT_LicenseServiceMgrOperations {

    /**
     * The entry argument is an out parameter; callers read the granted entry from entry.value
     * after a normal return.
     */
    void acquire_license_entry(java.lang.String application_name, java.lang.String feature_name, java.lang.String feature_version, java.lang.String host_id, java.lang.String user_id, int mode, LicenseEntryHolder entry) throws LicenseUnavailable, UnknownFeature, UnknownApplication, LicenseDateExpired, InvalidHostId, InvalidUserId;

    org.omg.CORBA.Object admin();

}
