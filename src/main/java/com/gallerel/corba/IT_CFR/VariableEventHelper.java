/*
 * Converts VariableEvent structs to and from CORBA streams and Any values, and builds their struct
 * TypeCode. read and write handle the five fields in one fixed order (type, new_name, new_value,
 * old_name, old_value), passing each field to that field's own helper. insert and extract wrap the
 * same stream calls around an Any, and extract first checks the Any's TypeCode against type().
 * type() builds the TypeCode once and caches it in a static field.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class VariableEventHelper
{
    public static ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, which here serves only as a
        // TypeCode factory.
        return ORB.init();
    }


    public VariableEventHelper()
    {
    }

    public static VariableEvent extract(
            Any any)
    {
        // An Any holding some other type is rejected here, before any bytes are read as a
        // VariableEvent.
        if (!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:IT_CFR/VariableEvent:1.0";
    }

    public static void insert(
            Any any,
            VariableEvent s)
    {
        // The Any is tagged with the struct TypeCode first, and the value is then marshalled into
        // an output stream taken from that same Any.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    // read and write methods

    public static VariableEvent read(
            InputStream in)
    {
        VariableEvent new_one = new VariableEvent();

        // The read order must match write exactly; a field read out of order would take its bytes
        // from the wrong place in the stream.
        new_one.type = EventTypeHelper.read(in);
        new_one.new_name = CompoundNameHelper.read(in);
        new_one.new_value = CFRObjectHelper.read(in);
        new_one.old_name = CompoundNameHelper.read(in);
        new_one.old_value = CFRObjectHelper.read(in);

        return new_one;
    }

    /**
     * Stays null until the first type() call and is reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The members are listed in the same order as the fields in read and write.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[5];

            org.omg.CORBA.TypeCode _tcOf_type = EventTypeHelper.type();
            members[0] = new org.omg.CORBA.StructMember(
                    "type",
                    _tcOf_type,
                    null);

            org.omg.CORBA.TypeCode _tcOf_new_name = CompoundNameHelper.type();
            members[1] = new org.omg.CORBA.StructMember(
                    "new_name",
                    _tcOf_new_name,
                    null);

            org.omg.CORBA.TypeCode _tcOf_new_value = CFRObjectHelper.type();
            members[2] = new org.omg.CORBA.StructMember(
                    "new_value",
                    _tcOf_new_value,
                    null);

            org.omg.CORBA.TypeCode _tcOf_old_name = CompoundNameHelper.type();
            members[3] = new org.omg.CORBA.StructMember(
                    "old_name",
                    _tcOf_old_name,
                    null);

            org.omg.CORBA.TypeCode _tcOf_old_value = CFRObjectHelper.type();
            members[4] = new org.omg.CORBA.StructMember(
                    "old_value",
                    _tcOf_old_value,
                    null);

            // The struct TypeCode carries the repository id from id() and the name
            // "VariableEvent".
            _type = _orb().create_struct_tc(id(), "VariableEvent", members);
        }
        return _type;
    }

    public static void write(
            OutputStream out,
            VariableEvent s)
    {
        // The fields are written in the same order that read consumes them.
        EventTypeHelper.write(out, s.type);
        CompoundNameHelper.write(out, s.new_name);
        CFRObjectHelper.write(out, s.new_value);
        CompoundNameHelper.write(out, s.old_name);
        CFRObjectHelper.write(out, s.old_value);
    }

}
