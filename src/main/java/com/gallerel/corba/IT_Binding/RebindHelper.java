/*
 * Marshals Rebind exceptions, each holding a single Any, to and from CORBA streams and Any
 * containers. write emits the repository id and then the except Any. read drops the id, creates an
 * empty Rebind and fills except from the stream. insert and extract wrap these two methods with
 * the exception type code from type(). extract raises BAD_TYPECODE when the Any holds a different
 * type.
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

public class RebindHelper
{
    /**
     * Built lazily by type() and shared by every later call.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static Rebind extract(Any any_in)
    {
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/Rebind:1.0";
    }

    public static void insert(Any any_out, Rebind struct_in)
    {
        any_out.type(type());
        OutputStream output1 = any_out.create_output_stream();
        write(output1, struct_in);
    }

    public static Rebind read(InputStream input)
    {
        // Consumes the id written by write so that read_any starts at the payload.
        input.read_string();
        // The no-argument constructor gives the message just the id, so any detail string sent
        // with the original exception is not restored.
        Rebind struct_out = new Rebind();
        struct_out.except = input.read_any();
        return struct_out;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember newstructmembers[] = new StructMember[1];
            TypeCode memberTypeCode = null;
            // Typing the only member as any lets the payload carry its own type code, so it can
            // hold a value of any type.
            memberTypeCode = _orb().get_primitive_tc(TCKind.tk_any);
            newstructmembers[0] = new StructMember("except", memberTypeCode, null);
            _type = _orb().create_exception_tc(id(), "Rebind", newstructmembers);
        }
        return _type;
    }

    public static void write(OutputStream output, Rebind struct_out)
    {
        output.write_string(id());
        // write_any marshals the payload's type code together with its value, which read_any needs
        // to rebuild it.
        output.write_any(struct_out.except);
    }

}
