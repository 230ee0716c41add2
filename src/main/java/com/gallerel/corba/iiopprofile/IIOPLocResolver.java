package com.gallerel.corba.iiopprofile;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.IT_URL.Resolver;

import java.util.StringTokenizer;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;

/**
 * IIOP location resolver.
 *
 * Resolves an iioploc URL into a proxy for an IOR holding one IIOP profile per
 * listed address. The default port number is 9999.
 */

public class IIOPLocResolver
       extends LocalObject
       implements Resolver
{
	/**
	 * Default port number used when the address does not give one.
	 */
    private static final short IIOPLOC_DEFAULT_PORT  = 9999;

	/**
	 * Default major version used when the address does not give one.
	 */
	private static final byte  IIOPLOC_DEFAULT_MAJOR_VERSION = 1;

	/**
	 * Default minor version used when the address does not give one.
	 */
	private static final byte  IIOPLOC_DEFAULT_MINOR_VERSION = 0;

	/**
	 * The binding manager.
	 */
	private BindingManager m_binding_manager;

	/**
	 * The IOR manager.
	 */
	private IORManager m_ior_manager;

	/**
	 * The profile factory.
	 */
	private ProfileFactory2Impl m_factory;

	/**
	 * Instantiate a IIOP locator.
	 *
	 * @param binding_manager the binding manager used to get the object's proxy
	 * @param ior_manager the IOR manager used to get the object's IOR
	 * @param factory the IIOP profile factory used to get the IOR profiles
	 */
	public IIOPLocResolver(BindingManager binding_manager,
						   IORManager ior_manager,
						   ProfileFactory2Impl factory)
	{
		m_binding_manager = binding_manager;
		m_ior_manager = ior_manager;
		m_factory = factory;
	}

	/**
	 * Generate a profile endpoint from a given address. Let :
	 *
	 * <br>address     = {iop_version@}{NetAddr}{:portnum}
	 * <br>iop_version = ver_major.ver_minor (if not given, default is 1.0, major version must be 1)
	 * <br>NetAddr     = host name or IP address
	 * <br>portnum     = Ex. 9999
	 *
	 * @param address the address to resolve
	 * @return the profile endpoint
	 * @exception BAD_PARAM raise if the URL is malformed
	 */
	private ProfileEndpoint parse_address(String address)
	{
		// An empty token here means the address list had no host at all.
		if("".equals(address))
			throw new BAD_PARAM(IIOPProfileExceptionMessages.URL_BAD_ADDRESS_MSG,
								1330446344,
								CompletionStatus.COMPLETED_NO);

		// declarations
		String NetAddr = null;
		// np is never read.
		int np		 = 1;
		byte iop_major  = IIOPLOC_DEFAULT_MAJOR_VERSION;
		byte iop_minor  = IIOPLOC_DEFAULT_MINOR_VERSION;
		// The default applies when no ':port' part is given.
		short port	   = IIOPLOC_DEFAULT_PORT;
		int pos_from, pos_to;

		// pre-process given URL
		pos_to = address.indexOf('@');
		if(pos_to != -1)
		{
			// Searches the whole address, so with no '.' before the '@' the dot of a host name can
			// be picked up and Byte.parseByte then throws NumberFormatException.
			pos_from = address.indexOf('.');
			if(pos_from == -1)
				throw new BAD_PARAM(IIOPProfileExceptionMessages.URL_BAD_SCHEME_SPECIFIC_PART_MSG,
									1330446345,
									CompletionStatus.COMPLETED_NO);
			// A value that is not a number or is out of byte range throws NumberFormatException
			// rather than BAD_PARAM.
			iop_major = Byte.parseByte(address.substring(0, pos_from));
			iop_minor = Byte.parseByte(address.substring(pos_from + 1, pos_to));
			// Removes the version prefix so that only host{:port} is left.
			address   = address.substring(pos_to + 1);

			// Checked only after parsing, so a major version like 2 is rejected here, while a
			// non-numeric one has already failed in parseByte.
			if(iop_major != 1)
				throw new BAD_PARAM(IIOPProfileExceptionMessages.URL_BAD_SCHEME_SPECIFIC_PART_MSG,
									1330446345,
									CompletionStatus.COMPLETED_NO);
		}

		// get host and port
		pos_to  = address.indexOf(':');
		if(pos_to !=  -1)
		{
			NetAddr = address.substring(0, pos_to);
			// Parses the port as an int and folds it into a signed short, so for example 43958 is
			// stored as -21578 with the same 16 bits. A port like 'host:' with nothing after the
			// colon throws NumberFormatException.
			port = UnsignedUtility.unshift_signed_int(Integer.parseInt(address.substring(pos_to + 1)));
		}
		else
		{
			NetAddr = address;
		}

		// return new profile endpoint
		byte[] key = new byte[0];
		Component[] c = new Component[0];
		// The major version is not passed on; only the minor version picks the profile version.
		// The empty key and empty component list are filled in later per profile.
		return m_factory.get_endpoint(key, iop_minor, NetAddr, port, c);
	}

	/**
	 * Parse the given address list and returns the corresponding profile endpoints.
	 *
	 * @param list the list to parse
	 * @return the corresponding profile endpoints
	 * @exception BAD_PARAM raise if the URL is malformed
	 */
	private ProfileEndpoint[] parse_address_list(String list)
	{
		int i = 0;

		// instantiate a new StringTokenizer to get every addresses
		StringTokenizer list_tokenizer = new StringTokenizer(list, ",");

		// get every address
		ProfileEndpoint[] profiles = new ProfileEndpoint[list_tokenizer.countTokens()];
		// Empty tokens are skipped by StringTokenizer, so 'a,,b' gives two addresses.
		while(list_tokenizer.hasMoreTokens())
		{
			// The array size equals the token count, so every slot is filled.
			profiles[i++] = parse_address(list_tokenizer.nextToken());
		}
		return profiles;
	}

	/**
	 * This method returns the proxy associated to the URL. This default implementation
	 * does not apply any transformation to the object key string before creating the
	 * corresponding profiles.
	 *
	 * @param url the URL to resolve
	 * @return the associated proxy
	 * @exception BAD_PARAM raise if the URL is malformed
	 */
	public org.omg.CORBA.Object resolve(String url)
	{
		// declarations
		String get_profile_info;
		// Drops the two leading characters, the '//' after the scheme, so the text starts at the
		// address list.
		String address		= url.substring(2);
		int    pos_address_to, pos_iop_from = 0;
		Profile[] profileseq = null;

		// get profile info. Ex. host-a.example:9999,host-b.example:43958/MyObjectAdapterId
		get_profile_info = address;
		pos_address_to = get_profile_info.indexOf('/');
		// The object key after '/' is required.
		if(pos_address_to == -1)
			throw new BAD_PARAM(IIOPProfileExceptionMessages.URL_BAD_SCHEME_SPECIFIC_PART_MSG,
								1330446345,
								CompletionStatus.COMPLETED_NO);
		// A leading '/' means there are no addresses.
		if(pos_address_to == 0)
			throw new BAD_PARAM(IIOPProfileExceptionMessages.URL_BAD_ADDRESS_MSG,
								1330446344,
								CompletionStatus.COMPLETED_NO);

		// post process key
		ProfileEndpoint[] profiles = parse_address_list(get_profile_info.substring(0, pos_address_to));
		pos_iop_from = pos_address_to + 1;
		get_profile_info = get_profile_info.substring(pos_iop_from);
		// Uses the platform default charset; the key text is not URL-decoded.
		byte[] objectKey = get_profile_info.getBytes();

		profileseq = new Profile[profiles.length];

		for (int i = 0 ; i < profileseq.length ; i++)
		{
			// Every address gets the same object key.
			profileseq[i] = profiles[i].get_profile(null, objectKey);
		}

		IOR ior;

		// get corresponding proxy
		ior = m_ior_manager.get_ior("", profileseq);

		// One proxy is returned for all of the listed profiles.
		return m_binding_manager.get_proxy(ior);
	}
	
	/**
	 * Return the string representation for this object.
	 *
	 * @return the string representation for this object.
	 */
	public String toString()
	{
	    StringBuffer text = new StringBuffer("IIOPLocResolver");
	    return text.toString();
	}
}
