/*
 * Wraps an ObjectPublisher reference in a Streamable so it can travel as an out or inout argument,
 * sending reading, writing and TypeCode lookup to ObjectPublisherHelper.
 */
package com.gallerel.corba.IT_AppServices;

/**
 * This is simple object location service.
 */
public final class ObjectPublisherHolder implements org.omg.CORBA.portable.Streamable
{
  public ObjectPublisher value;

  public ObjectPublisherHolder()
  {
  }

  public ObjectPublisherHolder(ObjectPublisher _value)
  {
    value = _value;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = ObjectPublisherHelper.read(i);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ObjectPublisherHelper.type();
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    ObjectPublisherHelper.write(o,value);
  }
}
