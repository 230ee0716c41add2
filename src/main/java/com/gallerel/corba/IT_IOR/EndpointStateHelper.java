/*
 * Marshals EndpointState as a CORBA enum: write sends value() as an unsigned long, read maps the
 * number back through from_int, and type builds the enum TypeCode on first use and reuses it.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.ORB;

public class EndpointStateHelper
{
    private static org.omg.CORBA.TypeCode _type;

    static public void insert(org.omg.CORBA.Any any, EndpointState v)
    {
            any.type(type());
            write(any.create_output_stream(), v);
    }

    static public EndpointState read(org.omg.CORBA.portable.InputStream _is)
    {
        // read_ulong gives a Java int, and any number other than 0 to 3 becomes IT_ENUM_MAX, e.g.
        // 6 reads as the sentinel.
        return EndpointState.from_int(_is.read_ulong());
    }

    static public EndpointState extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    static public org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            String[] members = new String[4];
            // Names are placed by index so that their positions match the codes 0 to 3 that write
            // sends.
            members[0] = "holding";
            members[1] = "active";
            members[2] = "discarding";
            members[3] = "inactive";
            _type = _orb().create_enum_tc(id(), "EndpointState", members);
        }
        return _type;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _os, EndpointState val)
    {
        _os.write_ulong(val.value());
    }

    static public String id()
    {
        return "IDL:iona.com/IT_IOR/EndpointState:1.0";
    }

    /**
     * ORB accessor for Helper class
     * @return the ORB object
     */
    static public ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
