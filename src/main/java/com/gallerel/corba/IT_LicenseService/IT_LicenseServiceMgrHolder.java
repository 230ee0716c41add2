/*
 * Carries an IT_LicenseServiceMgr reference through CORBA out and inout parameters, marshalling it
 * through IT_LicenseServiceMgrHelper's read, write and type methods.
 */
package com.gallerel.corba.IT_LicenseService;

public final class IT_LicenseServiceMgrHolder implements org.omg.CORBA.portable.Streamable {
    public IT_LicenseServiceMgr value;

    public IT_LicenseServiceMgrHolder() {
    }

    public IT_LicenseServiceMgrHolder(IT_LicenseServiceMgr initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces any held reference with the one read; the helper narrows it, so a null object
        // reference yields null.
        value = IT_LicenseServiceMgrHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IT_LicenseServiceMgrHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IT_LicenseServiceMgrHelper.write(out, value);
    }

}
