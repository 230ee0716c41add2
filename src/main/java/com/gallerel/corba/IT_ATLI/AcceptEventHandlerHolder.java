/*
 * Streamable holder carrying one AcceptEventHandler reference for out and inout parameters; _read,
 * _write and _type all delegate to AcceptEventHandlerHelper.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AcceptEventHandlerHolder
	implements Streamable
{  
   public AcceptEventHandler value;
   public  AcceptEventHandlerHolder()
   {
	   //default consturctor
   }

   public AcceptEventHandlerHolder (AcceptEventHandler s)
   {
    value = s;
   }

   public void _read(InputStream in)
   {
       // Replaces value with the reference read and narrowed from the stream.
       value = AcceptEventHandlerHelper.read(in);
   }

   public TypeCode _type()
   {
       return AcceptEventHandlerHelper.type();
   }

   public void _write(OutputStream out)
   {
       AcceptEventHandlerHelper.write(out,value);
   }

} // final class AcceptEventHandlerHolder
