/*
 * Streamable holder carrying one buffer vector for out and inout parameters; _read, _write and
 * _type delegate to BuffVectorHelper.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BuffVectorHolder
	implements Streamable
{  
   public byte[][] value;
   public  BuffVectorHolder()
   {
	   //default consturctor
   }

   public BuffVectorHolder (byte[][] s)
   {
    value = s;
   }
   
   public void _read(InputStream in)
   {
       // Replaces value with a newly read array of buffers.
       value = BuffVectorHelper.read(in);
   }
   
   public TypeCode _type()
   {
        return BuffVectorHelper.type();
   }

   public void _write(OutputStream out)
   {
        BuffVectorHelper.write(out,value);
   }
   
} // final class BuffVectorHolder
