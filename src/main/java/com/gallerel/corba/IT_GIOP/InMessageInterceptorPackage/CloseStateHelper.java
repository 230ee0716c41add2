package com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;

public class CloseStateHelper
{
    private static TypeCode _type;

    /**
     * Returns typecode for the enum type.
     *
     * @return <code>TypeCode</code> value.
     */
    public static TypeCode type()
    {
        if (CloseStateHelper._type == null) {
            // The size must equal the number of real members; IT_ENUM_MAX is not listed in the
            // typecode.
            String[] s = new String[2];
            
	    // Order fixes the ordinals: index 0 must match _CLOSED_EOF and index 1 _CLOSED_IO_ERROR.
	    s[0] = "CLOSED_EOF";
	    s[1] = "CLOSED_IO_ERROR";
	    _type = _orb().create_enum_tc(id(), "CloseState", s);
        }
        return _type;
    }

    /**
     * Returns orb instance.
     *
     * @return <code>ORB</code> instance.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Inserts enum in to Any.
     *
     * @param any <code>Any</code> to insert into.
     * @param value enum value.
     */
    public static void insert(org.omg.CORBA.Any any, CloseState value)
    {
        // The type is set before the value so the Any's stream writes under the enum typecode.
        any.type(CloseStateHelper.type());
        CloseStateHelper.write(any.create_output_stream(), value);
    }

    /**
     * Extracts enum value from Any.
     *
     * @param any <code>Any</code> to extract from.
     *
     * @return Enum value.
     *
     * @throws <code>BAD_TYPECODE</code> when the typecode
     * for this class mismatches that of the <code>Any</code>.
     */
    public static CloseState extract(org.omg.CORBA.Any any)
    {
        // A mismatched Any fails before the stream is read.
        if (!any.type().equal(CloseStateHelper.type())) {
       	  	throw new BAD_TYPECODE("Error inserting/extracting value " +
		      "from typecode.");
        }
        return CloseStateHelper.read(any.create_input_stream());
    }

    /**
     * Returns the repository ID of the enum.
     *
     * @return <code>String</code> repository ID.
     */

       public static String id()
    {
        return "IDL:iona.com/CORBA/InMessageInterceptor/CloseState:1.0";
    }

    /**
     * Reads and returns reference to enum instance
     * from stream.
     *
     * @param input <code>InputStream</code>.
     *
     * @return Enum value.
     */
    public static CloseState read(org.omg.CORBA.portable.InputStream input)
    {
	// Read as unsigned long; out-of-range values become IT_ENUM_MAX rather than failing.
	return CloseState.from_int(input.read_ulong());
    }

    /**
     * Writes enum to stream.
     *
     * @param output <code>OutputStream</code> to write to.
     * @param value Enum value.
     *
     */
    public static void write(org.omg.CORBA.portable.OutputStream output, 
			     CloseState value)
    {
	// Writing IT_ENUM_MAX sends Integer.MAX_VALUE, which no member has; a null value throws
	// NullPointerException.
	output.write_ulong(value.value());
    }

}
