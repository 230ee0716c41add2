/*
 * Marshals the DataBuffer alias, a sequence of octets, as a ulong length followed by the raw
 * bytes. type builds and caches an alias TypeCode over an unbounded octet sequence; insert and
 * extract pass an Any through write and read, and BuffVectorHelper reuses read and write for each
 * of its elements.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class DataBufferHelper
{
    private static  TypeCode _type;
	public DataBufferHelper ()
	{
		//default constructor
	}
   
    public static ORB _orb()
    {
        return ORB.init();
     } 

    public static byte[] extract(Any any)
    {
        if(!any.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return (byte[])
  		    read(any.create_input_stream());
    }

    public static  String id()
    {
        return  "IDL:iona.com/IT_ATLI/DataBuffer:1.0";
    }
   
    public static void insert(Any any, byte[] s)
    {
         any.type(type());
         write(any.create_output_stream(),s);
    }
   
    public static byte[]	read(InputStream in)
    {
        int _i0 = in.read_ulong();
        // Lengths above Integer.MAX_VALUE read as negative ints; 0xFFFFFFFF arrives as -1 and is
        // reported unsigned as 4294967295.
        if (_i0 < 0)
        {
            throw new MARSHAL("Invalid sequence length: " + (_i0 & 0xFFFFFFFFL));
        }
        byte[] s = new byte[_i0];
        in.read_octet_array(s,0,_i0);
        return s;
    }
   
    public static TypeCode	type()
    {
        if (_type == null)
        {
    
                TypeCode __tc0 =  
            _orb().get_primitive_tc(TCKind.tk_octet);
            // A bound of 0 makes the sequence unbounded.
            __tc0 = _orb().create_sequence_tc(0, __tc0);

            _type = _orb().create_alias_tc("IDL:iona.com/IT_ATLI/DataBuffer:1.0","DataBuffer", __tc0);
 
        }
        return _type;
    }
   
    public static void	write(OutputStream out, byte[] s)
    {
        out.write_ulong(s.length);
        out.write_octet_array(s,0,s.length);
    }
}
