package com.gallerel.corba.IT_GIOP;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;

public class ServerFactoryManagerHelper
{
    /**
     * Built lazily on first call and then shared; the null check is unsynchronized, so concurrent
     * first calls may each build one.
     */
    private static TypeCode _type;

    /**
     * Returns typecode for this helper.
     *
     * @return <code>TypeCode</code> value.
     */
    public static TypeCode type()
    {
        // The interface typecode carries only the repository id and the name, so it is cheap to
        // rebuild if two threads race here.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "ServerFactoryManager");
        return _type;
    }

    /**
     * Returns orb instance.
     *
     * @return <code>ORB</code> instance.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // Each call returns the singleton ORB from the no-argument init rather than an ORB tied to
        // an application.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Inserts reference to <code>ServerFactoryManager</code> 
     * instance into Any.
     *
     * @param any <code>Any</code> to insert into.
     * @param entry <code>ServerFactoryManager</code> instance.
     */
    public static void insert(org.omg.CORBA.Any any, 
				   ServerFactoryManager entry)
    {
        // The typecode is set before writing, but write always throws MARSHAL, so insert leaves
        // the Any typed with no value.
        any.type(type());
        write(any.create_output_stream(), entry);
    }

    /**
     * Extracts <code>ServerFactoryManager</code> instance 
     * from Any.
     *
     * @param any <code>Any</code> to extract from.
     *
     * @return <code>ServerFactoryManager</code> instance.
     *
     * @throws <code>BAD_TYPECODE</code> when the typecode
     * for this class mismatches that of the <code>Any</code>.
     */
    public static ServerFactoryManager extract(org.omg.CORBA.Any any)
    {
        // Typecodes are compared by equal, not identity, so an Any typed by another ORB with the
        // same id still passes.
        if (!any.type().equal(type())) {
       	  	throw new BAD_TYPECODE("Error inserting/extracting value " +
		      "from typecode.");
        }
        // Past the type check this always throws MARSHAL, because read never returns.
        return read(any.create_input_stream());
    }

    /**
     * Returns the repository ID of the interface.
     *
     * @return <code>String</code> repository ID.
     */
    public static String id()
    {
        return "IDL:iona.com/CORBA/ServerFactoryManager:1.0";
    }

    /**
     * Reads and returns reference to object instance of interface type
     * from stream.
     * NOTE - marshalling is not supported for this type.
     *
     * @param input <code>InputStream</code>.
     *
     * @return <code>ServerFactoryManager</code> instance.
     */
    public static ServerFactoryManager read(org.omg.CORBA.portable.InputStream input)
    {
	// References of this type are never marshalled; any read through a holder, Any or stream ends
	// here.
	throw new MARSHAL();
    }

    /**
     * Writes reference to an object instance of this type to stream.
     * NOTE - marshalling is not supported for this type.
     *
     * @param output <code>OutputStream</code> to write to.
     * @param value <code>ServerFactoryManager</code> instance
     *
     */
    public static void write(org.omg.CORBA.portable.OutputStream output, 
			     ServerFactoryManager value)
    {
	// Always throws, whatever the value, including null.
	throw new MARSHAL();
    }


    /**
     * Return narrowed reference, or throws BAD_PARAM when the object
     * is not of this type.
     */
    static public ServerFactoryManager narrow(org.omg.CORBA.Object object) throws BAD_PARAM
    {
        // A null reference narrows to null rather than raising BAD_PARAM.
        if(object == null) {
            return null;
        } else if (object instanceof ServerFactoryManager) {
            // Only a local Java instanceof check; no remote is_a call is made, so a stub of
            // another type is refused.
            return (ServerFactoryManager)object;
        } else {
            throw new BAD_PARAM();
        }
    }    
}
