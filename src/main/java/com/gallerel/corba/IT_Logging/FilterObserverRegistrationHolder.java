/*
 * Holder that carries a FilterObserverRegistration reference for out and inout parameters. Callers
 * read or assign the public value field, and stream input and output plus the TypeCode are
 * delegated to FilterObserverRegistrationHelper, so the holder and the helper stay in step.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FilterObserverRegistrationHolder implements Streamable
{
    public FilterObserverRegistration	value;

	
	public FilterObserverRegistrationHolder()
    {
    }

	public FilterObserverRegistrationHolder (FilterObserverRegistration ref)
    {
		this.value = ref;
	}

	public void _read (InputStream istream)
    {
		value = FilterObserverRegistrationHelper.read(istream);
	}

	public TypeCode _type()
    {
		return FilterObserverRegistrationHelper.type();
	}

	public void _write(OutputStream ostream)
    {
		FilterObserverRegistrationHelper.write(ostream,value);
	
	}

}
