/*
 * Marshals lists of scope references as an unbounded sequence: a length followed by each element,
 * written through the scope helper. It also builds and caches an alias TypeCode naming that
 * sequence, and stores or retrieves such lists in Any values.
 */
package com.gallerel.corba.IT_CFR;

public class ConfigScopeListHelper
{
  private static String  _id = "IDL:IT_CFR/ConfigScopeList:1.0";

  public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_CFR.ConfigScope[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.gallerel.corba.IT_CFR.ConfigScope[] extract (org.omg.CORBA.Any a)
  {
    // Uses equivalent rather than equal, so the check looks through alias TypeCodes.
    if (!a.type ().equivalent (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode elementType = com.gallerel.corba.IT_CFR.ConfigScopeHelper.type ();
      // A bound of 0 means the sequence has no maximum length.
      org.omg.CORBA.TypeCode sequenceType = org.omg.CORBA.ORB.init ().create_sequence_tc (0, elementType);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.gallerel.corba.IT_CFR.ConfigScopeListHelper.id (), "ConfigScopeList", sequenceType);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.gallerel.corba.IT_CFR.ConfigScope[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.gallerel.corba.IT_CFR.ConfigScope value[] = null;
    int len = istream.read_ulong ();
    value = new com.gallerel.corba.IT_CFR.ConfigScope[len];
    for (int i = 0;i < value.length; ++i)
      value[i] = com.gallerel.corba.IT_CFR.ConfigScopeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_CFR.ConfigScope[] value)
  {
    // For two scopes this writes the length 2 and then two references. A null array throws
    // NullPointerException here.
    ostream.write_ulong (value.length);
    for (int i = 0;i < value.length; ++i)
      com.gallerel.corba.IT_CFR.ConfigScopeHelper.write (ostream, value[i]);
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

}
