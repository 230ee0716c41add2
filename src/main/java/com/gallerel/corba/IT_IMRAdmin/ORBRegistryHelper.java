/*
 * Converts ORBRegistry references to and from CORBA streams and Any values, and narrows plain
 * object references to ORBRegistry. Decoding always ends in narrow, which returns local instances
 * directly and wraps verified remote ones in an _ORBRegistryStub. The TypeCode is built once from
 * the repository id and kept in a static field.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBRegistryHelper.java
 */
public class ORBRegistryHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        // The argument-free init() yields the singleton ORB, which is enough for creating
        // TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a,com.gallerel.corba.IT_IMRAdmin.ORBRegistry val)
    {
        // Tagging the Any with this TypeCode is what lets the equal check in extract succeed
        // later.
        a.type(type());
        write(a.create_output_stream(),val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistry extract(org.omg.CORBA.Any a)
    {
        if(!a.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE(
               "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ORBRegistry:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            _type = _orb().create_interface_tc("IDL:iona.com/IT_IMRAdmin/ORBRegistry:1.0","ORBRegistry");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o,com.gallerel.corba.IT_IMRAdmin.ORBRegistry val)
    {
        o.write_Object(val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistry read(org.omg.CORBA.portable.InputStream i)
    {
        return narrow(i.read_Object());
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistry narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference returns null with no exception.
        if(obj == null)
           return null;
        else
           if(obj instanceof com.gallerel.corba.IT_IMRAdmin.ORBRegistry)
              return (com.gallerel.corba.IT_IMRAdmin.ORBRegistry) obj;
           else
              if(!obj._is_a(id()))
                  throw new org.omg.CORBA.BAD_PARAM();
           
           // Only reached after _is_a has confirmed the ORBRegistry repository id.
           com.gallerel.corba.IT_IMRAdmin._ORBRegistryStub stub = 
              new com.gallerel.corba.IT_IMRAdmin._ORBRegistryStub();
           // obj must be an ObjectImpl, or this cast throws ClassCastException.
           stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
           return stub;
    }
}
