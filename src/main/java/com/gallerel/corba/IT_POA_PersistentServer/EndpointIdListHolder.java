/*
 * Mutable container for an EndpointIdList, used when the value travels as an out or inout
 * parameter; stream and type calls go to EndpointIdListHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

final public class EndpointIdListHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[][] value;

  public EndpointIdListHolder()
  {
  }

  public EndpointIdListHolder(byte[][] value)
  {
    this.value = value;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = EndpointIdListHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    EndpointIdListHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return EndpointIdListHelper.type();
  }
}
