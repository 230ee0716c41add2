/*
 * Encodes and decodes the StartProcessFailed exception, which on the stream is the repository id
 * string followed by the reason string. type builds and caches an exception type code with one
 * string member named reason. extract checks that type code before decoding an Any, and insert
 * sets it before encoding into one.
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

public class StartProcessFailedHelper
{

	private static TypeCode _type;
	
    public static ORB _orb() {
		return ORB.init();
	}

	public StartProcessFailedHelper()
    {
    }

    public static StartProcessFailed extract(Any any)
    {
        // equal demands an exact type code match, stricter than the equivalent check used by the
        // sequence helpers.
        if(!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } else
        {
            return read(any.create_input_stream());
        }
    }

    public static String id() {
        return "IDL:iona.com/IT_LocationCommon/StartProcessFailed:1.0";
    }

    public static void insert(Any any, StartProcessFailed startprocessfailed)
    {
        any.type(type());
        write(any.create_output_stream(), startprocessfailed);
    }

    public static StartProcessFailed read(InputStream inputstream)
    {
        // skip the exception's repository id
        inputstream.read_string();
        StartProcessFailed startprocessfailed = new StartProcessFailed();
        startprocessfailed.reason = inputstream.read_string();
        return startprocessfailed;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember members[] = new StructMember[1];
            TypeCode typecode = _orb().get_primitive_tc(TCKind.tk_string);
            members[0] = new StructMember("reason", typecode, null);
            _type = _orb().create_exception_tc("IDL:iona.com/IT_LocationCommon/StartProcessFailed:1.0", "StartProcessFailed", members);
        }
        return _type;
    }

    public static void write(OutputStream outputstream, StartProcessFailed startprocessfailed)
    {
        // The id is written first to match read, which discards one string before taking the
        // reason. Dropping either side would read the id as the reason.
        outputstream.write_string(id());
        outputstream.write_string(startprocessfailed.reason);
    }
}
