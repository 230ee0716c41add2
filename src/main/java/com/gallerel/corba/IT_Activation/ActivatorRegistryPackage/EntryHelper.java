/*
 * Marshals Entry structs as a name string followed by an activator object reference encoded by
 * ActivatorHelper. type() builds a struct TypeCode on first use, reusing ActivatorHelper's
 * TypeCode for the second member, and caches it statically. insert and extract use this TypeCode
 * to tag and check Any values. Unlike the exception helpers, no repository ID is written ahead of
 * the fields.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

import org.omg.CORBA.ORB;

public class EntryHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, Entry entry)
    {
        any.type(type());
        write(any.create_output_stream(), entry);
    }
    public static Entry extract(org.omg.CORBA.Any any)
    {
        // equal requires an exact match, so an Any tagged with an alias of Entry fails with
        // BAD_TYPECODE.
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
               // Two slots, one per field, in the same order that read and write use.
               _structureMembers = new org.omg.CORBA.StructMember[2];

               //build each member
               org.omg.CORBA.TypeCode _structTypeCodename;
                  _structTypeCodename =
                      _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);

               _structureMembers[0] =
                 new org.omg.CORBA.StructMember("name",_structTypeCodename, null);

               //build each member
               org.omg.CORBA.TypeCode _structTypeCodeactivator_ref;
                  // The nested TypeCode comes from ActivatorHelper, so the reference member is
                  // described exactly as that helper defines it.
                  _structTypeCodeactivator_ref =
                      com.gallerel.corba.IT_Activation.ActivatorHelper.type();

               _structureMembers[1] =
                 new org.omg.CORBA.StructMember("activator_ref",_structTypeCodeactivator_ref, null);

               //build the struct type code
               _type = _orb().create_struct_tc(
                 EntryHelper.id(),
                 "Entry",
                 _structureMembers
                   );
        }
        return _type;
    }
    public static String id()
    {
       return "IDL:iona.com/IT_Activation/ActivatorRegistry/Entry:1.0";
    }

   public static Entry read(org.omg.CORBA.portable.InputStream in)
   {
       Entry _result = new Entry();
       // Fields are read in declaration order; reading the reference before the name would
       // misalign the stream.
       _result.name = in.read_string();
       _result.activator_ref = com.gallerel.corba.IT_Activation.ActivatorHelper.read(in);
       return _result;
   }
   public static void write(org.omg.CORBA.portable.OutputStream out, Entry _s)
   {
       out.write_string(_s.name);
       // The reference is delegated to ActivatorHelper so that it is encoded as that interface
       // type.
       com.gallerel.corba.IT_Activation.ActivatorHelper.write(out,_s.activator_ref);
   }
   public static ORB _orb()
   {
     return ORB.init();
   }
}
