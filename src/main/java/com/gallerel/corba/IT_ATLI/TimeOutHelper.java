/*
 * Marshals TimeOut, an IDL alias of the standard TimeBase UtcT struct. The actual field encoding
 * is left to UtcTHelper, and this class only adds its own alias TypeCode and repository id. insert
 * tags an Any with the alias before writing, and extract checks the Any's TypeCode before
 * decoding.
 */
package com.gallerel.corba.IT_ATLI;

public class TimeOutHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static org.omg.TimeBase.UtcT extract(org.omg.CORBA.Any any) {
        // Because equivalent strips aliases, an Any that carries a bare UtcT TypeCode also passes
        // this check.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI/TimeOut:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.TimeBase.UtcT that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static org.omg.TimeBase.UtcT read(org.omg.CORBA.portable.InputStream in) {
        return org.omg.TimeBase.UtcTHelper.read(in);
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // UtcTHelper supplies the struct TypeCode that becomes the alias's content type.
            org.omg.CORBA.TypeCode _aliasTypeCode = org.omg.TimeBase.UtcTHelper.type();
            _type = _orb().create_alias_tc("IDL:iona.com/IT_ATLI/TimeOut:1.0","TimeOut",_aliasTypeCode);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, org.omg.TimeBase.UtcT that) {
        org.omg.TimeBase.UtcTHelper.write(out,that);
    }
}
