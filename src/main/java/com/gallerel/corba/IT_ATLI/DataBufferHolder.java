/*
 * Streamable holder carrying one byte buffer for out and inout parameters; _read, _write and _type
 * delegate to DataBufferHelper.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DataBufferHolder
	implements Streamable
{  
   public byte[] value;
   public  DataBufferHolder()
   {
	   //default consturctor
   }

   public DataBufferHolder (byte[] s)
   {
    value = s;
   }
   
   public void _read(InputStream in)
   {
       // Replaces value with a newly read array sized by the length on the wire.
       value = DataBufferHelper.read(in);
   }
   
   public TypeCode _type()
   {
        return DataBufferHelper.type();
   }

   public void _write(OutputStream out)
   {
        DataBufferHelper.write(out,value);
   }
   
} // final class DataBufferHolder
