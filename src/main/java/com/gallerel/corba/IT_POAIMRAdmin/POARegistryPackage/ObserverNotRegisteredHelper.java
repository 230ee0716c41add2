/*
 * Converts ObserverNotRegistered exceptions to and from CORBA streams and Any values, and
 * describes their type to the ORB. insert and extract go through write and read, and type() builds
 * the exception TypeCode on first use from ObserverIdHelper's type, then reuses it.
 */
package com.gallerel.corba.IT_POAIMRAdmin.POARegistryPackage;

import com.gallerel.corba.IT_POAIMRAdmin.ObserverIdHelper;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

//
// Helper for the POARegistry <b>ObserverNotRegistered</b> exception.
//
public class ObserverNotRegisteredHelper
{
  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static void insert (org.omg.CORBA.Any a, ObserverNotRegistered that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static ObserverNotRegistered extract (org.omg.CORBA.Any a)
  {
    // Uses strict equal, so the Any must carry exactly this exception TypeCode or BAD_TYPECODE is
    // thrown.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        // exception carrying a single "id" member of type ObserverId
        StructMember[] members = new StructMember[1];
        TypeCode idType = ObserverIdHelper.type ();
        members[0] = new StructMember ("id", idType, null);
        __typeCode = _orb ().create_exception_tc (id (), "ObserverNotRegistered", members);
      }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:iona.com/IT_POAIMRAdmin/POARegistry/ObserverNotRegistered:1.0";
  }

  public static ObserverNotRegistered read (org.omg.CORBA.portable.InputStream istream)
  {
    ObserverNotRegistered value = null;
    // Skips the repository id string that write puts before the member; without this the observer
    // id would be read from the wrong position.
    istream.read_string ();
    value = new ObserverNotRegistered ();
    value.id = com.gallerel.corba.IT_POAIMRAdmin.ObserverIdHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ObserverNotRegistered value)
  {
    // The id string goes first, matching the string that read skips.
    ostream.write_string (id ());
    com.gallerel.corba.IT_POAIMRAdmin.ObserverIdHelper.write (ostream, value.id);
  }

}
