/*
 * Marshals a list of strings, typed as a named alias of an unbounded string sequence, to and from
 * CORBA streams and Any values. insert stamps the Any with the alias TypeCode and then writes the
 * data, while extract checks the Any's TypeCode before reading it back through read. The TypeCode
 * is built on the first call to type() and kept in a static field for all later calls.
 */
package com.gallerel.corba.IT_Activation.ActivatorPackage;

import org.omg.CORBA.ORB;

public class SecureDirectoryListHelper
{
    /**
     * Cached alias TypeCode; stays null until type() first runs.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, String[] secureDirectoryList)
    {
        any.type(type());
        write(any.create_output_stream(), secureDirectoryList);
    }
    public static String[] extract(org.omg.CORBA.Any any)
    {
        // equivalent looks through alias TypeCodes, so an Any tagged with a plain string sequence
        // also passes this check.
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
                    _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);

               _sequenceTypeCode =
                   _orb().create_sequence_tc(0,_arrayTypeCode);
               _type = _orb().create_alias_tc(
                         id(),
                         "SecureDirectoryList",
                         _sequenceTypeCode
                       );
        }
        return _type;
    }
    public static String id()
    {
       return "IDL:iona.com/IT_Activation/Activator/SecureDirectoryList:1.0";
    }

   public static String[] read(org.omg.CORBA.portable.InputStream in)
   {
       String[] _result;
       // The length prefix comes first; a count above Integer.MAX_VALUE arrives negative, and
       // allocating the array then throws NegativeArraySizeException.
       int _l1 = in.read_ulong();
       _result = new String[_l1];
       for (int _i0 = 0; _i0 < _l1; _i0++)
       {
           _result[_i0] = in.read_string();
       }
       return _result;
   }
   public static void write(org.omg.CORBA.portable.OutputStream out, String[] _s)
   {
       // The count goes ahead of the elements, the order read expects: for {"a", "b"} the stream
       // holds 2, "a", "b".
       out.write_ulong(_s.length);
       for (int _i0 = 0; _i0 < _s.length; _i0++)
       {
           out.write_string(_s[_i0]);
       }
   }
   public static ORB _orb()
   {
     return ORB.init();
   }
}
