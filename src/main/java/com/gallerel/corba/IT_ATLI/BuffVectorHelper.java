/*
 * Marshals the BuffVector alias, a sequence of byte buffers, as a ulong element count followed by
 * each element written through DataBufferHelper as its own length-prefixed octet sequence. type
 * builds the nested TypeCode once, an unbounded sequence of the DataBuffer alias wrapped in a
 * BuffVector alias, and caches it; insert and extract route an Any through write and read.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class BuffVectorHelper
{
    private static  TypeCode _type;
	public BuffVectorHelper ()
	{
		//default constructor
	}
   
    public static ORB _orb()
    {
        return ORB.init();
     } 

    public static byte[][] extract(Any any)
    {
        // equivalent rather than equal, so an Any typed with the plain unaliased sequence is
        // accepted too.
        if(!any.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return (byte[][])
  		    read(any.create_input_stream());
    }

    public static  String id()
    {
        return  "IDL:iona.com/IT_ATLI/BuffVector:1.0";
    }
   
    public static void insert(Any any, byte[][] s)
    {
         any.type(type());
         write(any.create_output_stream(),s);
    }
   
    public static byte[][]	read(InputStream in)
    {
        int _i0 = in.read_ulong();
        // read_ulong returns the unsigned count in an int, so counts above Integer.MAX_VALUE
        // arrive negative; 0xFFFFFFFF reads as -1 and is reported as 4294967295.
        if (_i0 < 0)
        {
            throw new MARSHAL("Invalid sequence length: " + (_i0 & 0xFFFFFFFFL));
        }
        byte[][] s = new byte[_i0][];
        for (int _o0 = 0;_o0 < s.length; ++_o0) 
	    {
			s[_o0] =  
  				DataBufferHelper.read(in);
        }
        return s;
    }
   
    public static TypeCode	type()
    {
        if (_type == null)
        {
    
                TypeCode __tc0 =  
                DataBufferHelper.type();
            // A bound of 0 makes the sequence unbounded.
            __tc0 = _orb().create_sequence_tc(0, __tc0);

            _type = _orb().create_alias_tc("IDL:iona.com/IT_ATLI/BuffVector:1.0","BuffVector", __tc0);
 
        }
        return _type;
    }
   
    public static void	write(OutputStream out, byte[][] s)
    {
        out.write_ulong(s.length);
        for (int _i0=0;_i0<s.length;++_i0)
        {     
			DataBufferHelper.write(out,s[_i0]);
        }
    }
}
