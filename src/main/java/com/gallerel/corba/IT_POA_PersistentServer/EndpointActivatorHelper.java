/*
 * Converts EndpointActivator references to and from CORBA Any values and portable streams, and
 * narrows generic object references to the typed interface. insert and write marshal a reference;
 * extract and read unmarshal one, and read passes every decoded reference through narrow. The
 * TypeCode is built on first use and cached in a static field that all callers share.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Helper class for : EndpointActivator
 */
public class EndpointActivatorHelper 
{
   
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static EndpointActivator extract(final org.omg.CORBA.Any any)
    {
        // Uses equal rather than equivalent, so an Any whose TypeCode differs only by an alias is
        // rejected.
        if ( !any.type().equal(type()) ) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:iona.com/IT_POA_PersistentServer/EndpointActivator:1.0";
    }

    public static void insert(final org.omg.CORBA.Any any, final EndpointActivator val)
    {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static EndpointActivator narrow(final org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null instead of failing.
        if ( obj == null ) {
            return null;
        }
        if ( obj instanceof EndpointActivator ) {
            return (EndpointActivator)obj;
        }
        // Otherwise the object is asked, possibly remotely, whether it supports this repository
        // id; if it does, a new stub is returned that shares the object's delegate.
        if ( obj._is_a( id() ) ) {
            _EndpointActivatorStub stub = new _EndpointActivatorStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static EndpointActivator read(final org.omg.CORBA.portable.InputStream _is)
    {
        return narrow(_is.read_Object());
    }


    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null ) {
            _type = EndpointActivatorHelper._orb().create_interface_tc( id(), "EndpointActivator" );
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _os, final EndpointActivator val)
    {
        _os.write_Object(val);
    }
}
