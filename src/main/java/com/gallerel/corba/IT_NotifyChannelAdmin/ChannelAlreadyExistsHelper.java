/*
 * Moves ChannelAlreadyExists to and from CDR streams and Any values, and builds its exception
 * TypeCode once and caches it. On the wire the exception is its repository id string followed by
 * the name string, and read and write must keep that order. insert sets the Any's type before
 * writing the body, and extract refuses any Any whose type is not equal to this one.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class ChannelAlreadyExistsHelper {
    public static ChannelAlreadyExists extract(Any a) {
        // Compares whole TypeCodes, so an Any holding any other exception or a plain string is
        // rejected before its stream is read.
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return (ChannelAlreadyExists)read(in);
    }

    public static void insert(Any a, ChannelAlreadyExists $value) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, $value);
    }

    public ChannelAlreadyExistsHelper() {
    }

    public static String id() {
        return "IDL:iona.com/IT_NotifyChannelAdmin/ChannelAlreadyExists:1.0";
    }

    public static ChannelAlreadyExists read(org.omg.CORBA.portable.InputStream istream) {
        // Built empty so that only the name read from the stream fills it; the message becomes the
        // bare id.
        ChannelAlreadyExists value = new ChannelAlreadyExists();
        // skip the repository id
        istream.read_string();
        value.name = istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ChannelAlreadyExists value) {
        // The id goes first, matching the string that read discards before the name.
        ostream.write_string(id());
        ostream.write_string(value.name);
    }

    public static ORB _orb() {
        // ORB.init() with no arguments gives the process-wide singleton ORB, used here only to
        // make TypeCodes.
        return ORB.init();
    }

    public static TypeCode type() {
        // Built on first use; nothing synchronizes this, so concurrent first calls may each build
        // an equal TypeCode.
        if (_type == null) {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
            // An exception TypeCode with one string member, "name", matching the body that write
            // produces.
            _type = _orb().create_exception_tc(id(), "ChannelAlreadyExists", _members);
        }
        return _type;
    }

    private static TypeCode _type;
}
