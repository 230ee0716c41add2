/*
 * Marshals DomainNotFound exceptions and moves them into and out of an Any. On the stream, the
 * repository id string comes first and domain_name follows. write produces this order and read
 * consumes it, so the two methods must change together. type() builds the matching exception
 * TypeCode, which has one string member, once and caches it.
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

public class DomainNotFoundHelper {

    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static DomainNotFound extract(Any any) {
        // equal requires an exactly matching TypeCode, names included, unlike the equivalent check
        // used for the plain sequence helpers.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI_TCP/DomainNotFound:1.0";
    }

    public static void insert(Any any, DomainNotFound value) {
        any.type(type());
        write(any.create_output_stream(),value);
    }

    public static DomainNotFound read(InputStream _input) {
        // The id is not compared with id(), so whatever string sits in that slot is skipped.
        _input.read_string(); // throw away id
        DomainNotFound value = new DomainNotFound();
        value.domain_name = _input.read_string();
        return value;
    }

    public static TypeCode type() {
        if (_type == null) {
            StructMember[] members = new StructMember[1];
            TypeCode tc = _orb().get_primitive_tc(TCKind.tk_string);
            members[0] = new StructMember("domain_name", tc, null);
            _type = _orb().create_exception_tc(id(), "DomainNotFound", members);
        }
        return _type;
    }

    public static void write(OutputStream _output, DomainNotFound value) {
        _output.write_string(id());
        _output.write_string(value.domain_name);
    }
}
