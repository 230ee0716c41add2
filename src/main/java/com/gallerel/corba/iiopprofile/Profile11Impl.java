package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.art.cdr.OutStreamImpl;

/**
 * Adds head bytes that come before the endpoint id in the object key.
 */
public class Profile11Impl
	extends Profile11BaseImpl
{
	byte[] m_head_bytes;

	protected Profile11Impl()
	{
	}

	protected Profile11Impl(Object impl)
	{
		// Shares the source's arrays, like the base copy constructor.
		Profile11Impl rhs = (Profile11Impl) impl;
		set(rhs.m_endpoint, rhs.m_head_bytes, rhs.m_tail_bytes);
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
		// The base check has already rejected null, so the cast below is only reached for a
		// Profile11BaseImpl.
		if (!super.equals(impl))
		{
			return false;
		}

		// Guards against a base instance with equal endpoint and tail being taken as equal, since
		// m_head_bytes would then be missing.
		if (!(impl instanceof Profile11Impl))
		{
			return false;
		}

		Profile11Impl rhs = (Profile11Impl) impl;

		// Null head bytes throw here. The factory only uses this key when head bytes are present.
		if (m_head_bytes.length != rhs.m_head_bytes.length)
		{
			return false;
		}

		for (int i = 0; i < m_head_bytes.length; ++i)
			if (m_head_bytes[i] != rhs.m_head_bytes[i])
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
		int hash = super.hashCode();

		for (int i = 0; i < m_head_bytes.length; ++i)
		{
			hash += (m_head_bytes[i] + (hash << 8));
		}

		return hash;
	}

	protected void marshal_endpoint_id_position(OutStream out)
	{
		// The id spans head length through head length plus id length minus 1. For example, 3 head
		// bytes and a 4-byte id give 3 and 6.
		short size_head = (short) m_head_bytes.length;
		short size_tail = (short) ( size_head +  m_endpoint.get_endpoint_id().length - 1);
		OutStreamImpl tc_stream = new OutStreamImpl(out);
		tc_stream.write_ushort(size_head);
		tc_stream.write_ushort(size_tail);
		tc_stream.flush();
	}

	public void marshal_object_key(OutStream out)
	{
		//
		// The length prefix covers head, endpoint id and tail bytes.
		//
		byte[] key = object_key();
		out.write_ulong(key.length);
		out.write_octet_array(key, 0, key.length);
	}

	public byte[] object_id_head()
	{
		return m_head_bytes;
	}

	public byte[] object_key()
	{
		// Key layout is head, then endpoint id, then tail.
		byte[] endpoint_key = super.object_key();

		byte[] result = new byte[m_head_bytes.length +
			endpoint_key.length];

		System.arraycopy(m_head_bytes, 0, result, 0, m_head_bytes.length);
		System.arraycopy(endpoint_key, 0, result, m_head_bytes.length,
			endpoint_key.length);

		return result;
	}

	/**
	 * Set the attributes of the <code>Profile_1_1</code>.
	 *
	 * @param endpoint profile endpoint
	 * @param head_additional_bytes additional head bytes
	 * @param tail_additional_bytes additional tail bytes
	 */
	protected void set(
		ProfileEndpointImpl endpoint,
		byte[] head_additional_bytes,
		byte[] tail_additional_bytes)
	{
		super.set(endpoint, tail_additional_bytes);
		m_head_bytes = head_additional_bytes;
	}

        /**
	 * Returns a string representation of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toString()
	{
		String head_text = new String(m_head_bytes);
		return "Profile11Impl[head=" + head_text + ", base=" + super.toString() +
				"]";
	}

}
