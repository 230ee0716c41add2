/*
 * Marshals TimeoutExc in the exception wire form: the repository id string comes first, followed
 * by the bytes_processed field as an unsigned long. write and read must keep that order, because
 * read skips the leading string without checking it. The exception TypeCode is built once, with a
 * single member, and then cached.
 */
package com.gallerel.corba.IT_ATLI;

public class TimeoutExcHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static TimeoutExc extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI/TimeoutExc:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, TimeoutExc that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * The leading id string is read and dropped without comparison, so the stream must already be
     * placed at the start of a TimeoutExc.
     */
    public static TimeoutExc read(org.omg.CORBA.portable.InputStream in) {
        in.read_string(); // discard id
        TimeoutExc that = new TimeoutExc();
        // The unsigned long is stored in a Java int, so counts above 2147483647 appear negative;
        // for example, 4294967295 is read as -1.
        that.bytes_processed = in.read_ulong();
        return that;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
            // The member TypeCode must match the ulong that write sends for bytes_processed.
            _members[0] = new org.omg.CORBA.StructMember("bytes_processed",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong),null);
            _type = _orb().create_exception_tc(id(),"TimeoutExc",_members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, TimeoutExc that) {
        out.write_string(id());
        out.write_ulong(that.bytes_processed);
    }
}
