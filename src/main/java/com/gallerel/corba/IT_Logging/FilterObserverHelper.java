/*
 * Static helper for FilterObserver object references. type() lazily creates and caches an
 * interface TypeCode from the repository id, extract compares an Any's TypeCode against it, and
 * narrow turns a generic CORBA object into a FilterObserver.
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

public class FilterObserverHelper
{
    private static TypeCode _type;
	
	
	public FilterObserverHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static FilterObserver extract (Any any)
    {
		// equal is the strict comparison, so the Any's TypeCode must match this interface TypeCode
		// in full and not just structurally.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/FilterObserver:1.0";
	}

	public static void insert (Any any, FilterObserver filterObserver)
    {
		any.type(type());
		write(any.create_output_stream(), filterObserver);
	}

	public static FilterObserver narrow (org.omg.CORBA.Object citem)
         throws BAD_PARAM
     {
        // null maps to null and a local FilterObserver instance is cast; any other object gets
        // BAD_PARAM, because no remote type query is made.
        if (citem == null)
            return null;
        else if (citem instanceof FilterObserver)
            return (FilterObserver)citem;
        else 
			throw new BAD_PARAM();
    }

    public static FilterObserver read (InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
		if (_type == null)
			_type = _orb().create_interface_tc("IDL:iona.com/IT_Logging/FilterObserver:1.0","FilterObserver");
		return _type;
	}

	public static void write (OutputStream ostream, FilterObserver filterObserver)
    {
        throw new MARSHAL();
    }

}
