package com.gallerel.corba.IT_GIOP;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;

public class ServerInMessageInterceptorFactoryHelper
{
    /**
     * Cached after the first call; the unsynchronized check may let racing threads each create
     * one, which is harmless as they are equal.
     */
    private static TypeCode _type;

    /**
     * Returns typecode for this helper.
     *
     * @return <code>TypeCode</code> value.
     */
    public static TypeCode type()
    {
        // Uses the repository id from id() so that extract's equal check matches Anys typed
        // elsewhere with the same id.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), 
                				"ServerInMessageInterceptorFactory");
        return _type;
    }

    /**
     * Returns orb instance.
     *
     * @return <code>ORB</code> instance.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // No-argument init gives the singleton ORB, which can only create typecodes, not serve
        // requests.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Inserts reference to <code>ServerInMessageInterceptorFactory</code> 
     * instance into Any.
     *
     * @param any <code>Any</code> to insert into.
     * @param entry <code>ServerInMessageInterceptorFactory</code> instance.
     */
    public static void insert(org.omg.CORBA.Any any, 
		ServerInMessageInterceptorFactory entry)
    {
        // The type is assigned first; because write throws MARSHAL the Any then holds a type
        // without a value.
        any.type(type());
        write(any.create_output_stream(), entry);
    }

    /**
     * Extracts <code>ServerInMessageInterceptorFactory</code> instance 
     * from Any.
     *
     * @param any <code>Any</code> to extract from.
     *
     * @return <code>ServerInMessageInterceptorFactory</code> instance.
     *
     * @throws <code>BAD_TYPECODE</code> when the typecode
     * for this class mismatches that of the <code>Any</code>.
     */
    public static ServerInMessageInterceptorFactory extract(org.omg.CORBA.Any any)
    {
        // Mismatch gives BAD_TYPECODE before any attempt to read; a match still ends in MARSHAL
        // from read.
        if (!any.type().equal(type())) {
       	  	throw new BAD_TYPECODE("Error inserting/extracting value " +
		      "from typecode.");
        }
        return read(any.create_input_stream());
    }

    /**
     * Returns the repository ID of the interface.
     *
     * @return <code>String</code> repository ID.
     */
    public static String id()
    {
        return "IDL:iona.com/CORBA/ServerInMessageInterceptorFactory:1.0";
    }

    /**
     * Reads and returns reference to object instance of interface type
     * from stream.
     * NOTE - marshalling is not supported for this type.
     *
     * @param input <code>InputStream</code>.
     *
     * @return <code>ServerInMessageInterceptorFactory</code> instance.
     */
    public static ServerInMessageInterceptorFactory read(org.omg.CORBA.portable.InputStream input)
    {
	// These factories are local objects and cannot be unmarshalled from a stream.
	throw new MARSHAL();
    }

    /**
     * Writes reference to an object instance of this type to stream.
     * NOTE - marshalling is not supported for this type.
     *
     * @param output <code>OutputStream</code> to write to.
     * @param value <code>ServerInMessageInterceptorFactory</code> instance
     *
     */
    public static void write(org.omg.CORBA.portable.OutputStream output, 
			     ServerInMessageInterceptorFactory value)
    {
	// Always throws MARSHAL, even for a null value.
	throw new MARSHAL();
    }


    /**
     * Return narrowed reference, or throws BAD_PARAM when the object
     * is not of this type.
     */
    static public ServerInMessageInterceptorFactory narrow(org.omg.CORBA.Object object) throws BAD_PARAM
    {
        // Null passes through as null.
        if(object == null) {
            return null;
        } else if (object instanceof ServerInMessageInterceptorFactory) {
            // Plain Java cast after instanceof; a reference that is not this interface in this JVM
            // gives BAD_PARAM.
            return (ServerInMessageInterceptorFactory)object;
        } else {
            throw new BAD_PARAM();
        }
    }    
}
