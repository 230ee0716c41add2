/*
 * Moves Retry exceptions, each holding one Any, between Java objects, CORBA streams and Any
 * containers. On the wire a value is the repository id string followed by the except Any. read
 * skips the id and fills a new Retry from the payload. insert tags an Any with the exception type
 * code and writes into it. extract first checks that type code and throws BAD_TYPECODE on a
 * mismatch.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class RetryHelper
{
    /**
     * Created on the first type() call and returned unchanged after that.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static Retry extract(Any any_in)
    {
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/Retry:1.0";
    }

    public static void insert(Any any_out, Retry struct_in)
    {
        any_out.type(type());
        OutputStream output1 = any_out.create_output_stream();
        write(output1, struct_in);
    }

    public static Retry read(InputStream input)
    {
        // Skips the id string that write emits ahead of the payload.
        input.read_string();
        // Created through the no-argument constructor, so the message holds only the id.
        Retry struct_out = new Retry();
        struct_out.except = input.read_any();
        return struct_out;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember newstructmembers[] = new StructMember[1];
            TypeCode memberTypeCode = null;
            // A member of kind any can wrap a value of any type, because the value's own type code
            // travels with it.
            memberTypeCode = _orb().get_primitive_tc(TCKind.tk_any);
            newstructmembers[0] = new StructMember("except", memberTypeCode, null);
            _type = _orb().create_exception_tc(id(), "Retry", newstructmembers);
        }
        return _type;
    }

    public static void write(OutputStream output, Retry struct_out)
    {
        output.write_string(id());
        // Writes the payload's type code and then its value, the pair that read_any expects.
        output.write_any(struct_out.except);
    }

}
