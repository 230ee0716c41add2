/*
 * Plain data record of ten public fields with no checks; the no-argument constructor leaves the
 * strings and lkey null and the ints zero, and the full constructor assigns each argument to its
 * field in order.
 */
package com.gallerel.corba.IT_License;

/**
 * License description checked by IT_LicenseMgr.is_valid.<br>
 */
public final class LicenseEntry implements org.omg.CORBA.portable.IDLEntity {

  public String application_id;
  public String feature_id;
  public String host_net_id;
  public String platform;
  public int policies;
  public int num_licenses;
  public int num_held;
  public String expiration_date;
  public String transaction_id;
  public byte[] lkey;

  public LicenseEntry() {}
  public LicenseEntry(String __application_id, String __feature_id, String __host_net_id,
                String __platform, int __policies, int __num_licenses, int __num_held,
                String __expiration_date, String __transaction_id, byte[] __lkey) {
    application_id = __application_id;
    feature_id = __feature_id;
    host_net_id = __host_net_id;
    platform = __platform;
    policies = __policies;
    num_licenses = __num_licenses;
    num_held = __num_held;
    expiration_date = __expiration_date;
    transaction_id = __transaction_id;
    // The array is stored by reference, so later changes by the caller show through this entry.
    lkey = __lkey;
  }
}
