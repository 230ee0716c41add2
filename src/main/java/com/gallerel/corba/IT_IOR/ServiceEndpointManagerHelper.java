/*
 * Converts ServiceEndpointManager references to and from CORBA Any values and supplies their
 * interface TypeCode and repository id. insert stamps the Any with type() before writing through
 * write, and extract checks the Any's TypeCode against type() before reading through read. type()
 * builds the TypeCode from id() on first use and caches it in a static field, and narrow turns a
 * generic object reference into this interface type.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Helper class for : ServiceEndpointManager
 */

public class ServiceEndpointManagerHelper
{
    public static ServiceEndpointManager extract(org.omg.CORBA.Any any)
    {
        // equal compares TypeCodes strictly, so an Any tagged with an alias of this interface is
        // rejected with BAD_TYPECODE.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    /**
     * ORB.init() with no arguments returns the singleton ORB, which this class uses only as a
     * TypeCode factory.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any into, ServiceEndpointManager value)
    {
        into.type(type());
        write(into.create_output_stream(), value);
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "ServiceEndpointManager");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ServiceEndpointManager:1.0";
    }

    /**
     * A null reference passes through as null, and only an instanceof check is made, so a
     * reference not already of this Java type raises BAD_PARAM.
     */
    public static ServiceEndpointManager narrow(org.omg.CORBA.Object from) throws org.omg.CORBA.BAD_PARAM
    {
        if (from == null)
            return null;
        if (from instanceof ServiceEndpointManager)
            return (ServiceEndpointManager)from;

        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static ServiceEndpointManager read(org.omg.CORBA.portable.InputStream in)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, ServiceEndpointManager value)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
}
