/*
 * Streamable holder carrying one Connection reference for out and inout parameters; _read, _write
 * and _type delegate to ConnectionHelper.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConnectionHolder
	implements Streamable
{  
   public Connection value;
   public  ConnectionHolder()
   {
	   //default consturctor
   }

   public ConnectionHolder (Connection s)
   {
    value = s;
   }

   public void _read(InputStream in)
   {
       // Replaces value with the narrowed reference read from the stream.
       value = ConnectionHelper.read(in);
   }

   public TypeCode _type()
   {
       return ConnectionHelper.type();
   }

   public void _write(OutputStream out)
   {
       ConnectionHelper.write(out,value);
   }

} // final class ConnectionHolder
