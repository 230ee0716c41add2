/*
 * Marshals an array of byte arrays as a CORBA sequence of SecurityItem values and builds its alias
 * type code. write sends the element count and then passes each element to SecurityItemHelper, and
 * read follows the same order, so the two must change together. insert and extract carry that same
 * stream format inside an Any.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class SecurityDetailsHelper
{
    private static TypeCode _type;

    public SecurityDetailsHelper()
    {
    }

    public static ORB _orb() {
		return ORB.init();
	}
	
    public static byte[][] extract(Any any)
    {
        // Uses equivalent, which ignores aliases, so an Any typed with the plain unaliased
        // sequence type is accepted too.
        if(!any.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } else
        {
            return read(any.create_input_stream());
        }
    }

    public static String id()
    {
        return "IDL:iona.com/IT_LocationCommon/SecurityDetails:1.0";
    }

    public static void insert(Any any, byte[][] items)
    {
        any.type(type());
        write(any.create_output_stream(), items);
    }

    public static byte[][] read(InputStream inputstream)
    {
        // Example: count 2, then two encoded items, gives a two-element outer array. A count above
        // Integer.MAX_VALUE comes back negative, and the allocation then throws.
        int i = inputstream.read_ulong();
        byte[][] items = new byte[i][];
        for(int j = 0; j < i; j++)
            items[j] = SecurityItemHelper.read(inputstream);

        return items;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode typecode = SecurityItemHelper.type();
            TypeCode typecode1 = _orb().create_sequence_tc(0, typecode);
            _type = _orb().create_alias_tc("IDL:iona.com/IT_LocationCommon/SecurityDetails:1.0", "SecurityDetails", typecode1);
        }
        return _type;
    }

    public static void write(OutputStream outputstream, byte[][] items)
    {
        outputstream.write_ulong(items.length);
        for(int i = 0; i < items.length; i++)
            SecurityItemHelper.write(outputstream, items[i]);

    }
}
