/*
 * Streamable holder for an _ActivePOA array whose reads, writes and type all go through
 * ActivePOAListHelper.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

//
// Holder for a sequence of Active POAs.
//
public final class ActivePOAListHolder implements org.omg.CORBA.portable.Streamable
{
  public _ActivePOA value[] = null;

  public ActivePOAListHolder ()
  {
  }

  public ActivePOAListHolder (_ActivePOA[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array reference with a newly read array; the old array is left unchanged.
    value = ActivePOAListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ActivePOAListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ActivePOAListHelper.type ();
  }

}
