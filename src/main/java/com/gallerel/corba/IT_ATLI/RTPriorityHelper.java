/*
 * Marshals RTPriority, an IDL alias of short, so callers use a plain Java short with no wrapper
 * class. read and write move a single short. insert tags the Any with the alias TypeCode before
 * writing, and extract checks it before reading. The alias TypeCode is built once over the
 * primitive short TypeCode and then cached.
 */
package com.gallerel.corba.IT_ATLI;

public class RTPriorityHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static short extract(org.omg.CORBA.Any any) {
        // equivalent ignores alias layers, so an Any tagged with a plain short TypeCode is
        // accepted here as well as one tagged with the RTPriority alias.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI/RTPriority:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, short that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static short read(org.omg.CORBA.portable.InputStream in) {
        return in.read_short();
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // This primitive short TypeCode becomes the content type that the alias wraps.
            org.omg.CORBA.TypeCode _aliasTypeCode = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            _type = _orb().create_alias_tc("IDL:iona.com/IT_ATLI/RTPriority:1.0","RTPriority",_aliasTypeCode);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, short that) {
        out.write_short(that);
    }
}
