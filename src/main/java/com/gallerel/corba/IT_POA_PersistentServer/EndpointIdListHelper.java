/*
 * Marshals EndpointIdList, an unbounded sequence of EndpointId, as a byte[][]. On the wire the
 * list is an unsigned long count followed by each element, encoded by EndpointIdHelper. read and
 * write mirror that layout, and the TypeCode is built on first use from the element TypeCode.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public class EndpointIdListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any a, byte[][] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static byte[][] extract(org.omg.CORBA.Any a)
  {
    if (!a.type().equivalent(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _typeEndpointId1 = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.type();
      // A bound of 0 makes the sequence unbounded.
      org.omg.CORBA.TypeCode _typeSeqEndpointId = _orb().create_sequence_tc(0, _typeEndpointId1);
      _type = _orb().create_alias_tc(EndpointIdListHelper.id(), "EndpointIdList",
          _typeSeqEndpointId);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:iona.com/IT_POA_PersistentServer/EndpointIdList:1.0";
  }

  public static byte[][] read(org.omg.CORBA.portable.InputStream in)
  {
    byte _result[][];
    // The count comes first in the stream: a count of 2 followed by two octet sequences yields a
    // two-element array, each element filled in order.
    _result = new byte[in.read_ulong()][];
    for (int i = 0; i < _result.length; i++)
    {
      _result[i] = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.read(in);
    }
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, byte[][] that)
  {
    // The length goes first so read knows how many elements follow; an empty array writes only a
    // zero count.
    out.write_ulong(that.length);
    for (int i = 0; i < that.length; i++)
    {
      com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.write(out, that[i]);
    }
  }

}
