/*
 * Converts ObjectGroup references to and from CORBA streams and Any values, and narrows generic
 * object references to ObjectGroup. read and extract both pass through narrow, and insert and
 * extract share one lazily built interface TypeCode keyed by the repository id from id().
 */
package com.gallerel.corba.IT_LoadBalancing;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ObjectGroupHelper 
{
    /**
     * Built by type() on its first call and reused after that.
     */
    private static TypeCode _type;

    public ObjectGroupHelper  ()
    {
    }

    public static ORB _orb ()
    {
        return ORB.init();
    }

    public static ObjectGroup extract (final Any any)
    {
        // The typecodes are compared before decoding, so an Any holding another type fails with
        // BAD_TYPECODE instead of being misread.
        if (!any.type().equal (type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_LoadBalancing/ObjectGroup:1.0";
    }

    public static void insert (Any a, ObjectGroup that)
    {
        a.type(type ());
        OutputStream out=a.create_output_stream();
        write(out, that);
    }

    public static ObjectGroup narrow (final org.omg.CORBA.Object obj) throws BAD_PARAM
    {
        if (obj==null)
        {
            return null;
        }
        // A reference that already implements ObjectGroup is returned as it is, with no remote
        // check.
        if (obj instanceof ObjectGroup)
            return (ObjectGroup)obj;

        // _is_a asks whether the target supports this repository id; a remote reference may answer
        // only by calling its object.
        if (obj._is_a(id()))
        {
            // The new stub shares the original reference's delegate, so both address the same
            // object.
            _ObjectGroupStub result = new _ObjectGroupStub();
            ((ObjectImpl)result)._set_delegate(((ObjectImpl)obj)._get_delegate());
            return result;
        }

        throw new BAD_PARAM ();
    }

    public static ObjectGroup read (final InputStream in)
    {
        // A null reference read from the stream comes back as null through narrow.
        return narrow(in.read_Object());
    }

    public static TypeCode type ()
    {
        if (_type==null)
            _type=_orb ().create_interface_tc(id(), "ObjectGroup");
        return _type;
    }

    public static void write (final OutputStream os, final ObjectGroup obj)
    {
        os.write_Object(obj);
    }

}
