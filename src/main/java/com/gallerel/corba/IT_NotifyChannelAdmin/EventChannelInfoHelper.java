/*
 * Moves EventChannelInfo to and from streams and Any values as three fields in a fixed order:
 * name, id, then reference. The id goes through the standard ChannelIDHelper, and the reference
 * goes through the standard EventChannelHelper rather than this package's, so it reads back as the
 * base channel type. The struct TypeCode lists the same three members in the same order and is
 * built once.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CosNotifyChannelAdmin.ChannelIDHelper;

public class EventChannelInfoHelper {
    public static EventChannelInfo extract(Any a) {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        // extract has already matched the TypeCode, so the stream is read as this struct.
        return (EventChannelInfo)read(in);
    }

    public static void insert(Any a, EventChannelInfo $value) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, $value);
    }

    public EventChannelInfoHelper() {
    }

    public static String id() {
        return "IDL:iona.com/IT_NotifyChannelAdmin/EventChannelInfo:1.0";
    }

    public static EventChannelInfo read(org.omg.CORBA.portable.InputStream istream) {
        EventChannelInfo value = new EventChannelInfo();
        // Field order here must mirror write exactly, since the stream carries no field names.
        value.name = istream.read_string();
        // The id uses the ChannelID marshalling and is read as an int.
        value.id = ChannelIDHelper.read(istream);
        // A reference that is not a standard EventChannel fails here while narrowing.
        value.reference = org.omg.CosNotifyChannelAdmin.EventChannelHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EventChannelInfo value) {
        // Writes name, id and reference, the same order in which read consumes them.
        ostream.write_string(value.name);
        ChannelIDHelper.write(ostream, value.id);
        org.omg.CosNotifyChannelAdmin.EventChannelHelper.write(ostream, value.reference);
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static TypeCode type() {
        if (_type == null) {
            // Three members, indexed in the same order as the fields on the wire.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
            TypeCode _tcOf_members1 = null;
            // Reuses the ChannelID TypeCode so the id member keeps its standard type rather than a
            // bare long.
            _tcOf_members1 = ChannelIDHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("id", _tcOf_members1, null);
            TypeCode _tcOf_members2 = null;
            _tcOf_members2 = org.omg.CosNotifyChannelAdmin.EventChannelHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("reference", _tcOf_members2, null);
            // A struct TypeCode under this package's repository id, which extract compares
            // against.
            _type = _orb().create_struct_tc(id(), "EventChannelInfo", _members);
        }
        return _type;
    }

    private static TypeCode _type;
}
