/*
 * Carries a LicenseEntry array in the public value field so it can serve as an out or inout
 * argument or be streamed. _read replaces value with a newly read array, and _write and _type pass
 * straight through to IT_LicenseEntrySeqHelper.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class IT_LicenseEntrySeqHolder implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_License.LicenseEntry[] value = null;

    public IT_LicenseEntrySeqHolder()
    {
    }

    public IT_LicenseEntrySeqHolder(com.gallerel.corba.IT_License.LicenseEntry[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IT_LicenseEntrySeqHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IT_LicenseEntrySeqHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IT_LicenseEntrySeqHelper.write(out, value);
    }

}
