/*
 * Marshals the ActivatorAlreadyRegistered exception, which on the wire is its repository ID string
 * followed by the name string. type() builds an exception TypeCode with one string member on first
 * use and caches it statically. insert stamps that TypeCode on an Any and extract compares against
 * it before reading. read and write mirror each other, so any change to the members must be made
 * in type(), read and write together.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

import org.omg.CORBA.ORB;

public class ActivatorAlreadyRegisteredHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, ActivatorAlreadyRegistered activatorAlreadyRegistered)
    {
        any.type(type());
        write(any.create_output_stream(), activatorAlreadyRegistered);
    }
    public static ActivatorAlreadyRegistered extract(org.omg.CORBA.Any any)
    {
        // equal requires an exact TypeCode match rather than looking through aliases, so an
        // aliased TypeCode is rejected with BAD_TYPECODE.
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

               // The member name and position must match read and write, which handle only this
               // single string.
               _structureMembers[0] =
                 new org.omg.CORBA.StructMember("name",_structTypeCodename, null);

               //build the exception type code
               _type = _orb().create_exception_tc(
                 ActivatorAlreadyRegisteredHelper.id(),
                 "ActivatorAlreadyRegistered",
                 _structureMembers
                   );
        }
        return _type;
    }
    public static String id()
    {
       return "IDL:iona.com/IT_Activation/ActivatorRegistry/ActivatorAlreadyRegistered:1.0";
    }

   public static ActivatorAlreadyRegistered read(org.omg.CORBA.portable.InputStream in)
   {
       // skip the repository id
       in.read_string();
       ActivatorAlreadyRegistered _result = new ActivatorAlreadyRegistered();
       _result.name = in.read_string();
       return _result;
   }
   public static void write(org.omg.CORBA.portable.OutputStream out, ActivatorAlreadyRegistered _s)
   {
       // The ID is written ahead of the members, which read relies on when it discards the first
       // string.
       out.write_string(id());
       out.write_string(_s.name);
   }
   public static ORB _orb()
   {
     return ORB.init();
   }
}
