/*
 * Marshals the ActivatorNotRegistered exception as its repository ID string followed by the name
 * string. The exception TypeCode, with one string member, is built on the first type() call and
 * cached statically. insert tags an Any with that TypeCode, and extract checks it before reading.
 * read and write must stay mirror images, and the member list in type() must match both.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

import org.omg.CORBA.ORB;

public class ActivatorNotRegisteredHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, ActivatorNotRegistered activatorNotRegistered)
    {
        any.type(type());
        write(any.create_output_stream(), activatorNotRegistered);
    }
    public static ActivatorNotRegistered extract(org.omg.CORBA.Any any)
    {
        // equal demands an exact TypeCode match without looking through aliases; any mismatch
        // raises BAD_TYPECODE.
        if ( any.type().equal(type()) )
        {
          return read(any.create_input_stream());
        }
        else
        {
          throw new org.omg.CORBA.BAD_TYPECODE(
           "Error inserting/extracting value from typecode."
        );
        }
    }
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null ) {
               org.omg.CORBA.StructMember[] _structureMembers;
               _structureMembers = new org.omg.CORBA.StructMember[1];

               //build each member
               org.omg.CORBA.TypeCode _structTypeCodename;
                  _structTypeCodename =
                      _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);

               // The single member here corresponds to the one string that read and write handle
               // after the ID.
               _structureMembers[0] =
                 new org.omg.CORBA.StructMember("name",_structTypeCodename, null);

               //build the exception type code
               _type = _orb().create_exception_tc(
                 ActivatorNotRegisteredHelper.id(),
                 "ActivatorNotRegistered",
                 _structureMembers
                   );
        }
        return _type;
    }
    public static String id()
    {
       return "IDL:iona.com/IT_Activation/ActivatorRegistry/ActivatorNotRegistered:1.0";
    }

   public static ActivatorNotRegistered read(org.omg.CORBA.portable.InputStream in)
   {
       // skip the repository id
       in.read_string();
       ActivatorNotRegistered _result = new ActivatorNotRegistered();
       _result.name = in.read_string();
       return _result;
   }
   public static void write(org.omg.CORBA.portable.OutputStream out, ActivatorNotRegistered _s)
   {
       // The ID must precede the name, because read drops the first string it sees.
       out.write_string(id());
       out.write_string(_s.name);
   }
   public static ORB _orb()
   {
     return ORB.init();
   }
}
