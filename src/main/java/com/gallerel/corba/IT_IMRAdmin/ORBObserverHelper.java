/*
 * Moves ORBObserver references between CORBA streams, Any values and typed Java references. insert
 * and extract call write and read. read hands each decoded reference to narrow, which may build an
 * _ORBObserverStub. The interface TypeCode is cached statically and is reused by
 * ORBObserverHolder.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBObserverHelper.java
 */
public class ORBObserverHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a,com.gallerel.corba.IT_IMRAdmin.ORBObserver val)
    {
        a.type(type());
        write(a.create_output_stream(),val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORBObserver extract(org.omg.CORBA.Any a)
    {
        // An exact TypeCode match is required. A mismatched Any throws BAD_TYPECODE before its
        // stream is opened.
        if(!a.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE(
               "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ORBObserver:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            _type = _orb().create_interface_tc("IDL:iona.com/IT_IMRAdmin/ORBObserver:1.0","ORBObserver");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o,com.gallerel.corba.IT_IMRAdmin.ORBObserver val)
    {
        o.write_Object(val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORBObserver read(org.omg.CORBA.portable.InputStream i)
    {
        // A reference that is not of the ORBObserver type fails in narrow with BAD_PARAM instead
        // of being cast blindly.
        return narrow(i.read_Object());
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORBObserver narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference maps to null and a local ORBObserver is returned as is. Anything else
        // must pass _is_a against id().
        if(obj == null)
           return null;
        else
           if(obj instanceof com.gallerel.corba.IT_IMRAdmin.ORBObserver)
              return (com.gallerel.corba.IT_IMRAdmin.ORBObserver) obj;
           else
              if(!obj._is_a(id()))
                  throw new org.omg.CORBA.BAD_PARAM();
           
           com.gallerel.corba.IT_IMRAdmin._ORBObserverStub stub = 
              new com.gallerel.corba.IT_IMRAdmin._ORBObserverStub();
           // The stub reuses obj's delegate, so it targets the same object. An argument that is
           // not an ObjectImpl throws ClassCastException.
           stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
           return stub;
    }
}
