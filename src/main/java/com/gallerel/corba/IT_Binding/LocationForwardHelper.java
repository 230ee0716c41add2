/*
 * Converts LocationForward exceptions to and from CORBA streams and Any containers, and describes
 * them with a type code that is cached once built. insert sets the Any's type code and then fills
 * it through write. extract rejects an Any with a different type code and otherwise rebuilds the
 * value through read. On the wire a value is the repository id string, then the IOR through
 * IORHelper, then the permanent boolean, and read must consume those fields in that same order.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_IOR.IORHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LocationForwardHelper
{
    /**
     * Null until the first type() call builds it; every later call returns this same instance.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        // The no-argument ORB.init() returns the process-wide singleton ORB, which is enough for
        // building type codes.
        return ORB.init();
    }

    public static LocationForward extract(Any any_in)
    {
        // Compares whole type codes, so an Any holding any other type fails here before its stream
        // is read.
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/LocationForward:1.0";
    }

    public static void insert(Any any_out, LocationForward struct_in)
    {
        any_out.type(type());
        OutputStream output1 = any_out.create_output_stream();
        write(output1, struct_in);
    }

    public static LocationForward read(InputStream input)
    {
        // Discards the repository id that write puts first, so the next read starts at the IOR.
        input.read_string();
        LocationForward struct_out = new LocationForward();
        struct_out.ior = IORHelper.read(input);
        struct_out.permanent = input.read_boolean();
        return struct_out;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember newstructmembers[] = new StructMember[2];
            TypeCode memberTypeCode = null;
            memberTypeCode = IORHelper.type();
            newstructmembers[0] = new StructMember("ior", memberTypeCode, null);
            memberTypeCode = _orb().get_primitive_tc(TCKind.tk_boolean);
            newstructmembers[1] = new StructMember("permanent", memberTypeCode, null);
            // Built as an exception type code with two members, ior and then permanent, in the
            // order write emits them.
            _type = _orb().create_exception_tc(id(), "LocationForward", newstructmembers);
        }
        return _type;
    }

    public static void write(OutputStream output, LocationForward struct_out)
    {
        // The id goes first because read skips one leading string before the members.
        output.write_string(id());
        IORHelper.write(output, struct_out.ior);
        output.write_boolean(struct_out.permanent);
    }

}
