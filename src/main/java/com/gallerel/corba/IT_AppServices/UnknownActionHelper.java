/*
 * Marshals UnknownAction as its repository id followed by the action string, and describes it with
 * an exception TypeCode holding one string member; Any insert and extract reuse the same write and
 * read.
 */
package com.gallerel.corba.IT_AppServices;

public class UnknownActionHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  };

  public static UnknownAction extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:iona.com/IT_AppServices/UnknownAction:1.0";
  }

  public static void insert(org.omg.CORBA.Any a, UnknownAction that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static UnknownAction read(org.omg.CORBA.portable.InputStream input)
  {
    // skip the repository id
    input.read_string();
    // Fields are read in the order write emits them, the id first and then action; the id that is
    // skipped is not checked against id().
    UnknownAction result = new UnknownAction();
    result.action = input.read_string();
    return result;
  }


  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The TypeCode is built once and then cached: one tk_string member named "action", wrapped
      // by create_exception_tc with this id.
      org.omg.CORBA.StructMember[] _members35 = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode _tcOf_members35 = null;
      _tcOf_members35 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
      _members35[0] = new org.omg.CORBA.StructMember(
        "action",
        _tcOf_members35,
        null);
      _type = _orb().create_exception_tc(id(),"UnknownAction",_members35);
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream output, UnknownAction value)
  {
    output.write_string(UnknownActionHelper.id());
    output.write_string(value.action);
  }

}
