package com.gallerel.corba.IT_AppServices;

/**
 * Reflects a collection of modifiers associated
 * with an action.  The modifiers are name/value
 * string pairs.
 */
public class ActionModifiersHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  };

  public static ActionModifiers extract (org.omg.CORBA.Any a)
  {
    // The Any must carry exactly this interface's TypeCode, otherwise extraction is refused before
    // any stream is read.
    if (!a.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:iona.com/IT_AppServices/ActionModifiers:1.0";
  }

  public static void insert(org.omg.CORBA.Any a, ActionModifiers that)
  {
    // The TypeCode is set before writing, so the Any is already retyped even when write then
    // throws.
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static ActionModifiers narrow(org.omg.CORBA.Object that)
    throws org.omg.CORBA.BAD_PARAM
  {
    // A null reference narrows to null instead of raising BAD_PARAM.
    if (that == null)
    {
      return null;
    }
    else if (that instanceof com.gallerel.corba.IT_AppServices.ActionModifiers)
    {
      return (com.gallerel.corba.IT_AppServices.ActionModifiers) that;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  public static ActionModifiers read(org.omg.CORBA.portable.InputStream s)
  {
    // Error: interface ActionModifiers has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Created lazily on first use and cached; the check is not synchronized, so concurrent first
    // calls may each build one.
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "ActionModifiers");
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, ActionModifiers _this)
  {
    // Error: interface ActionModifiers has no state and hence cannot be streamed.
    throw new org.omg.CORBA.MARSHAL();
  }
}
