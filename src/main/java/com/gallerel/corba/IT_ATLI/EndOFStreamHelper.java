/*
 * Marshals the EndOFStream exception for CORBA. type() builds an exception TypeCode with one
 * unsigned long member and caches it. write and read move the value on a stream, and insert and
 * extract carry it inside an Any through those same two methods. On the stream the value is the
 * repository id string followed by bytes_read, so read must consume the id before it reads the
 * field.
 */
package com.gallerel.corba.IT_ATLI;

public class EndOFStreamHelper
{
    /**
     * Built on the first type() call and returned unchanged by every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_ATLI.EndOFStream s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static com.gallerel.corba.IT_ATLI.EndOFStream extract(org.omg.CORBA.Any a)
    {
        // An Any holding any other TypeCode is refused with BAD_TYPECODE before its stream is
        // touched.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI/EndOFStream:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null ) {
            org.omg.CORBA.StructMember _sm[] = new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tc1 = null;

            _tc1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);
            _sm[0] = new org.omg.CORBA.StructMember("bytes_read", _tc1, null);
            _type = _orb().create_exception_tc(id(), "EndOFStream", _sm);
        }

        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_ATLI.EndOFStream s)
    {
        out.write_string(id());
        out.write_ulong(s.bytes_read);
    }

    public static com.gallerel.corba.IT_ATLI.EndOFStream read(org.omg.CORBA.portable.InputStream in)
    {
        com.gallerel.corba.IT_ATLI.EndOFStream s = new com.gallerel.corba.IT_ATLI.EndOFStream();
        in.read_string(); // read the id string
        // read_ulong returns a Java int, so a wire value above 2147483647 comes back negative.
        s.bytes_read = in.read_ulong();
        return s;
    }

}
