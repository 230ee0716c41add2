/*
 * Parses one iiop URL address of the form {major.minor@}host{:port} into a non-endpoint IIOP
 * profile built by the profile factory. Each call appends exactly one profile to the holder's
 * sequence. Missing parts default to version 1.0 and port 2809.
 */
package com.gallerel.corba.iiopprofile;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.corba.IT_IIOP_Profile.ProfileFactory2;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileSeqHolder;
import com.gallerel.corba.IT_URL.Protocol;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;

/**
 * A parser for the iiop URL protocol, turning an address into an IIOP profile.
 *
 */

public class IIOPURLProtocolImpl
       extends LocalObject
       implements Protocol
{
	private ProfileFactory2 m_profile_factory;

	public IIOPURLProtocolImpl(ProfileFactory2 af_profile_factory)
	{
		m_profile_factory = af_profile_factory;
	}

	static final String PROTOCOL_STRING = "iiop";
   private static final byte DEFAULT_MAJOR_VERSION = 1;
   private static final byte DEFAULT_MINOR_VERSION = 0;
   private static final byte LATEST_MAJOR_VERSION = 1;
   private static final byte LATEST_MINOR_VERSION = 2;
   private static final short DEFAULT_PORT = 2809;

	public void parse(String url,
			          byte[] objectKey,
			          ProfileSeqHolder hprofile)
	{
	    // A null or empty address is rejected with BAD_PARAM before any parsing starts.
	    if (url==null || "".equals(url)) {
	       throw new BAD_PARAM( "bad Object URL address",
                               1330446344,
                               CompletionStatus.COMPLETED_NO);
        }
        
		// declarations
        int macat = 1;
        byte iop_major = DEFAULT_MAJOR_VERSION;
        byte iop_minor = DEFAULT_MINOR_VERSION;
        short port  = DEFAULT_PORT;
        
        int pos = url.indexOf('@');
        if (pos != -1) {
           String versionStr = url;           
           // The dot is searched from the start of the whole address. For "1.2@host:2809" it is at
           // index 1, which gives major "1" and minor "2". Non-numeric parts make Byte.parseByte
           // throw NumberFormatException.
           int dotPos = versionStr.indexOf('.');
           if (dotPos == -1) {
				throw new BAD_PARAM( "bad Object URL address",
										1330446344,
										CompletionStatus.COMPLETED_NO);
           }
           iop_major = Byte.parseByte(versionStr.substring(0, dotPos));
           iop_minor = Byte.parseByte(versionStr.substring(dotPos+1, pos));
		// Only major versions above 1 are rejected.
		if (iop_major > 1) {
			throw new BAD_PARAM( "bad Object URL address",
									   1330446344,
									   CompletionStatus.COMPLETED_NO);
           }
           // Higher minor versions are lowered to the latest supported one, so "1.5@host" yields
           // minor 2.
           if (iop_minor > 2) {
              // Use the latest supported minor version
              iop_minor = LATEST_MINOR_VERSION;
		}
           // After this, only host{:port} is left, and it is parsed the same way whether or not a
           // version was given.
           url = url.substring(pos+1);
        }
        
		// get host and port
		pos  = url.indexOf(':');
        String host;
        // Without a colon, the whole remainder is the host and the port stays 2809. With one, the
        // digits are parsed as an int and narrowed into the short port field by UnsignedUtility.
        if (pos !=  -1) {
			host = url.substring(0, pos);
			port = UnsignedUtility.unshift_signed_int(Integer.parseInt(url.substring(pos+1)));
		}
        else
           host = url;
            		
        //Get an IIOP profile
        Component[] c = new Component[0];
        // The caller's object key is passed through unchanged, with an empty component list.
        Profile prof = m_profile_factory.get_non_endpoint_profile(objectKey, iop_minor, host,
                                                                  port, c);

        // append the new profile
        if( hprofile.value == null )
        {
            hprofile.value      = new Profile[1];
            hprofile.value[0]   = prof;
        } else {
            // The existing profiles are copied into an array one slot longer, and the new profile
            // goes last. With two profiles already present, it lands at index 2.
            Profile[]           temp;
            temp = new Profile[hprofile.value.length+1];
            System.arraycopy(hprofile.value, 0, temp, 0, hprofile.value.length);
            temp[hprofile.value.length] = prof;
            hprofile.value = temp;
        }
    }

	/**
	 * Return the string representation for this object.
	 *
	 * @return the string representation for this object.
	 */
	public String toString()
	{
	    StringBuffer text = new StringBuffer("IIOPURLProtocolImpl");
	    return text.toString();
	}
}
