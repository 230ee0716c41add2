/*
 * Marshals the IOErrorData struct. type() builds a struct TypeCode from member TypeCodes taken
 * from IOErrorTypeHelper and IOErrorMinorCodeHelper plus two primitive unsigned longs, and caches
 * it. write sends the four fields in declaration order, and read builds a new IOErrorData from
 * them in the same order. insert and extract wrap those calls around an Any. Unlike the exception
 * helpers, no repository id is written ahead of the fields.
 */
package com.gallerel.corba.IT_ATLI;

public class IOErrorDataHelper
{
    /**
     * Cached after the first type() call; the nested member TypeCodes are fetched only at that
     * point.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_ATLI.IOErrorData s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static com.gallerel.corba.IT_ATLI.IOErrorData extract(org.omg.CORBA.Any a)
    {
        // An Any holding any other type is refused with BAD_TYPECODE before its stream is read.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI/IOErrorData:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null ) {
            org.omg.CORBA.StructMember _sm[] = new org.omg.CORBA.StructMember[4];
            org.omg.CORBA.TypeCode _tc1 = null;

            _tc1 = com.gallerel.corba.IT_ATLI.IOErrorTypeHelper.type();
            _sm[0] = new org.omg.CORBA.StructMember("error_type", _tc1, null);
            _tc1 = com.gallerel.corba.IT_ATLI.IOErrorMinorCodeHelper.type();
            _sm[1] = new org.omg.CORBA.StructMember("minor_code", _tc1, null);
            _tc1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);
            _sm[2] = new org.omg.CORBA.StructMember("system_error_no", _tc1, null);
            _tc1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);
            _sm[3] = new org.omg.CORBA.StructMember("bytes_processed", _tc1, null);
            _type = _orb().create_struct_tc(id(), "IOErrorData", _sm);
        }

        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_ATLI.IOErrorData s)
    {
        // This order, the order in read and the StructMember array must all agree, because the
        // stream carries values only and no field names.
        com.gallerel.corba.IT_ATLI.IOErrorTypeHelper.write(out, s.error_type);
        com.gallerel.corba.IT_ATLI.IOErrorMinorCodeHelper.write(out, s.minor_code);
        out.write_ulong(s.system_error_no);
        out.write_ulong(s.bytes_processed);
    }

    public static com.gallerel.corba.IT_ATLI.IOErrorData read(org.omg.CORBA.portable.InputStream in)
    {
        com.gallerel.corba.IT_ATLI.IOErrorData s = new com.gallerel.corba.IT_ATLI.IOErrorData();
        s.error_type = com.gallerel.corba.IT_ATLI.IOErrorTypeHelper.read(in);
        s.minor_code = com.gallerel.corba.IT_ATLI.IOErrorMinorCodeHelper.read(in);
        s.system_error_no = in.read_ulong();
        s.bytes_processed = in.read_ulong();
        return s;
    }

}
