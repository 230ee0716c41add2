/*
 * Turns a corbaloc address string into an object reference. resolve splits the text at its first
 * slash into an address list and an object key. An address part of exactly "rir:" goes to the
 * ORB's initial-reference lookup. Any other list is parsed address by address through the Protocol
 * objects that the URL registry supplies, all of which receive one shared profile holder and the
 * same percent-decoded key. The IOR manager builds an IOR from the collected profiles, and the
 * binding manager turns it into the proxy that is returned.
 */
package com.gallerel.corba.art.url;

import com.gallerel.common.misc.StringAndHexUtility;
import com.gallerel.corba.IT_IOR.ProfileSeqHolder;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class CORBALocResolverImpl 
	
	
	extends LocalObject
	implements com.gallerel.corba.IT_URL.Resolver
{
	private ORB m_orb = null;
	private com.gallerel.corba.IT_Binding.BindingManager m_binding_manager = null;
	private com.gallerel.corba.IT_IOR.IORManager m_ior_manager = null;
	private com.gallerel.corba.IT_URL.Registry m_url_registry = null;

	private static final String DEFAULT_RIR_KEY_STRING = "NameService";
	private static final String DEFAULT_PROTOCOL_TOKEN = "iiop";

	//
	//  constructor
	//

	public CORBALocResolverImpl(ORB orb,
			                    com.gallerel.corba.IT_Binding.BindingManager binding_manager,
			                    com.gallerel.corba.IT_IOR.IORManager ior_manager,
			                    com.gallerel.corba.IT_URL.Registry url_registry)
	{
		m_orb = orb;
		m_binding_manager = binding_manager;
		m_ior_manager = ior_manager;
		m_url_registry = url_registry;
	}

	/************************************************************************/
	/************************************************************************/

	public org.omg.CORBA.Object resolve(String corbaloc)
	{
		String init_name = null;
		String key_string = null;
		
		// The first slash is the split point, so the key may contain more slashes: "iiop:h:1/a/b"
		// gives the address part "iiop:h:1" and the key "a/b".
		int slash = corbaloc.indexOf('/');

		// a missing or trailing slash means there is no object key
		
		if (slash == corbaloc.length() - 1 || slash == -1)
		{
			init_name = new String(corbaloc);
			key_string = "";
		}
		else
		{
			init_name = corbaloc.substring(0, slash);
			key_string = corbaloc.substring(slash+1);
		}

		// CORBALOC:rir: is a special case

		if (init_name.equals("rir:"))
		{
			String rir_key = key_string;
			
			// An empty key, as from the input "rir:", falls back to the name service entry.
			if (rir_key.length() == 0) rir_key = DEFAULT_RIR_KEY_STRING;

			try
			{
				return m_orb.resolve_initial_references(rir_key);
			}
			
			catch (org.omg.CORBA.ORBPackage.InvalidName e)
			{
				throw new BAD_PARAM("resolve_initial_references failed with: " + e, 1330446344, CompletionStatus.COMPLETED_NO);
			}
		}
		
		// convert %-escaped object key to binary object key

		byte[] key_bytes = new byte[key_string.length()];
		byte[] relocated = null;
		int blen = 0;

		for (int i = 0; i < key_string.length(); i++)
		{
			if (key_string.charAt(i) == '%')
			{
				// A '%' needs two more characters after it: for "ab%4", i is 2 and length minus i
				// is 2, so BAD_PARAM is thrown.
				if ((key_string.length() - i) < 3)
				{
					throw new BAD_PARAM();
				}

				int nyb1 = StringAndHexUtility.hex2Nybble(key_string.charAt(++i));
				int nyb2 = StringAndHexUtility.hex2Nybble(key_string.charAt(++i));

				// The two ++i calls consume both hex digits; "%7e" gives nybbles 7 and 14, so (7
				// << 4) | 14 = 0x7e. Other characters keep only their low 8 bits through the byte
				// cast below.
				key_bytes[blen++] = (byte)((nyb1 << 4) | nyb2);
			}

			else
			{
				key_bytes[blen++] = (byte)key_string.charAt(i);
			}
		}

		// Trims the buffer to the bytes actually written: "k%7e" has 4 characters but yields 2
		// bytes, which are copied into a 2-byte array. A key without escapes uses the buffer as it
		// is.
		if (blen < key_string.length())
		{
			relocated = new byte[blen];
			System.arraycopy(key_bytes, 0, relocated, 0, blen);
		}

		else
		{
			relocated = key_bytes;
		}

		// Starts with an empty profile array; each parse call below gets this holder, and the
		// emptiness check after the loop counts what is left in it.
		ProfileSeqHolder profiles_holder = new ProfileSeqHolder(new com.gallerel.corba.IT_IOR.Profile[0]);

		// iterate over corbaloc obj_addrs, converting to profiles

		while (true)
		{
			// Each pass handles the first obj_addr still in init_name; "iiop:host:2809" gives the
			// protocol "iiop" and the address "host:2809".
			int protocol_colon = init_name.indexOf(':');

			if (protocol_colon == -1)
			{
				throw new BAD_PARAM("`:' missing from corbaloc obj_addrs", 1330446345, CompletionStatus.COMPLETED_NO);
			}
			
			String protocol_token = init_name.substring(0, protocol_colon);
			
			// An address such as ":host:2809" has an empty protocol and is treated as iiop.
			if (protocol_token.length() == 0)
			{
				protocol_token = DEFAULT_PROTOCOL_TOKEN;
			}

			// isolate single obj_addr
			String obj_addr = null;
			// The address ends at the first comma; without one it runs to the end, and this is the
			// last pass.
			int addr_end = init_name.indexOf(',');

			if (addr_end == -1)
			{
				obj_addr = init_name.substring(protocol_colon+1);
			}
			else
			{
				obj_addr = init_name.substring(protocol_colon+1, addr_end);
			}

			com.gallerel.corba.IT_URL.Protocol proto = m_url_registry.find_protocol(protocol_token);

			// Addresses whose protocol the registry cannot find are skipped without error; the
			// call fails only if no address yields a profile.
			if (proto != null)
			{
				proto.parse(obj_addr, relocated, profiles_holder);
			}

			if (addr_end == -1) break;
			// Drops the consumed address and its comma: "iiop:a:1,:b:2" continues as ":b:2".
			init_name = init_name.substring(addr_end+1);
		}

		if (profiles_holder.value.length == 0)
		{
			throw new BAD_PARAM("no profiles created from addrs in corbaloc URL", 1330446345, CompletionStatus.COMPLETED_NO);
		}

		com.gallerel.corba.IT_IOR.IOR ior = m_ior_manager.get_ior("", profiles_holder.value);

		return m_binding_manager.get_proxy(ior);
	}

	public String toString() {
		return "CORBALocResolverImpl";
	}
}
