/*
 * Marshals EndpointId, an alias for an octet sequence, so a value is a raw byte array on the wire.
 * The TypeCode is built on first use and cached, and insert and extract wrap the same read and
 * write for Any values.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public class EndpointIdHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.ORB _orb()
  {
    // ORB.init() with no arguments returns the singleton ORB, used here only as a TypeCode
    // factory.
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any a, byte[] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static byte[] extract(org.omg.CORBA.Any a)
  {
    // equivalent ignores alias names, so an Any holding a plain octet sequence also passes this
    // check.
    if (!a.type().equivalent(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Built on first use, then reused on every later call.
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _typeOctetSequence = org.omg.CORBA.OctetSeqHelper.type();
      _type = _orb().create_alias_tc(EndpointIdHelper.id(), "EndpointId", _typeOctetSequence);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:iona.com/IT_POA_PersistentServer/EndpointId:1.0";
  }

  public static byte[] read(org.omg.CORBA.portable.InputStream in)
  {
    byte[] _result;
    _result = org.omg.CORBA.OctetSeqHelper.read(in);
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, byte[] that)
  {
    org.omg.CORBA.OctetSeqHelper.write(out, that);
  }

}
