/*
 * Marshals Connection object references: type builds an interface TypeCode from id once and caches
 * it, insert and write put a reference into an Any or stream, and extract and read recover it
 * through narrow. narrow returns a local implementation by cast, and otherwise wraps a remote
 * object that answers _is_a for the id in a _ConnectionStub.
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

public class ConnectionHelper
{
    private static  TypeCode _type;
    public ConnectionHelper()
    {
        //the default constrcutor
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static Connection extract(Any any)
    {
        // Exact TypeCode match is required before the stream is read.
        if(!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return (Connection)
  		    read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI/Connection:1.0";
    }

    public static void insert(Any any, Connection s)
    {
         any.type(type());
         write(any.create_output_stream(),s);
    }

    public static Connection
			narrow(org.omg.CORBA.Object orbObj)
			throws BAD_PARAM
    {
        if (orbObj == null )
        {
            return null;
        }
        // A local implementation returns by direct cast; a failed cast is caught and the remote
        // check follows.
        try
        {
			return (Connection)
				orbObj;
        }
        catch(Exception ex)
        {// not found
        }

        if (orbObj._is_a(id()))
        {
            // The stub takes over the remote object's delegate, so its calls reach that same
            // object.
            _ConnectionStub stub = new _ConnectionStub();
            stub._set_delegate(((ObjectImpl)orbObj)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }

    public static Connection	read(InputStream in)
    {
        return
          (Connection)
			narrow(in.read_Object());
    }

    static public TypeCode	type ()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "Connection");
        }
        return _type;
    }

    public static void	write (OutputStream out, Connection s)
    {
            out.write_Object(s);
    }
}
