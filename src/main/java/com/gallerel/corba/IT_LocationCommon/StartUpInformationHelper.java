/*
 * Marshals the StartUpInformation struct as nine members in a fixed order: pathname, arguments,
 * env_variables, user, group, file_creation_permissions, current_directory, resource_limits, then
 * security_details. Plain strings go straight to the stream, while the three list fields go to
 * ArgumentListHelper, EnvVariableListHelper and SecurityDetailsHelper. read, write and the struct
 * type code built by type must keep the same order and member count, since the stream carries no
 * field names. insert and extract put that same encoding into an Any and check its type code.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class StartUpInformationHelper
{
    private static TypeCode _type;

    public StartUpInformationHelper()
    {
    }

    public static ORB _orb() {
		return ORB.init();
	}

	public static StartUpInformation extract(Any any)
    {
        // The Any's type code must be equal to this struct type code, not merely equivalent, or
        // BAD_TYPECODE is thrown.
        if(!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } else
        {
            return read(any.create_input_stream());
        }
    }

    public static String id()
    {
        return "IDL:iona.com/IT_LocationCommon/StartUpInformation:1.0";
    }

    public static void insert(Any any, StartUpInformation startupinformation)
    {
        any.type(type());
        write(any.create_output_stream(), startupinformation);
    }

    public static StartUpInformation read(InputStream inputstream)
    {
        // Fields are read in exactly the order write sends them, into a new struct on each call.
        StartUpInformation startupinformation = new StartUpInformation();
        startupinformation.pathname = inputstream.read_string();
        startupinformation.arguments = ArgumentListHelper.read(inputstream);
        startupinformation.env_variables = EnvVariableListHelper.read(inputstream);
        startupinformation.user = inputstream.read_string();
        startupinformation.group = inputstream.read_string();
        startupinformation.file_creation_permissions = inputstream.read_string();
        startupinformation.current_directory = inputstream.read_string();
        startupinformation.resource_limits = inputstream.read_string();
        // Example: security details with one 2-byte item read as count 1, length 2, then two
        // octets.
        startupinformation.security_details = SecurityDetailsHelper.read(inputstream);
        return startupinformation;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // Nine members, one per struct field. This count and order must stay in step with read
            // and write.
            StructMember members[] = new StructMember[9];
            TypeCode typecode = _orb().get_primitive_tc(TCKind.tk_string);
            members[0] = new StructMember("pathname", typecode, null);
            TypeCode typecode1 = ArgumentListHelper.type();
            members[1] = new StructMember("arguments", typecode1, null);
            TypeCode typecode2 = EnvVariableListHelper.type();
            members[2] = new StructMember("env_variables", typecode2, null);
            TypeCode typecode3 = _orb().get_primitive_tc(TCKind.tk_string);
            members[3] = new StructMember("user", typecode3, null);
            TypeCode typecode4 = _orb().get_primitive_tc(TCKind.tk_string);
            members[4] = new StructMember("group", typecode4, null);
            TypeCode typecode5 = _orb().get_primitive_tc(TCKind.tk_string);
            members[5] = new StructMember("file_creation_permissions", typecode5, null);
            TypeCode typecode6 = _orb().get_primitive_tc(TCKind.tk_string);
            members[6] = new StructMember("current_directory", typecode6, null);
            TypeCode typecode7 = _orb().get_primitive_tc(TCKind.tk_string);
            members[7] = new StructMember("resource_limits", typecode7, null);
            TypeCode typecode8 = SecurityDetailsHelper.type();
            members[8] = new StructMember("security_details", typecode8, null);
            // Built only on the first call and then cached in _type, so later calls return the
            // same type code object.
            _type = _orb().create_struct_tc("IDL:iona.com/IT_LocationCommon/StartUpInformation:1.0", "StartUpInformation", members);
        }
        return _type;
    }

    public static void write(OutputStream outputstream, StartUpInformation startupinformation)
    {
        outputstream.write_string(startupinformation.pathname);
        ArgumentListHelper.write(outputstream, startupinformation.arguments);
        EnvVariableListHelper.write(outputstream, startupinformation.env_variables);
        outputstream.write_string(startupinformation.user);
        outputstream.write_string(startupinformation.group);
        outputstream.write_string(startupinformation.file_creation_permissions);
        outputstream.write_string(startupinformation.current_directory);
        outputstream.write_string(startupinformation.resource_limits);
        // A null security_details throws NullPointerException inside SecurityDetailsHelper.write,
        // because that method reads the array's length.
        SecurityDetailsHelper.write(outputstream, startupinformation.security_details);
    }
}
