/*
 * Marshals ObserverNotRegistered to and from CORBA streams and Any values, and builds its
 * exception TypeCode. insert and extract go through write and read. Those put the repository id
 * string first and the id member, encoded by ObserverIdHelper, after it, so write and read must
 * keep that order.
 */
package com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

public class ObserverNotRegisteredHelper {

    /**
     * Stays null until the first type() call, then holds the TypeCode so later calls reuse it.
     */
    private static TypeCode _type = null;

    static public ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public ObserverNotRegisteredHelper() {
    }

    public static void insert(Any any, ObserverNotRegistered obj) {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, obj);
    }

    public static ObserverNotRegistered extract(Any any) {
        // The Any must carry exactly this exception's TypeCode. Any other type raises BAD_TYPECODE
        // before anything is read.
        if (any.type().equal(type())) {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        } else {
            throw new BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        }
    }

    public static TypeCode type() {
        if (_type == null) {

            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[1];

            org.omg.CORBA.TypeCode _tcOf_members0 = null;

            _tcOf_members0 = com.gallerel.corba.IT_POALocatorAdmin.ObserverIdHelper
                .type();

            _members[0] = new org.omg.CORBA.StructMember(
                "id",
                _tcOf_members0, null);

            // The single member is named id and typed by ObserverIdHelper, matching the one field
            // that read and write stream.
            _type = _orb().create_exception_tc(
                id(),
                "ObserverNotRegistered",
                _members);

        }

        return _type;

    }

    public static String id() {
        return "IDL:iona.com/IT_POALocatorAdmin/ActivePOARegistry/ObserverNotRegistered:1.0";
    }

    public static ObserverNotRegistered read(org.omg.CORBA.portable.InputStream _in) {
        // the exception's repository id precedes its members on the stream
        _in.read_string();
        ObserverNotRegistered new_one = new ObserverNotRegistered();
        new_one.id = com.gallerel.corba.IT_POALocatorAdmin.ObserverIdHelper
            .read(_in);
        return new_one;
    }

    public static void write(
        org.omg.CORBA.portable.OutputStream _out,
        ObserverNotRegistered _s) {
        // Writes the id string that read discards before the member, keeping the two formats
        // symmetric.
        _out.write_string(id());
        com.gallerel.corba.IT_POALocatorAdmin.ObserverIdHelper.write(_out, _s.id);
    }

}
