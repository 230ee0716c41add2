/*
 * Marshals IOErrorType values to and from CORBA streams and Any values. It also builds the enum
 * TypeCode that describes them. write sends the code as an unsigned long, and read turns that
 * number back into a shared instance through from_int. insert and extract wrap the same two calls
 * with a TypeCode set or checked on the Any. The TypeCode is built once on first use and cached in
 * a static field.
 */
package com.gallerel.corba.IT_ATLI;

public class IOErrorTypeHelper {
    /**
     * Lazily filled by type() and then reused for every later call.
     */
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Called with no arguments, ORB.init() returns the process-wide singleton ORB, which is used
     * only to build TypeCodes.
     */
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * The exact TypeCode must match the enum TypeCode; on any mismatch this throws BAD_TYPECODE
     * before reading.
     */
    public static IOErrorType extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI/IOErrorType:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, IOErrorType that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * An unknown number from the stream, such as 25, becomes IT_ENUM_MAX instead of raising an
     * error.
     */
    public static IOErrorType read(org.omg.CORBA.portable.InputStream in) {
        return IOErrorType.from_int(in.read_ulong());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The names must stay in the same order as the int codes, because an enum TypeCode
            // gives each member the value of its position. ADDR_BAD is 0, and UNKNOWN_ERROR is the
            // 21st name with value 20.
            _type = _orb().create_enum_tc(id(), "IOErrorType", new String[] {
                        "ADDR_BAD", "ADDR_CLASH", "CONN_RESET", "CONN_ABORT",
                        "CONN_REFUSED", "CONN_ALREADY", "CONN_TIMED_OUT",
                        "NETW_DOWN", "NETW_UNREACHABLE", "HOST_DOWN",
                        "HOST_UNREACHABLE", "DATA_INTEGRITY", "HANDSHAKE_FAIL",
                        "TLS_INIT_ERROR", "BAD_OPTIONS", "IN_PROGRESS",
                        "NO_RESOURCES", "NO_MORE_READS", "NO_MORE_WRITES",
                        "INVALID_STATE", "UNKNOWN_ERROR"
                    });
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IOErrorType that) {
        // A value of IT_ENUM_MAX is written as 0x7fffffff, and reading that back maps to
        // IT_ENUM_MAX again.
        out.write_ulong(that.value());
    }
}
