/*
 * Holds an IT_LicenseServiceAdminMgr reference in value for out or inout use and streaming.
 * Reading goes through IT_LicenseServiceAdminMgrHelper.read, so the stored reference has already
 * been narrowed.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class IT_LicenseServiceAdminMgrHolder implements org.omg.CORBA.portable.Streamable
{
    public IT_LicenseServiceAdminMgr value = null;

    public IT_LicenseServiceAdminMgrHolder()
    {
    }

    public IT_LicenseServiceAdminMgrHolder(IT_LicenseServiceAdminMgr initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IT_LicenseServiceAdminMgrHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IT_LicenseServiceAdminMgrHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IT_LicenseServiceAdminMgrHelper.write(out, value);
    }

}
