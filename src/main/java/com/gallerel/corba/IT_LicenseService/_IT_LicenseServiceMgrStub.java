/*
 * Client proxy for the license manager that sends each call either across the ORB or straight to a
 * collocated servant. Each method loops until one path completes. A remote call marshals its
 * arguments in declaration order, invokes, and unmarshals the reply. A local call gets the servant
 * from the delegate and calls it directly. Declared user exceptions from the remote side are
 * matched by repository id and rethrown as their Java types.
 */
package com.gallerel.corba.IT_LicenseService;

import com.gallerel.corba.IT_License.InvalidHostId;
import com.gallerel.corba.IT_License.InvalidHostIdHelper;
import com.gallerel.corba.IT_License.InvalidUserId;
import com.gallerel.corba.IT_License.InvalidUserIdHelper;
import com.gallerel.corba.IT_License.LicenseDateExpired;
import com.gallerel.corba.IT_License.LicenseDateExpiredHelper;
import com.gallerel.corba.IT_License.LicenseEntryHelper;
import com.gallerel.corba.IT_License.LicenseEntryHolder;
import com.gallerel.corba.IT_License.LicenseUnavailable;
import com.gallerel.corba.IT_License.LicenseUnavailableHelper;
import com.gallerel.corba.IT_License.UnknownApplication;
import com.gallerel.corba.IT_License.UnknownApplicationHelper;
import com.gallerel.corba.IT_License.UnknownFeature;
import com.gallerel.corba.IT_License.UnknownFeatureHelper;

public class _IT_LicenseServiceMgrStub extends org.omg.CORBA.portable.ObjectImpl implements IT_LicenseServiceMgr {

    /**
     * <p>The class of this stub's operations.</p>
     */
    public static final Class _opsClass = IT_LicenseServiceMgrOperations.class;

    /**
     * <p>Get the repository identifiers supported by this stub.</p>
     * @return the repository identifiers supported by this stub
     */
    public String[] _ids() {
        // Reports the repository id in _interfaces as the only type this stub supports.
        return _interfaces;
    }

    public static final String[] _interfaces = new String[]{"IDL:IT_LicenseService/IT_LicenseServiceMgr:1.0"};

    public void acquire_license_entry(java.lang.String application_name, java.lang.String feature_name, java.lang.String feature_version, java.lang.String host_id, java.lang.String user_id, int mode, LicenseEntryHolder entry) throws LicenseUnavailable, UnknownFeature, UnknownApplication, LicenseDateExpired, InvalidHostId, InvalidUserId {
        // A RemarshalException, or a servant that cannot be obtained locally, restarts the whole
        // call from the top, possibly on the other path.
        do {
            if (!this._is_local()){
                java.lang.Object $result = null;
                org.omg.CORBA.portable.InputStream $input = null;
                try {
                    // The true flag requests a reply; the six arguments must be written in exactly
                    // this order, matching what the server reads.
                    org.omg.CORBA.portable.OutputStream $output = this._request("acquire_license_entry", true);
                    $output.write_string(application_name);
                    $output.write_string(feature_name);
                    $output.write_string(feature_version);
                    $output.write_string(host_id);
                    $output.write_string(user_id);
                    // mode is sent as an IDL long, which maps to a 32-bit Java int.
                    $output.write_long(mode);
                    $input = this._invoke($output);
                    // Fills the caller's holder instead of returning a value; the entry is set
                    // only on a normal reply.
                    entry.value = LicenseEntryHelper.read($input);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    // The ORB signals that the request must be marshalled again, so the loop
                    // rebuilds it from scratch.
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    // A user exception came back; its repository id picks which helper decodes the
                    // exception body from the reply stream.
                    $result = $ex.getId();
                    if ($result.equals(LicenseUnavailableHelper.id())) {
                        throw LicenseUnavailableHelper.read($ex.getInputStream());
                    }
                    if ($result.equals(UnknownFeatureHelper.id())) {
                        throw UnknownFeatureHelper.read($ex.getInputStream());
                    }
                    if ($result.equals(UnknownApplicationHelper.id())) {
                        throw UnknownApplicationHelper.read($ex.getInputStream());
                    }
                    if ($result.equals(LicenseDateExpiredHelper.id())) {
                        throw LicenseDateExpiredHelper.read($ex.getInputStream());
                    }
                    if ($result.equals(InvalidHostIdHelper.id())) {
                        throw InvalidHostIdHelper.read($ex.getInputStream());
                    }
                    if ($result.equals(InvalidUserIdHelper.id())) {
                        throw InvalidUserIdHelper.read($ex.getInputStream());
                    }
                    // Any id not declared by this operation is reported as a CORBA UNKNOWN system
                    // exception carrying that id.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception" + ";" + $result);
                } finally {
                    // Runs on every exit, including the retry, so the reply stream goes back to
                    // the ORB; $input is still null if _invoke failed.
                    this._releaseReply($input);
                }
            } else {
                // Asks the delegate for the collocated servant; a null result means local dispatch
                // is unavailable, so the loop retries and may go remote.
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("acquire_license_entry", _opsClass);
                if ($so == null) {
                    continue;
                }
                com.gallerel.corba.IT_LicenseService.IT_LicenseServiceMgrOperations $self = (com.gallerel.corba.IT_LicenseService.IT_LicenseServiceMgrOperations)$so.servant;
                try {
                    $self.acquire_license_entry(application_name, feature_name, feature_version, host_id, user_id, mode, entry);
                    return;
                } finally {
                    // Pairs with the preinvoke call whether the servant returns or throws.
                    this._servant_postinvoke($so);
                }
            }
        } while (true);
    }

    public org.omg.CORBA.Object admin() {
        do {
            if (!this._is_local()){
                java.lang.Object $result = null;
                org.omg.CORBA.portable.InputStream $input = null;
                try {
                    // The admin attribute is read remotely under the IDL getter name _get_admin,
                    // while the local path passes the plain name admin.
                    org.omg.CORBA.portable.OutputStream $output = this._request("_get_admin", true);
                    $input = this._invoke($output);
                    org.omg.CORBA.Object $result0 = $input.read_Object();
                    return $result0;
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    $result = $ex.getId();
                    // admin declares no user exceptions, so any that arrive become UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + $result);
                } finally {
                    this._releaseReply($input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("admin", _opsClass);
                if ($so == null) {
                    continue;
                }
                com.gallerel.corba.IT_LicenseService.IT_LicenseServiceMgrOperations $self = (com.gallerel.corba.IT_LicenseService.IT_LicenseServiceMgrOperations)$so.servant;
                org.omg.CORBA.Object $result;
                try {
                    $result = $self.admin();
                    return $result;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        } while (true);
    }

}
