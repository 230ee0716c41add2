/*
 * Static helper for VariableListener references. type() lazily creates an interface TypeCode from
 * id(), independent of ListenerHelper's, and caches it in _type. extract and insert check and set
 * that TypeCode on an Any around read and write. narrow converts a generic CORBA object by
 * casting.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class VariableListenerHelper
{
    private static TypeCode _type;

    static public ORB _orb()
    {
        // The no-argument ORB.init() returns the singleton ORB.
        return org.omg.CORBA.ORB.init();
    }

    public static VariableListener extract(Any a)
    {
        // Requires exactly this TypeCode, so an Any typed as plain Listener is rejected with
        // BAD_TYPECODE.
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Config/VariableListener:1.0";
    }

    public static void insert(Any a, VariableListener that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static VariableListener narrow(org.omg.CORBA.Object narrow_obj) throws BAD_PARAM
    {
        if(narrow_obj == null)
            return null;
        try
        {
            // A Listener that does not also implement VariableListener fails this cast and
            // surfaces as BAD_PARAM; null returns null.
            return (VariableListener) narrow_obj;
        }
        catch(ClassCastException c)
        {
            throw new BAD_PARAM();
        }
    }

    public static VariableListener read(org.omg.CORBA.portable.InputStream in)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "VariableListener");
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, VariableListener that)
    {
        throw new MARSHAL();
    }
}
