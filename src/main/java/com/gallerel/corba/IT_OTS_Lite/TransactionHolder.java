/*
 * Carries a Transaction reference in a public mutable field so it can serve as an out or inout
 * argument. Reading and writing go through TransactionHelper, so the wire form is the same as a
 * plain reference.
 */
package com.gallerel.corba.IT_OTS_Lite;

public final class TransactionHolder implements org.omg.CORBA.portable.Streamable
{
  public com.gallerel.corba.IT_OTS_Lite.Transaction value = null;

  public TransactionHolder ()
  {
  }

  public TransactionHolder (com.gallerel.corba.IT_OTS_Lite.Transaction initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.gallerel.corba.IT_OTS_Lite.TransactionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.gallerel.corba.IT_OTS_Lite.TransactionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.gallerel.corba.IT_OTS_Lite.TransactionHelper.type ();
  }

}
