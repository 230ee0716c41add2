/*
 * Translates Process object references between CORBA streams, Any values and the typed Process
 * interface. insert and extract pass through write and read, and read narrows whatever reference
 * it decodes. One statically cached interface TypeCode serves this class, ProcessHolder and
 * ProcessListHelper.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ProcessHelper.java
 */
public class ProcessHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        // Returns the singleton ORB from the no-argument init(), which is used only to build the
        // TypeCode.
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a,com.gallerel.corba.IT_IMRAdmin.Process val)
    {
        a.type(type());
        write(a.create_output_stream(),val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.Process extract(org.omg.CORBA.Any a)
    {
        // This is a strict equal comparison, so an Any tagged with an alias of Process fails with
        // BAD_TYPECODE.
        if(!a.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE(
               "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/Process:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            _type = _orb().create_interface_tc("IDL:iona.com/IT_IMRAdmin/Process:1.0","Process");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o,com.gallerel.corba.IT_IMRAdmin.Process val)
    {
        o.write_Object(val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.Process read(org.omg.CORBA.portable.InputStream i)
    {
        return narrow(i.read_Object());
    }

    public static com.gallerel.corba.IT_IMRAdmin.Process narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // Null stays null. An existing Process instance is returned without contacting the remote
        // side.
        if(obj == null)
           return null;
        else
           if(obj instanceof com.gallerel.corba.IT_IMRAdmin.Process)
              return (com.gallerel.corba.IT_IMRAdmin.Process) obj;
           else
              if(!obj._is_a(id()))
                  throw new org.omg.CORBA.BAD_PARAM();
           
           com.gallerel.corba.IT_IMRAdmin._ProcessStub stub = 
              new com.gallerel.corba.IT_IMRAdmin._ProcessStub();
           // The stub borrows obj's delegate. obj must extend ObjectImpl, or a ClassCastException
           // results.
           stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
           return stub;
    }
}
