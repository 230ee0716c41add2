/*
 * Declares the six operations offered by the admin reference: install, release, three listing
 * variants and remove for LicenseEntry records. Each one lists the user exceptions it may raise.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public interface IT_LicenseServiceAdminMgrOperations
{
    /**
     * Every exception declared here comes from the IT_License package.
     */
    void install_license_entry(com.gallerel.corba.IT_License.LicenseEntry lentry)
        throws com.gallerel.corba.IT_License.LicenseUnavailable,
            com.gallerel.corba.IT_License.InvalidKey,
            com.gallerel.corba.IT_License.BadPolicy,
            com.gallerel.corba.IT_License.InvalidHostId;

    /**
     * Identifies the entry by five values: feature, key, host id, user id and an int count.
     * LicenseNotHeld is the one exception of this method that is declared in this package.
     */
    void release_license_entry(String feature, String key, String hostid, String userid, int count)
        throws com.gallerel.corba.IT_License.UnknownFeature,
            com.gallerel.corba.IT_License.UnknownApplication,
            com.gallerel.corba.IT_License.LicenseUnavailable,
            com.gallerel.corba.IT_License.InvalidHostId,
            com.gallerel.corba.IT_License.InvalidUserId,
            LicenseNotHeld;

    /**
     * LicenseUnavailable is the only exception declared for the unparameterised listing.
     */
    com.gallerel.corba.IT_License.LicenseEntry[] list()
        throws com.gallerel.corba.IT_License.LicenseUnavailable;

    /**
     * Takes a host id string and adds InvalidHostId to the exceptions.
     */
    com.gallerel.corba.IT_License.LicenseEntry[] list_by_host_id(String hostid)
        throws com.gallerel.corba.IT_License.LicenseUnavailable,
            com.gallerel.corba.IT_License.InvalidHostId;

    /**
     * Takes a user id string and adds InvalidUserId to the exceptions.
     */
    com.gallerel.corba.IT_License.LicenseEntry[] list_by_user_id(String userid)
        throws com.gallerel.corba.IT_License.LicenseUnavailable,
            com.gallerel.corba.IT_License.InvalidUserId;

    /**
     * LicenseEntryNotFound, declared in this package, is the extra failure for removal.
     */
    void remove_license_entry(com.gallerel.corba.IT_License.LicenseEntry lentry)
        throws com.gallerel.corba.IT_License.LicenseUnavailable,
            LicenseEntryNotFound;
}
