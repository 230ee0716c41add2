package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_1;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.LocalObject;

/**
 * IIOP 1.1 profile whose object key is the endpoint id followed by the tail bytes. Instances are
 * shared through a flyweight table, so the fields must not change once an instance has been
 * stored.
 */
public class Profile11BaseImpl
	extends LocalObject
	implements Profile_1_1
{
	ProfileEndpointImpl m_endpoint;
	byte[] m_tail_bytes;

	protected Profile11BaseImpl()
	{ }

	protected Profile11BaseImpl(Object impl)
	{
		// Copy constructor for the flyweight factory. It shares the endpoint and tail array rather
		// than copying them, which is safe only while the lookup key is re-set on every use and
		// never modified in place.
		Profile11BaseImpl rhs = (Profile11BaseImpl) impl;
		set(rhs.m_endpoint, rhs.m_tail_bytes);
	}

	public Component[] components()
	{
		return m_endpoint.get_components();
	}

	public ProfileEndpoint endpoint()
	{
		return m_endpoint;
	}

	public byte[] endpoint_id()
	{
		return m_endpoint.get_endpoint_id();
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
		if (this == impl)
		{
			return true;
		}

		if (impl == null || !(impl instanceof Profile11BaseImpl))
		{
			return false;
		}

		Profile11BaseImpl rhs = (Profile11BaseImpl) impl;

		// Endpoints are compared by identity, which works because endpoints come from their own
		// flyweight table, so equal endpoints are the same instance.
		if (m_endpoint != rhs.m_endpoint)
		{
			return false;
		}

		if (m_tail_bytes.length != rhs.m_tail_bytes.length)
		{
			return false;
		}

		for (int i = 0; i < m_tail_bytes.length; ++i)
			if (m_tail_bytes[i] != rhs.m_tail_bytes[i])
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
		// Folds each tail byte into the endpoint hash by shifting and adding. This matches equals,
		// which also depends only on the endpoint and the tail.
		int hash = m_endpoint.hashCode();

		for (int i = 0; i < m_tail_bytes.length; ++i)
		{
			hash += (m_tail_bytes[i] + (hash << 8));
		}

		return hash;
	}

	public final String host()
	{
		return m_endpoint.get_host();
	}

	/**
	 * Marshal the components to the specified OutStream.
	 *
	 * @param out Stream to marshal data into.
	 */
	protected void marshal_components(
		OutStream out)
	{
		// A null component array is written as a count of zero.
		int count = (m_endpoint.get_components() != null) ?
			m_endpoint.get_components().length : 0;

		//
		// Write the number of components.
		//
		out.write_ulong(count);

		//
		// Write each of the components.
		//
		if (count != 0)
		{
			Component[] components = m_endpoint.get_components();
			for (int i = 0; i < components.length; ++i)
			{
				int tag = components[i].tag();
				out.write_ulong(tag);

				// Tag 6 is the endpoint id position component
				if (tag == 6)
				{
					marshal_endpoint_id_position(out);
				}
				else
				{
					components[i].marshal_octets(out);
				}
			}
		}
	}

	/**
	 * Marshal the encapsulation data to the specified OutStream.
	 *
	 * @param out Stream to marshal data into.
	 */
	protected void marshal_data(
		OutStream out)
	{
		//
		// Write the major version number.
		//
		out.write_octet((byte) 1);

		//
		// Write the minor version number.
		//
		out.write_octet(m_endpoint.get_version_minor());

		//
		// Write the host.
		//
		out.write_string(m_endpoint.get_host());

		//
		// Write the port.
		//
		out.write_ushort(m_endpoint.get_port());

		//
		// Write the object key.
		//
		marshal_object_key(out);

		//
		// Write the components.
		//
		marshal_components(out);
	}

	protected void marshal_endpoint_id_position(OutStream out)
	{
		// The final position is inclusive. For example, a 4-byte endpoint id with no head gives
		// positions 0 and 3.
		short size_head = (short) (m_endpoint.get_endpoint_id().length - 1);
		// Written as its own encapsulation, so the two ushorts get their own byte-order header and
		// alignment.
		OutStreamImpl tc_stream = new OutStreamImpl(out);
		tc_stream.write_ushort((short) 0);
		tc_stream.write_ushort(size_head);
		tc_stream.flush();
	}

	public void marshal_object_key(OutStream out)
	{
		// The length prefix covers both parts. For example, a 4-byte id plus a 6-byte tail is
		// written as 10 followed by the 10 octets.
		int endpoint_key_length = m_endpoint.get_endpoint_id().length;

		out.write_ulong(endpoint_key_length + m_tail_bytes.length);

		if (endpoint_key_length != 0)
		{
			out.write_octet_array(m_endpoint.get_endpoint_id(), 0, endpoint_key_length);
		}

		if (m_tail_bytes.length != 0)
		{
			out.write_octet_array(m_tail_bytes, 0,  m_tail_bytes.length);
		}
	}

	public void marshal_octets(
		OutStream out)
	{
		// The profile body is a nested encapsulation inside the outer stream.
		OutStreamImpl tc_stream = new OutStreamImpl(out);
		marshal_data(tc_stream);
		tc_stream.flush();
	}

	public byte[] object_id_head()
	{
		return null;
	}

	public byte[] object_id_tail()
	{
		return m_tail_bytes;
	}

	public byte[] object_key()
	{
		int endpoint_key_length = m_endpoint.get_endpoint_id().length;

		byte[] result = new byte[endpoint_key_length + m_tail_bytes.length];

		if (endpoint_key_length > 0)
		{
			System.arraycopy(m_endpoint.get_endpoint_id(), 0, result, 0,
							 endpoint_key_length);
		}

		if (m_tail_bytes.length > 0)
		{
			System.arraycopy(m_tail_bytes, 0, result, endpoint_key_length,
							 m_tail_bytes.length);
		}

		return result;
	}

	//
	// Template method
	//
	public byte[] octets()
	{
		// The stream is built standalone from the endpoint's ORB so the encoded body can be
		// returned as a byte array.
		OutStreamImpl tc_stream = new OutStreamImpl(m_endpoint.get_orb(), true);
		marshal_data(tc_stream);
		tc_stream.flush();

		return tc_stream.octets();
	}

	public final short port()
	{
		return m_endpoint.get_port();
	}

	/**
	 * Set the attributes of the <code>Profile_1_1</code>.
	 *
	 * @param endpoint profile endpoint
	 * @param tail_additional_bytes additional tail bytes
	 */
	protected void set(
		ProfileEndpointImpl endpoint,
		byte[] tail_additional_bytes)
	{
		m_endpoint = endpoint;
		m_tail_bytes = tail_additional_bytes;
	}

	/**
	 * Tag 0 is the IIOP profile tag.
	 */
	public int tag()
	{
		return 0;
	}

        /**
	 * Returns a string representation of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toString()
	{
		// Uses the platform default charset, so the output is only for display.
		String tail_text = new String(m_tail_bytes);
		return "Profile11BaseImpl[endpoint=" + m_endpoint + ", tail=" +
				tail_text + "]";
	}

	public final byte version_major()
	{
		return 1;
	}

	public final byte version_minor()
	{
		return m_endpoint.get_version_minor();
	}

}
