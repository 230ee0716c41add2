/*
 * Moves EndpointRegistry references to and from streams and Any values, and narrows generic
 * references to this type. write sends the object reference itself. read takes a reference from
 * the stream and narrows it, so the result is either an object already of this type or a new stub.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public class EndpointRegistryHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any a, EndpointRegistry that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static EndpointRegistry extract(org.omg.CORBA.Any a)
  {
    // Unlike the alias helpers, this uses equal, which requires an exact TypeCode match.
    if (!a.type().equal(type()))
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
      _type = _orb().create_interface_tc(EndpointRegistryHelper.id(), "EndpointRegistry");
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry:1.0";
  }

  public static EndpointRegistry read(org.omg.CORBA.portable.InputStream in)
  {
    org.omg.CORBA.Object obj = in.read_Object();
    return narrow(obj);
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, EndpointRegistry that)
  {
    out.write_Object(that);
  }

  /**
   * Four cases in order: null stays null, an object already of this type is cast, a reference
   * whose _is_a accepts this repository id gets a stub, and anything else is rejected with
   * BAD_PARAM.
   */
  public static EndpointRegistry narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistry)
    {
      return (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistry) obj;
    }
    else if (obj._is_a(id()))
    {
      _EndpointRegistryStub stub = new _EndpointRegistryStub();
      // The new stub shares the delegate of obj, so both refer to the same target object.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

}
