/*
 * Holder for passing a FilterObserver reference as an out or inout argument; value is read and
 * written through FilterObserverHelper, and _type reports that helper's cached interface TypeCode.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FilterObserverHolder implements Streamable
{
    public FilterObserver	value;

	
	public FilterObserverHolder()
    {
    }

	public FilterObserverHolder (FilterObserver ref)
    {
		this.value = ref;
	}

	public void _read (InputStream istream)
    {
		value = FilterObserverHelper.read(istream);
	}

	public TypeCode _type()
    {
		return FilterObserverHelper.type();
	}

	public void _write(OutputStream ostream)
    {
		FilterObserverHelper.write(ostream,value);
	
	}

}
