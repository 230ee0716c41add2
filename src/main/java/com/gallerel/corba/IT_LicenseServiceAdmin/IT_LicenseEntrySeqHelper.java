/*
 * Marshals arrays of LicenseEntry as an unbounded IDL sequence under a typedef repository id, both
 * on CDR streams and inside CORBA Any values. insert and extract wrap write and read with the
 * TypeCode from type(), which is built on first use and kept in _type. Each element is delegated
 * to LicenseEntryHelper, so the wire form is a ulong count followed by that many entries.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public class IT_LicenseEntrySeqHelper
{
    /**
     * Null until the first type() call, then reused by every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static com.gallerel.corba.IT_License.LicenseEntry[] extract(org.omg.CORBA.Any a)
    {
        // equivalent ignores typedef aliases, so an Any typed as the bare sequence of LicenseEntry
        // is accepted as well as one carrying this alias.
        if (!a.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        com.gallerel.corba.IT_License.LicenseEntry[] result = read(in);
        return result;
    }

    public static String id()
    {
        return "IDL:IT_LicenseServiceAdmin/IT_LicenseEntrySeq:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_License.LicenseEntry[] t)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
    }

    public static com.gallerel.corba.IT_License.LicenseEntry[] read(org.omg.CORBA.portable.InputStream in)
    {
        com.gallerel.corba.IT_License.LicenseEntry result[] = null;
        // Example: for two entries the stream holds 2, then two encoded entries. The array is
        // sized to 2 and filled at index 0 and then 1. A negative count makes the allocation throw
        // NegativeArraySizeException.
        int _len0 = in.read_ulong();
        result = new com.gallerel.corba.IT_License.LicenseEntry[_len0];
        for (int _o1 = 0; _o1 < result.length; ++_o1)
            result[_o1] = com.gallerel.corba.IT_License.LicenseEntryHelper.read(in);
        return result;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _member = null;
            _member = com.gallerel.corba.IT_License.LicenseEntryHelper.type();
            // Bound 0 means unbounded; the alias then attaches the repository id and the name
            // IT_LicenseEntrySeq to that sequence type.
            _member = _orb().create_sequence_tc(0, _member);
            _member = _orb().create_alias_tc("IDL:IT_LicenseServiceAdmin/IT_LicenseEntrySeq:1.0", "IT_LicenseEntrySeq",_member);
            _type = _member;
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_License.LicenseEntry[] _s)
    {
        // The count goes out before the elements so read can size its array first; a null _s
        // throws NullPointerException here.
        out.write_ulong(_s.length);
        for (int _i0 = 0; _i0 < _s.length; ++_i0)
            com.gallerel.corba.IT_License.LicenseEntryHelper.write(out, _s[_i0]);
    }

}
