/*
 * Maps ActivatorRegistry references onto CORBA Any values and streams. write sends the reference
 * as a plain object reference, and read narrows what comes back. extract refuses an Any whose
 * TypeCode differs from the cached interface TypeCode, raising BAD_TYPECODE before it touches the
 * Any's stream.
 */
package com.gallerel.corba.IT_Activation;

/**
 * A registry of the activators available on the hosts.
 */
public class ActivatorRegistryHelper
{
    private static org.omg.CORBA.TypeCode _type;

    public static ActivatorRegistry extract( org.omg.CORBA.Any a )
    {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Activation/ActivatorRegistry:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, ActivatorRegistry that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        ActivatorRegistryHelper.write(out, that);
    }

    /**
     * A reference that is not already a local ActivatorRegistry but answers _is_a for this
     * repository ID gets a fresh stub sharing its delegate, so calls use the same underlying
     * connection. Null returns null.
     */
    public static ActivatorRegistry narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof ActivatorRegistry)
        {
            return (ActivatorRegistry)obj;
        }
        else if (obj._is_a(id()))
        {
			_ActivatorRegistryStub stub = new _ActivatorRegistryStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public static ActivatorRegistry read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and stored, so later calls return the same TypeCode.
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "ActivatorRegistry");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ActivatorRegistry value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }
    
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

};
