package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CORBA.OutStream;

/**
 * Stores the whole body of a profile newer than 1.2 as raw data and writes it back unchanged.
 */
public class Profile1XImpl
	extends Profile11Impl
{
	byte[] m_data_bytes;

	protected Profile1XImpl()
	{
	}

	protected Profile1XImpl(Object impl)
	{
		Profile1XImpl rhs = (Profile1XImpl) impl;
		set(rhs.m_endpoint, rhs.m_head_bytes, rhs.m_tail_bytes,
				rhs.m_data_bytes);
	}

/**
	 * Returns <code>true</code> if the object supplied as an argument is
	 * value-equivalent to the current object, otherwise returns
	 * <code>false</code>.
	 *
	 * @param impl The object
	 *
	 * @return <code>true</code> if the two objects are value-equivalent.
	 */
	public boolean equals(Object impl)
	{
		// Equality and hash depend only on the raw data bytes, because marshal_data writes nothing
		// else.
		if (this == impl)
		{
			return true;
		}

		if (impl == null || !(impl instanceof Profile1XImpl))
	        {
			return false;
		}
		
		Profile1XImpl rhs = (Profile1XImpl) impl;
		
		if (m_data_bytes.length != rhs.m_data_bytes.length)
		{
			return false;
		}

		for (int i = 0; i < m_data_bytes.length; ++i)
		    if (m_data_bytes[i] != rhs.m_data_bytes[i])
		    {
			return false;
		    }

		return true;
	}

        /**
	 * Returns a hash code value for the object. It has the following
	 * properties:
	 * <UL>
	 * <LI> It is consistent, in that, on one execution of an application,
	 * multiple invocations of <VAR>someObject</VAR><CODE>.hashCode()</CODE>
	 * must return the same integer.
	 * <LI> When two objects are value-equivalent according to the
	 * <VAR>someObject</VAR><CODE>.equals(</CODE><VAR>Object</VAR><CODE>)</CODE>
	 * method then invoking the
	 * <VAR>someObject</VAR><CODE>.hashCode()</CODE> method on each of the two
	 * objects must produce the same integer result.
	 * </UL>
	 *
	 * @return A hash code value for the object.
	 */
	public int hashCode()
	{
		int hash = 0;

		for (int i = 0; i < m_data_bytes.length; ++i)
		{
			hash += (m_data_bytes[i] + (hash << 8));
		}

		return hash;
	}

	/**
	 * Marshal the encapsulation data to the specified OutStream.
	 *
	 * @param out Stream to marshal data into.
	 */
	protected void marshal_data(
		OutStream out)
	{
		// The inherited field-by-field encoding is replaced with the stored bytes, so the output
		// reproduces the input exactly.
		out.write_octet_array(m_data_bytes, 0, m_data_bytes.length);
	}

	/**
	 * Set the attributes of the <code>Profile_1_X</code>.
	 *
	 * @param endpoint profile endpoint
	 * @param head_additional_bytes additional head bytes
	 * @param tail_additional_bytes additional tail bytes
	 * @param additional_data_bytes additional data bytes
	 */
	protected void set(
		ProfileEndpointImpl endpoint,
		byte[] head_additional_bytes,
		byte[] tail_additional_bytes,
		byte[] additional_data_bytes)
	{
		super.set(endpoint, head_additional_bytes, tail_additional_bytes);
		m_data_bytes = additional_data_bytes;
	}

        /**
	 * Returns a string representation of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toString()
	{
		String data_text = new String(m_data_bytes);
		return "Profile1XImpl[length=" + m_data_bytes.length +
				", data=" + data_text + "]";
	}

}
