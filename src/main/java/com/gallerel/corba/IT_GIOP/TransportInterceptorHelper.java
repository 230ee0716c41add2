package com.gallerel.corba.IT_GIOP;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;

public class TransportInterceptorHelper
{
    /**
     * Created on first use and reused; an unsynchronized lazy cache.
     */
    private static TypeCode _type;

    /**
     * Returns typecode for this helper.
     *
     * @return <code>TypeCode</code> value.
     */
    public static TypeCode type()
    {
        // Two racing threads may each build an equal typecode; the later one simply overwrites the
        // earlier.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), 
                				"TransportInterceptor");
        return _type;
    }

    /**
     * Returns orb instance.
     *
     * @return <code>ORB</code> instance.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // Singleton ORB from the no-argument init, enough for typecode creation.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Inserts reference to <code>TransportInterceptor</code> 
     * instance into Any.
     *
     * @param any <code>Any</code> to insert into.
     * @param entry <code>TransportInterceptor</code> instance.
     */
    public static void insert(org.omg.CORBA.Any any, 
		TransportInterceptor entry)
    {
        // write throws MARSHAL, so after this the Any's type is set but no value follows.
        any.type(type());
        write(any.create_output_stream(), entry);
    }

    /**
     * Extracts <code>TransportInterceptor</code> instance 
     * from Any.
     *
     * @param any <code>Any</code> to extract from.
     *
     * @return <code>TransportInterceptor</code> instance.
     *
     * @throws <code>BAD_TYPECODE</code> when the typecode
     * for this class mismatches that of the <code>Any</code>.
     */
    public static TransportInterceptor extract(org.omg.CORBA.Any any)
    {
        // Compared with equal, so only the id and the kind need to match.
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
        return "IDL:iona.com/CORBA/TransportInterceptor:1.0";
    }

    /**
     * Reads and returns reference to object instance of interface type
     * from stream.
     * NOTE - marshalling is not supported for this type.
     *
     * @param input <code>InputStream</code>.
     *
     * @return <code>TransportInterceptor</code> instance.
     */
    public static TransportInterceptor read(org.omg.CORBA.portable.InputStream input)
    {
	// Marshalling this interface is unsupported; every read path through holder or Any fails here.
	throw new MARSHAL();
    }

    /**
     * Writes reference to an object instance of this type to stream.
     * NOTE - marshalling is not supported for this type.
     *
     * @param output <code>OutputStream</code> to write to.
     * @param value <code>TransportInterceptor</code> instance
     *
     */
    public static void write(org.omg.CORBA.portable.OutputStream output, 
			     TransportInterceptor value)
    {
	// Always throws MARSHAL regardless of value.
	throw new MARSHAL();
    }


    /**
     * Return narrowed reference, or throws BAD_PARAM when the object
     * is not of this type.
     */
    static public TransportInterceptor narrow(org.omg.CORBA.Object object) throws BAD_PARAM
    {
        // Null in, null out; no exception.
        if(object == null) {
            return null;
        } else if (object instanceof TransportInterceptor) {
            // Local instanceof check only, with no remote type query.
            return (TransportInterceptor)object;
        } else {
            throw new BAD_PARAM();
        }
    }    
}
