/*
 * Turns a hex-encoded IOR string into an object reference. The hex text becomes bytes, the bytes
 * are wrapped in a CDR input stream for this ORB, and the ORB implementation demarshals the object
 * from that stream. Any failure along the way is reported as BAD_PARAM with the same message.
 */
package com.gallerel.corba.art.url;

import com.gallerel.common.misc.StringAndHexUtility;
import com.gallerel.corba.IT_URL.Resolver;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.artimpl.ORBImpl;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class IORResolverImpl 
	
	
	extends LocalObject
	implements Resolver
{
	private ORB	m_orb   = null;

	public IORResolverImpl (ORB orb)
	{
		m_orb   = orb ;
	}

	public org.omg.CORBA.Object resolve ( String object_name)
	{
                byte [] iordata = null ;
		try
		{
			iordata = StringAndHexUtility.hexString2Bytes (object_name);

			InStreamImpl istream = new InStreamImpl(m_orb, iordata);
			
                        // The cast requires the ORB given at construction to be an ORBImpl; any
                        // resulting exception is caught by the generic handler below.
                        ORBImpl lorb = (ORBImpl) m_orb ;
			return lorb.it_demarshal_object (istream) ;
		} catch ( MARSHAL e) {
                    // Minor code 1330446345 marks a MARSHAL failure while demarshalling; every
                    // other exception, including bad hex input, gets 1330446346.
                    throw new BAD_PARAM ( CoreExceptionMessages.CANNOT_UNMARSHAL_IOR_ENCAPSULATION_MSG,
                                          1330446345,
                                          CompletionStatus.COMPLETED_NO
                                        ) ;
                } catch ( Exception e) {
                    throw new BAD_PARAM ( CoreExceptionMessages.CANNOT_UNMARSHAL_IOR_ENCAPSULATION_MSG,
                                          1330446346,
                                          CompletionStatus.COMPLETED_NO
                                        ) ;
                }
	}

	public String toString() {
		return "IORResolverImpl";
	}
}
