/*
 * Moves ErrorType values between Java and CORBA streams as an unsigned long holding the member's
 * code, and builds the matching enum TypeCode once on demand. insert and extract combine the two
 * so an Any carries both the TypeCode and the encoded value.
 */
package com.gallerel.corba.IT_ConfigPDK;

public class ErrorTypeHelper {


	public ErrorTypeHelper() {
		super();
	}

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }


    public static ErrorType extract (org.omg.CORBA.Any a)
    {
        if (!a.type().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return _id;
    }

    private static String _id = "IDL:iona.com/IT_ConfigPDK/ErrorType:1.0";

    public static void insert (org.omg.CORBA.Any a, ErrorType that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }



    public static ErrorType read (org.omg.CORBA.portable.InputStream istream)
    {
        // A code outside 0 to 5 is not rejected here; from_int turns it into IT_ENUM_MAX.
        return ErrorType.from_int (istream.read_ulong ());
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        if( _type == null )
        {
            // Names are listed in code order because an enum TypeCode's member index is the value
            // on the wire: index 3 must be NAME_NOT_FOUND to match _NAME_NOT_FOUND.
            String _members[];
            _members = new String[6];
            _members[0] = "INVALID_NAME";
            _members[1] = "INVALID_CONFIG_OBJECT";
            _members[2] = "NAME_ALREADY_BOUND";
            _members[3] = "NAME_NOT_FOUND";
            _members[4] = "CONTEXT_NOT_EMPTY";
            _members[5] = "NOT_CONTEXT";

            _type = _orb().create_enum_tc(id(), "ErrorType", _members);
        }
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ErrorType value)
    {
        // value must be non-null; its int code is sent as is.
        ostream.write_ulong (value.value ());
    }
}
