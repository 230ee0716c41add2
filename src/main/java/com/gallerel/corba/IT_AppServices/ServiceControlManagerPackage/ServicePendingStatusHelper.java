/*
 * Converts ServicePendingStatus to and from its CORBA form. write and read carry the status as an
 * unsigned long, and insert and extract wrap that stream in an Any tagged with the enum TypeCode.
 * type() builds that TypeCode once and caches it in _type.
 */
package com.gallerel.corba.IT_AppServices.ServiceControlManagerPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ServicePendingStatusHelper {
    private static TypeCode _type = null;

    public ServicePendingStatusHelper() {
    }

    public static void insert(Any a, ServicePendingStatus ob) {
        a.type(type());
        write(a.create_output_stream(), ob);
    }

    public static ServicePendingStatus extract(Any a) {
        // Throws BAD_TYPECODE before any bytes are read when the Any carries a different TypeCode.
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // The names must stay in the order of the integer constants, because each name's
            // position from 0 to 3 is the wire value it stands for.
            String[] members = new String[4];
            members[0] = new String("SERVICE_PENDING_RUN");
            members[1] = new String("SERVICE_PENDING_PAUSE");
            members[2] = new String("SERVICE_PENDING_RESUME");
            members[3] = new String("SERVICE_PENDING_SHUTDOWN");
            _type = _orb().create_enum_tc(id(),
                    "ServicePendingStatus",
                    members);
        }
        return _type;
    }

    public static String id() {
        return "IDL:iona.com/IT_AppServices/ServiceControlManager/ServicePendingStatus:1.0";
    }

    public static ServicePendingStatus read(InputStream istream) {
        // A number outside 0 to 3, such as 7, comes back as IT_ENUM_MAX through from_int.
        int __temp = istream.read_ulong();
        return ServicePendingStatus.from_int(__temp);
    }

    public static void write(OutputStream ostream,
            ServicePendingStatus value) {
        ostream.write_ulong(value.value());
    }

    public static ORB _orb() {
        // The argument-less ORB.init() returns the process-wide singleton ORB.
        return ORB.init();
    }

}
