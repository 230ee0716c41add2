/*
 * Static helper for FilterObserverRegistration object references, the type that
 * register_filter_observer returns. type() builds the interface TypeCode once from the repository
 * id and caches it; insert and extract both depend on it, and narrow converts generic CORBA object
 * references.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FilterObserverRegistrationHelper
{
    private static TypeCode _type;
	
	
	public FilterObserverRegistrationHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static FilterObserverRegistration extract (Any any)
    {
		// Strict equal comparison: an Any holding any other TypeCode, including an alias of this
		// interface, is rejected with BAD_TYPECODE.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/FilterObserverRegistration:1.0";
	}

	public static void insert (Any any, FilterObserverRegistration filterObserverRegistration)
    {
		any.type(type());
		write(any.create_output_stream(), filterObserverRegistration);
	}

	public static FilterObserverRegistration narrow (org.omg.CORBA.Object citem)
         throws BAD_PARAM
     {
        // Checks only the Java type of the reference: null is returned as null, a
        // FilterObserverRegistration is cast, and everything else throws BAD_PARAM.
        if (citem == null)
            return null;
        else if (citem instanceof FilterObserverRegistration)
            return (FilterObserverRegistration)citem;
        else 
			throw new BAD_PARAM();
    }

    public static FilterObserverRegistration read (InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
		if (_type == null)
			_type = _orb().create_interface_tc("IDL:iona.com/IT_Logging/FilterObserverRegistration:1.0","FilterObserverRegistration");
		return _type;
	}

	public static void write (OutputStream ostream, FilterObserverRegistration filterObserverRegistration)
    {
        throw new MARSHAL();
    }

}
