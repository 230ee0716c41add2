/*
 * Moves ORB object references between CORBA streams, Any values and typed Java references. insert
 * and extract delegate to write and read, and read narrows every reference it decodes. The
 * TypeCode is cached in a static field and is also what ORBHolder reports.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBHelper.java
 */
public class ORBHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        // init() without arguments returns the singleton ORB, which is used here only to create
        // TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a,com.gallerel.corba.IT_IMRAdmin.ORB val)
    {
        a.type(type());
        write(a.create_output_stream(),val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORB extract(org.omg.CORBA.Any a)
    {
        // equal demands an exact TypeCode match, so an Any tagged with an alias of this interface
        // type is rejected with BAD_TYPECODE.
        if(!a.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE(
               "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ORB:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            _type = _orb().create_interface_tc("IDL:iona.com/IT_IMRAdmin/ORB:1.0","ORB");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o,com.gallerel.corba.IT_IMRAdmin.ORB val)
    {
        o.write_Object(val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORB read(org.omg.CORBA.portable.InputStream i)
    {
        return narrow(i.read_Object());
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORB narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference passes through as null. An object already of type ORB is returned
        // without a remote _is_a call.
        if(obj == null)
           return null;
        else
           if(obj instanceof com.gallerel.corba.IT_IMRAdmin.ORB)
              return (com.gallerel.corba.IT_IMRAdmin.ORB) obj;
           else
              if(!obj._is_a(id()))
                  throw new org.omg.CORBA.BAD_PARAM();
           
           com.gallerel.corba.IT_IMRAdmin._ORBStub stub = 
              new com.gallerel.corba.IT_IMRAdmin._ORBStub();
           // The new stub shares obj's delegate, so it reaches the same target. obj must be an
           // ObjectImpl, or the cast throws ClassCastException.
           stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
           return stub;
    }
}
