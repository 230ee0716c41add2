/*
 * Streamable holder for one POAActiveORB reference; reading, writing and type lookup all delegate
 * to POAActiveORBHelper.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

//
// An ActiveORB that also manages its Active POAs.
//
public final class POAActiveORBHolder implements org.omg.CORBA.portable.Streamable
{
  public POAActiveORB value = null;

  public POAActiveORBHolder ()
  {
  }

  public POAActiveORBHolder (POAActiveORB initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The helper narrows what it reads, so a reference that is not a POAActiveORB throws
    // BAD_PARAM.
    value = POAActiveORBHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    POAActiveORBHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return POAActiveORBHelper.type ();
  }

}
