/*
 * Marshals the IOError exception. type() caches an exception TypeCode whose single member is the
 * IOErrorData struct TypeCode. write and read put the exception on a stream as its repository id
 * followed by the nested struct, which IOErrorDataHelper encodes. insert and extract route an
 * IOError through an Any using those same methods.
 */
package com.gallerel.corba.IT_ATLI;

public class IOErrorHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_ATLI.IOError s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static com.gallerel.corba.IT_ATLI.IOError extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI/IOError:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null ) {
            org.omg.CORBA.StructMember _sm[] = new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tc1 = null;

            _tc1 = com.gallerel.corba.IT_ATLI.IOErrorDataHelper.type();
            _sm[0] = new org.omg.CORBA.StructMember("error_data", _tc1, null);
            _type = _orb().create_exception_tc(id(), "IOError", _sm);
        }

        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_ATLI.IOError s)
    {
        out.write_string(id());
        // The struct follows the id directly, so read must skip the id string before handing the
        // stream to IOErrorDataHelper.
        com.gallerel.corba.IT_ATLI.IOErrorDataHelper.write(out, s.error_data);
    }

    public static com.gallerel.corba.IT_ATLI.IOError read(org.omg.CORBA.portable.InputStream in)
    {
        // The rebuilt exception's message is only the repository id, because no reason text is on
        // the wire.
        com.gallerel.corba.IT_ATLI.IOError s = new com.gallerel.corba.IT_ATLI.IOError();
        in.read_string(); // read the id string
        s.error_data = com.gallerel.corba.IT_ATLI.IOErrorDataHelper.read(in);
        return s;
    }

}
