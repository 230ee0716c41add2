/*
 * Marshals AcceptEventHandler object references: type builds an interface TypeCode from id once
 * and caches it, insert and write put a reference into an Any or stream, and extract and read take
 * it back out through narrow. narrow returns a local implementation by cast, and otherwise wraps a
 * remote object that answers _is_a for the id in a _AcceptEventHandlerStub sharing its delegate.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class AcceptEventHandlerHelper
{
    private static  TypeCode _type;
    public AcceptEventHandlerHelper()
    {
        //the default constrcutor
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static AcceptEventHandler extract(Any any)
    {
        // equal compares TypeCodes exactly, so an Any of another type fails before any stream is
        // read.
        if(!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return (AcceptEventHandler)
  		    read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI/AcceptEventHandler:1.0";
    }

    public static void insert(Any any, AcceptEventHandler s)
    {
         any.type(type());
         write(any.create_output_stream(),s);
    }

    public static AcceptEventHandler
			narrow(org.omg.CORBA.Object orbObj)
			throws BAD_PARAM
    {
        // A null reference narrows to null instead of raising BAD_PARAM.
        if (orbObj == null )
        {
            return null;
        }
        try
        {
			return (AcceptEventHandler)
				orbObj;
        }
        catch(Exception ex)
        {// not found
        }

        // Remote type check; an object that is not this interface ends in BAD_PARAM.
        if (orbObj._is_a(id()))
        {
            _AcceptEventHandlerStub stub = new _AcceptEventHandlerStub();
            stub._set_delegate(((ObjectImpl)orbObj)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }

    public static AcceptEventHandler	read(InputStream in)
    {
        return
          (AcceptEventHandler)
			narrow(in.read_Object());
    }

    static public TypeCode	type ()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "AcceptEventHandler");
        }
        return _type;
    }

    public static void	write (OutputStream out, AcceptEventHandler s)
    {
            out.write_Object(s);
    }
}
