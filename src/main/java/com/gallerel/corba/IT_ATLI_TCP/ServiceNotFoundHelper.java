/*
 * Marshals ServiceNotFound exceptions and moves them into and out of an Any. The stream carries
 * the repository id string and then service_name. read skips the id and fills a new instance, so
 * it must follow the same field order that write uses. type() builds a one-member exception
 * TypeCode on its first call and caches it.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ServiceNotFoundHelper {

    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServiceNotFound extract(Any any) {
        // Uses equal rather than equivalent, so the Any's TypeCode must match this exception's
        // exactly, names included.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI_TCP/ServiceNotFound:1.0";
    }

    public static void insert(Any any, ServiceNotFound value) {
        any.type(type());
        write(any.create_output_stream(),value);
    }

    public static ServiceNotFound read(InputStream _input) {
        _input.read_string(); // throw away id
        ServiceNotFound value = new ServiceNotFound();
        value.service_name = _input.read_string();
        return value;
    }

    public static TypeCode type() {
        if (_type == null) {
            // One member, service_name, of kind string, which matches what write puts after the
            // id.
            StructMember[] members = new StructMember[1];
            TypeCode tc = _orb().get_primitive_tc(TCKind.tk_string);
            members[0] = new StructMember("service_name", tc, null);
            _type = _orb().create_exception_tc(id(), "ServiceNotFound", members);
        }
        return _type;
    }

    public static void write(OutputStream _output, ServiceNotFound value) {
        _output.write_string(id());
        _output.write_string(value.service_name);
    }
}
