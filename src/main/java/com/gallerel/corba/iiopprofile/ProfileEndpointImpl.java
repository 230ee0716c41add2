package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * Holds one endpoint's address, id and components. Instances are shared through a flyweight table
 * keyed on value.
 */
public class ProfileEndpointImpl
	extends LocalObject
	implements ProfileEndpoint, Cloneable
{
	private ProfileFactory2Impl m_factory;

	private byte[] m_endpoint_id;
	private byte m_version_minor;
	private String m_host;
	private short m_port;
	private Component[] m_components;

	private int m_hash;

	/**
	 * Constructor for factories to use before <code>set</code>.
	 */
	protected ProfileEndpointImpl(
		ProfileFactory2Impl factory)
	{
		m_factory = factory;
	}

	/**
	 * Constructor for factories to use to create instances.
	 * <p>
	 * NOTE: The components must be shared, and so <i>must</i> be immutable!
	 */
	public ProfileEndpointImpl(
		ProfileFactory2Impl factory,
		byte[] endpoint_id,
		byte version_minor,
		String host,
		short port,
		Component[] components)
	{
		m_factory = factory;
		set(endpoint_id, version_minor, host, port, components);
	}

	/**
	 * Copy constructor for use in the flyweights.
	 */
	protected ProfileEndpointImpl(
		Object impl)
	{
		// Shares the source's arrays. The hash is recomputed by set().
		ProfileEndpointImpl rhs = (ProfileEndpointImpl) impl;
		m_factory = rhs.m_factory;
		set(rhs.m_endpoint_id, rhs.m_version_minor, rhs.m_host, rhs.m_port,
				rhs.m_components);
	}

	/**
	 * Returns <code>true</code> if the object supplied as an argument is
	 * value-equivalent to the current object, otherwise returns
	 * <code>false</code>.
	 *
	 * @param rhs The object
	 *
	 * @return <code>true</code> if the two objects are value-equivalent.
	 */
	public boolean equals(Object rhs)
	{
		if (this == rhs)
		{
		    return true;
		}

		// Casts without checking the type, so a non-endpoint argument throws ClassCastException
		// and null throws NullPointerException.
		ProfileEndpointImpl cast = (ProfileEndpointImpl) rhs;

		// Identity comparison is enough because ids and hosts are taken from interning factories
		// before they reach here.
		if (m_endpoint_id != cast.m_endpoint_id)
		{
			return false;
		}

		if (m_host != cast.m_host)
		{
			return false;
		}

		if (!(m_port == cast.m_port &&
			m_version_minor == cast.m_version_minor))
		{
			return false;
		}

		if (m_components.length != cast.m_components.length)
		{
			return false;
		}

		for (int i = 0; i < m_components.length; ++i)
		{
			// Components are compared by identity and must be the shared immutable instances.
			if (m_components[i] != cast.m_components[i])
			{
				return false;
			}
		}

		return true;
	}

	protected Component[] get_components()
	{
		return m_components;
	}

	protected byte[] get_endpoint_id()
	{
		return m_endpoint_id;
	}

	protected String get_host()
	{
		return m_host;
	}

	protected ORB get_orb()
	{
		return m_factory.get_orb();
	}

	protected short get_port()
	{
		return m_port;
	}

	public Profile get_profile(byte[] additional_head_data,
		byte[] additional_tail_data)
	{
		// No extra data is passed, so the result is a 1.1 or base profile, never a 1.x profile.
		return m_factory.get_profile_1_1(this, additional_head_data,
			additional_tail_data, null);
	}

	protected byte get_version_minor()
	{
		return m_version_minor;
	}

	/**
	 * Returns a hash code value for the object.
	 *
	 * @return a hash code value for the object.
	 */
	public int hashCode()
	{
		// Precomputed in set() so that lookups in the flyweight table cost nothing.
		return m_hash;
	}

	/**
	 * Set the information for this instance of <code>ProfileEndpointImpl</code>.
	 */
	protected void set(
		byte[] endpoint_id,
		byte version_minor,
		String host,
		short port,
		Component[] components)
	{
		m_endpoint_id = endpoint_id;
		m_version_minor = version_minor;
		m_host = host;
		m_port = port;
		m_components = components;

		//
		// Make the hash the equivalent of
		// m_host + m_port + m_version_minor + m_endpoint_id + m_components
		//
		m_hash = m_host.hashCode() + m_port + m_version_minor;
		// Requires a non-null id, host and component array, otherwise this throws
		// NullPointerException.
		for (int i = 0; i < endpoint_id.length; ++i)
		{
			m_hash += (endpoint_id[i] + (m_hash << 8));
		}

		for (int i = 0; i < m_components.length; ++i)
		{
			m_hash += m_components[i].hashCode();
		}
	}

	/**
	 * Returns <code>true</code> if the endpoint is considered to be a
	 * standard endpoint, otherwise it returns <code>false</code>.
	 *
	 * @return <code>true</code> if the endpoint is considered to be a
	 * standard endpoint.
	 */
	public boolean standard()
	{
		return true;
	}

	/**
	 * Returns a string representation of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toString()
	{
		String id_text = new String(m_endpoint_id);
		return "ProfileEndpointImpl[host=" + m_host + ", port=" + m_port +
				", id=" + id_text + "]";
	}

}
