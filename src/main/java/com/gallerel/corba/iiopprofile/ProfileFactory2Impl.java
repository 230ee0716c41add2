package com.gallerel.corba.iiopprofile;

import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.common.flyweight.StringFactory;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IIOP_Profile.ProfileFactory2;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.IT_IOR.ProfileFactory;
import com.gallerel.corba.art.cdr.InStreamImpl;
import com.gallerel.corba.art.ior.IORManagerImpl;
import com.gallerel.corba.common.CORBAOctetSeqFactory;

import java.io.IOException;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * The <code>ProfileFactory</code> that handles IIOP profiles.  This
 * <code>ProfileFactory</code> only creates instances of
 * <code>Profile</code> implementations based only on IIOP version 1.x.
 * Other profiles are handled by the default profile factory of the
 * <code>IORManager</code>.
 * Profile instances that have the same values for all attributes are
 * considered to be equivalent, and the factory only maintains a single
 * representation of an equivalent set of profile instances.
 *
 */
public class ProfileFactory2Impl
	extends LocalObject
	implements ProfileFactory2
{
	private IORManager m_manager;
	private ProfileFactory m_default_profile_factory;

	private FlyweightMap m_profile_1_0_table;
	private Profile10Impl m_profile_1_0_key;

	private FlyweightMap m_profile_1_1_table;
	private Profile11BaseImpl m_profile_1_1_base_key;
	private Profile11Impl m_profile_1_1_key;
	private Profile1XImpl m_profile_1_x_key;

	private FlyweightMap m_profile_endpoint_table;
	private ProfileEndpointImpl m_profile_endpoint_key;

	private StringFactory m_host_factory;
	private CORBAOctetSeqFactory m_endpoint_id_factory;

	/**
	 * Shared empty endpoint id used when the key contains no id.
	 */
	private static final byte[] NULL_BYTE_ARRAY = new byte[0];

	/**
	 * Construct a <code>ProfileFactory2</code>. The parent
	 * <code>IORManager</code> provides the default profile factory for
	 * non-IIOP profiles.
	 */
	public ProfileFactory2Impl(
		IORManager manager)
	{
		m_manager = manager;
		m_default_profile_factory = m_manager.default_profile_factory();

		// Profiles are kept in separate tables for 1.0, for 1.1 and later, and for endpoints. Each
		// table has one reusable lookup key that is only touched under the factory lock.
		m_profile_1_0_table = new FlyweightMap(
				new Profile10Factory(get_orb()));
		m_profile_1_0_key = new Profile10Impl(get_orb());

		m_profile_1_1_table = new FlyweightMap(new Profile11Factory());
		m_profile_1_1_base_key = new Profile11BaseImpl();
		m_profile_1_1_key = new Profile11Impl();
		m_profile_1_x_key = new Profile1XImpl();

		m_profile_endpoint_table = new FlyweightMap(
				new ProfileEndpointFactory());
		m_profile_endpoint_key = new ProfileEndpointImpl(this);

		m_host_factory = new StringFactory();
		m_endpoint_id_factory = new CORBAOctetSeqFactory();
	}

	/**
	 * Demarshal an encapsulated <code>Profile</code> from the specified
	 * <code>InStream</code>.
	 *
	 * @param tag new profile tag
	 * @param in input stream.
	 *
	 * @return the <code>Profile</code>.
	 */
	public Profile demarshal_profile(
		int tag,
		InStream in)
	{
		InStreamImpl in_tc = new InStreamImpl(in);
		Profile result = get_profile_from_encapsulation(tag,
				in_tc, null);
		in_tc.finished();
		return result;
	}

	/**
	 * Get a <code>ProfileEndpoint</code> that meets the specified endpoint
	 * information.
	 *
	 * @param endpoint_id endpoint id.
	 * @param version_minor minor version.
	 * @param host host.
	 * @param port port.
	 * @param components components.
	 *
	 * @return the <code>ProfileEndpoint</code>.
	 */
	public ProfileEndpoint get_endpoint(
		byte[] endpoint_id,
		byte version_minor,
		String host,
		short port,
		Component[] components)
	{
		// Interns the host and id so endpoint equality can compare them by identity.
		String cache_host = m_host_factory.get(host);
		byte[] cache_endpoint_id = m_endpoint_id_factory.get(endpoint_id, 0,
			endpoint_id.length);

		// A non-empty id adds a position component (tag 6). Its value is worked out from the key
		// layout when marshalled.
		if (cache_endpoint_id.length != 0)
		{
			Component[] new_components;

			//
			// Append the endpoint id position component (tag 6).
			//
			if (components != null)
			{
				new_components = new Component[components.length + 1];

				for (int i = 0;i < components.length;++i)
				{
					new_components[i] = components[i];
				}

				new_components[components.length] = m_manager.get_component_surrogate(
					6);
			}
			else
			{
				new_components = new Component[1];
				new_components[0] = m_manager.get_component_surrogate(
					6);
			}

			components = new_components;
		}

		return get_endpoint_1_1(cache_endpoint_id, version_minor, cache_host,
				port, components);
	}

	/**
	 * Synchronized because every call shares the single key object.
	 */
	private synchronized ProfileEndpointImpl get_endpoint_1_1(
		byte[] endpoint_id,
		byte version_minor,
		String host,
		short port,
		Component[] components)
	{
		//
		// Reset the virtual copy constructor. Using a virtual copy constructor
		// here eliminates the need to allocate new objects every time this
		// method is invoked.
		//
		m_profile_endpoint_key.set(endpoint_id, version_minor, host, port,
				components);

		//
		// Get the existing profile, or store this one.
		//
		return (ProfileEndpointImpl) m_profile_endpoint_table.get(
				m_profile_endpoint_key);
	}

	/**
	 * Get a <code>Profile</code> that is derived from information specified
	 * in both the profile and endpoint.
	 *
	 * @param tail_bytes additional tail bytes.
	 * @param version_minor minor version.
	 * @param host host.
	 * @param port port.
	 * @param components components.
	 */
	public Profile get_non_endpoint_profile(byte[] tail_bytes,
		byte version_minor, String host, short port, Component[] components)
	{
		Profile profile = null;
		switch(version_minor)
		{
		case 0:
		{
			synchronized(this)
			{
				//
				// Reset the virtual copy constructor. Using a virtual copy
				// constructor here eliminates the need to allocate new
				// objects every time this method is invoked.
				//
				m_profile_1_0_key.set(host, port, tail_bytes);
				//
				// Get the existing profile, or store this one.
				//
				profile = (Profile) m_profile_1_0_table.get(m_profile_1_0_key);
			}
			break;
		}
		case 1:
		case 2:
		{
			// An empty id means the whole object key is tail bytes.
			byte[] empty_bytes = new byte[0];
			ProfileEndpointImpl endpoint = get_endpoint_1_1(empty_bytes,
					version_minor, host, port, components);
			profile = get_profile_1_1(endpoint, empty_bytes,
					tail_bytes, null);
			break;
		}
		default:
			// Only 1.0 through 1.2 can be built from fields. Later versions need their raw data.
			throw new INV_OBJREF("unsupported IIOP version: 1." +
				version_minor, 1230242816, CompletionStatus.COMPLETED_NO);
		}

		return profile;
	}

	protected ORB get_orb()
	{
		return ((IORManagerImpl) m_manager).get_orb();
	}

	/**
	 * Get a <code>Profile</code>.
	 *
	 * @param tag profile tag.
	 * @param data profile data.
	 */
	public Profile get_profile(
		int tag,
		byte[] data)
	{
		InStreamImpl in_tc = new InStreamImpl(get_orb(), data);
		Profile result = get_profile_from_encapsulation(tag, in_tc, data);
		in_tc.finished();
		return result;
	}

	/**
	 * Gets the <code>Profile</code> resulting from the supplied endpoint and
	 * head and tail bytes. One of three lookup keys is used, depending on
	 * which of the head bytes and extra data bytes are present.
	 *
	 * @param endpoint
	 * @param head_bytes
	 * @param tail_bytes
	 * @param tail_extra_bytes
	 * @return The <code>Profile</code>
	 */
	protected synchronized Profile11BaseImpl get_profile_1_1(ProfileEndpointImpl endpoint,
		byte[] head_bytes, byte[] tail_bytes, byte[] tail_extra_bytes)
	{
		Profile11BaseImpl profile = null;

		//
		// Check which key to use. If there are no extra bytes, the choice
		// depends on the head bytes. If there are extra bytes then the
		// 1.x key is used.
		//
		if (tail_extra_bytes == null)
		{
			if (head_bytes == null)
			{
				//
				// Reset the virtual copy constructor. Using a virtual copy
				// constructor here eliminates the need to allocate new
				// objects every time this method is invoked.
				//
				m_profile_1_1_base_key.set(endpoint, tail_bytes);
				//
				// Get the existing profile, or store this one.
				//
				profile = (Profile11BaseImpl)
						m_profile_1_1_table.get(m_profile_1_1_base_key);
			}
			else
			{
				//
				// Reset the virtual copy constructor. Using a virtual copy
				// constructor here eliminates the need to allocate new
				// objects every time this method is invoked.
				//
				m_profile_1_1_key.set(endpoint, head_bytes, tail_bytes);
				//
				// Get the existing profile, or store this one.
				//
				profile = (Profile11BaseImpl)
						m_profile_1_1_table.get(m_profile_1_1_key);
			}
		}
		else
		{
			//
			// Reset the virtual copy constructor. Using a virtual copy
			// constructor here eliminates the need to allocate new
			// objects every time this method is invoked.
			//
			m_profile_1_x_key.set(endpoint, head_bytes, tail_bytes, tail_extra_bytes);
			//
			// Get the existing profile, or store this one.
			//
			profile = (Profile11BaseImpl)
					m_profile_1_1_table.get(m_profile_1_x_key);
		}

		return profile;
	}

	/**
	 * Get the <code>Profile</code> from the input stream.
	 *
	 * @param tag profile tag.
	 * @param in_tc input stream containing only encapsulated data.
	 * @param header_data raw profile data, or <code>null</code>.
	 */
	private Profile get_profile_from_encapsulation(
		int tag,
		InStream in_tc,
		byte[] header_data)
	{
		byte major_version = in_tc.read_octet();
		byte minor_version = in_tc.read_octet();

		if (major_version != 1)
		{
			// Non-IIOP-1 bodies go to the default factory. This path receives null when reached
			// through demarshal_profile.
			return m_default_profile_factory.get_profile(tag, header_data);
		}

		String host = in_tc.read_string();
		host = m_host_factory.get(host);

		short port = in_tc.read_ushort();

		int key_length = in_tc.read_ulong();
		// Rejects negative or oversized lengths before the array is allocated.
		if (key_length < 0 || key_length > in_tc.encapsulation_length())
		{
			throw new INV_OBJREF(IIOPProfileExceptionMessages.INVALID_OBJECT_KEY_MSG);
		}
		byte[] object_key = new byte[key_length];

		in_tc.read_octet_array(object_key, 0, key_length);

		if (minor_version == 0)
		{
			// A 1.0 profile has no components, so any remaining bytes make it invalid.
			if (!in_tc.empty())
			{
				throw new INV_OBJREF(IIOPProfileExceptionMessages.UNEXPECTED_ADDED_DATA_IN_10_PROFILE_MSG);
			}

			synchronized(this)
			{
			    //
			    // Reset the virtual copy constructor. Using a virtual copy
			    // constructor here eliminates the need to allocate new
			    // objects every time this method is invoked.
			    //
			    m_profile_1_0_key.set(host, port, object_key);

			    //
			    // Get the existing profile, or store this one.
			    //
			    Profile result = (Profile) m_profile_1_0_table.get(
								  m_profile_1_0_key);
			    return result;
			}
		}

		// By default there is no id, so the final position of -1 gives a size of 0 and the whole
		// key becomes tail.
		short initial_position_id_head = 0;
		short final_position_id_head = -1;

		//
		// Now demarshal the rest of the input stream, the TaggedComponentSeq
		// (profile body trailer).
		//
		int component_count = in_tc.read_ulong();
		// Caps the count by the encapsulation length before allocating.
		if (component_count < 0 ||
			component_count > in_tc.encapsulation_length())
		{
			throw new INV_OBJREF("invalid component count: " +
				component_count);
		}
		Component[] components = new Component[component_count];
		for (int i = 0; i < component_count; ++i)
		{
			int component_tag = in_tc.read_ulong();

			// Tag 6 is the endpoint id position component
			if (component_tag == 6)
			{
				// The component body is its own encapsulation. Only the positions are kept, and
				// the component is replaced by a surrogate.
				InStreamImpl in_tc2 = new InStreamImpl(in_tc);

				initial_position_id_head = in_tc2.read_ushort();
				final_position_id_head = in_tc2.read_ushort();

				if (final_position_id_head < initial_position_id_head)
				{
					throw new INV_OBJREF(IIOPProfileExceptionMessages.INVALID_TAG_ENDPOINT_ID_POSITION_MSG);
				}

				components[i] = m_manager.get_component_surrogate(
					component_tag);
				in_tc2.finished();
			}
			else
			{
				components[i] = m_manager.demarshal_component(component_tag,
					in_tc);
			}
		}

		int object_key_length = object_key.length;

		// The inclusive final position must fall within the object key.
		if (initial_position_id_head < 0 ||
			final_position_id_head >= object_key_length)
		{
			throw new INV_OBJREF(IIOPProfileExceptionMessages.INVALID_OBJECT_KEY_MSG);
		}

		short initial_position_id = initial_position_id_head;
		short final_position_id = final_position_id_head;
		int size_id = final_position_id - initial_position_id + 1;
		// For example, a 10-byte key with positions 2 to 5 gives a 4-byte id and a 4-byte tail.
		int size_tail = object_key_length - (initial_position_id + size_id);

		//
		// Reassemble checking for null (no) arrays.
		//
		byte[] head_bytes = null;
		if (initial_position_id > 0)
		{
			head_bytes = new byte[initial_position_id];
			System.arraycopy(object_key, 0, head_bytes, 0, initial_position_id);
		}

		byte[] endpoint_id = NULL_BYTE_ARRAY;
		if (size_id > 0)
		{
		    endpoint_id = m_endpoint_id_factory.get(object_key,
							    initial_position_id, size_id);
		}

		byte[] tail_bytes = null;
		// With no id and no head, the tail is the whole key, so the array is reused without
		// copying.
		if (size_tail == object_key_length )
		{
			tail_bytes = object_key;
		}
		else
		{
			tail_bytes = new byte[size_tail];
			System.arraycopy(object_key, initial_position_id +
				size_id, tail_bytes, 0,  size_tail);
		}

		byte[] data_bytes = null;

		//
		// If there is extra encapsulated data, this indicates a profile
		// version greater than 1.2, where the whole profile data gets stored
		// in the data bytes.
		//
		if (!in_tc.empty())
		{
			// Trailing data is only allowed for minor versions greater than 2.
			if (minor_version <= 2)
			{
				throw new INV_OBJREF(IIOPProfileExceptionMessages.EXTRA_ILLEGAL_DATA_IN_PROFILE_MSG);
			}
			data_bytes = header_data;
			//
			// If the raw profile data was not supplied, it has to be read
			// back from the encapsulated stream.
			//
			if (data_bytes == null)
			{
				try
				{
					// Rereads the stream from the start of the encapsulation.
					in_tc.reset();
				}
				catch (IOException exception)
				{ }

				int length = in_tc.encapsulation_length();

				// Skips the byte-order flag, so the data holds everything after it, which is
				// length minus 1 bytes.
				in_tc.read_boolean();
				data_bytes = new byte[length - 1];
				in_tc.read_octet_array(data_bytes, 0, length - 1);
			}
		}

		ProfileEndpointImpl endpoint = get_endpoint_1_1(endpoint_id, minor_version,
						    host, port, components);

		Profile result = get_profile_1_1(endpoint, head_bytes, tail_bytes,
						 data_bytes);
		return result;
	}

	/**
	 * Return the <code>String</code> representation of the profile factory.
	 *
	 * @return the <code>String</code> representation.
	 */
	public String toString()
	{
		return "ProfileFactory2Impl";
	}

}
