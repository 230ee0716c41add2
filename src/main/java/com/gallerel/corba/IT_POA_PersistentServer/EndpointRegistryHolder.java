/*
 * Mutable container for an EndpointRegistry reference, used when it travels as an out or inout
 * parameter; stream and type calls go to EndpointRegistryHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

final public class EndpointRegistryHolder implements org.omg.CORBA.portable.Streamable
{
  public EndpointRegistry value;

  public EndpointRegistryHolder()
  {
  }

  public EndpointRegistryHolder(EndpointRegistry value)
  {
    this.value = value;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = EndpointRegistryHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    EndpointRegistryHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return EndpointRegistryHelper.type();
  }
}
