/*
 * Marshals lists of Entry structs as a named alias of an unbounded sequence: a count, then each
 * element in EntryHelper's format. type() wraps EntryHelper's TypeCode in a sequence and an alias
 * on first use and caches the result. insert and extract use it for Any values.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

import org.omg.CORBA.ORB;

public class EntryListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, Entry[] entryList)
    {
        any.type(type());
        write(any.create_output_stream(), entryList);
    }
    public static Entry[] extract(org.omg.CORBA.Any any)
    {
        // equivalent looks through the alias, so an Any tagged with a bare sequence of Entry is
        // also accepted.
        if ( any.type().equivalent(type()) )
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
               org.omg.CORBA.TypeCode _arrayTypeCode;
               org.omg.CORBA.TypeCode _sequenceTypeCode;
                  _arrayTypeCode =
                    EntryHelper.type();

               _sequenceTypeCode =
                   _orb().create_sequence_tc(0,_arrayTypeCode);
               _type = _orb().create_alias_tc(
                         id(),
                         "EntryList",
                         _sequenceTypeCode
                       );
        }
        return _type;
    }
    public static String id()
    {
       return "IDL:iona.com/IT_Activation/ActivatorRegistry/EntryList:1.0";
    }

   public static Entry[] read(org.omg.CORBA.portable.InputStream in)
   {
       Entry[] _result;
       // A count above Integer.MAX_VALUE arrives negative, and the allocation then throws
       // NegativeArraySizeException.
       int _l1 = in.read_ulong();
       _result = new Entry[_l1];
       for (int _i0 = 0; _i0 < _l1; _i0++)
       {
           // Each call consumes one whole entry, name and reference, before the next begins.
           _result[_i0] = EntryHelper.read(in);
       }
       return _result;
   }
   public static void write(org.omg.CORBA.portable.OutputStream out, Entry[] _s)
   {
       out.write_ulong(_s.length);
       for (int _i0 = 0; _i0 < _s.length; _i0++)
       {
           // A two-entry list is written as 2, then each entry's name and reference in turn.
           EntryHelper.write(out, _s[_i0]);
       }
   }
   public static ORB _orb()
   {
     return ORB.init();
   }
}
