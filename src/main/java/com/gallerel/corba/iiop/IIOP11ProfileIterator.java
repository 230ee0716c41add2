package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponent;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponentHelper;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_1;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponent;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponentHelper;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.BAD_PARAM;

/**
 * This class is responsible for iterating the contents of an IOR IIOP profile
 * of version 1.1.  The contents of the profile are the default host/port, and 
 * an AlternateAddrComponents.  By "default" host/port we mean that which was 
 * read from the appropriate fields of the IIOP profile.
 */
class IIOP11ProfileIterator implements IIOPProfileIterator
{
    private Profile_1_1     m_profile;
    private boolean         m_tried_profile_data;
    private int             m_component_index; 
    
    private IIOP11ProfileIterator() {}
    
    public IIOP11ProfileIterator(Profile_1_1 profile, EffectivePolicySet client_effective_policies)
    {
        m_profile = profile;
        m_tried_profile_data = false;
        m_component_index = 0;
    }
    
    /**
     *   On the first call, this iterator will return the host/port as read  
     *   from the Profile_1_1 object, or null if its SSLComponent does not
     *   allow unprotected connections.
     *   On subsequent calls (if necessary),  the iterator will return the next alternate address   
     *   it finds within the AlternateAddrComponent(s).     
     *   If it runs out of alternate addresses, it can return null.
     */
    public ConnectAttemptData get_data_for_connect_attempt()
    {
        // Returns null when no address is left to try; callers treat that as the end of the
        // addresses.
        ConnectAttemptData data = null;
        
        // The components are read fresh on every call; m_component_index is an index into this
        // array.
        Component[] components = m_profile.components();
        
        if (!m_tried_profile_data)
        {
            m_tried_profile_data = true;
            
            // The profile's own host and port are always offered first, unless SSL rules them out
            // below.
            data = new ConnectAttemptData(m_profile.host(), m_profile.port());
            
            if (components != null)
            {
                for(int i = 0; i < components.length; i++)
                {
                    // TAG_SSL_SEC_TRANS
                    if (components[i].tag() == 20)
                    {

                        // Only the first SSL component that narrows successfully is taken into
                        // account.
                        SSLComponent sslc = null;
                        try
                        {
                            sslc = SSLComponentHelper.narrow(components[i]);
                        }
            
                        catch (BAD_PARAM e)
                        {
                            // ignore
                            continue;
                        }
            
                        if (sslc != null)
                        {
                            // Bit 1 of target_supports clear means the target takes no unprotected
                            // connections, so the plain address is held back.
                            if ((sslc.target_supports() & 1) == 0)
                            {
                                // reset data so this function returns null
                                data = null;
                            }
                            
                            // no point in continuing once we have found the SSLComponent
                            break;
                        }
                    }
                }
            }
        }
        else if (components != null)
        {
            // Resumes the scan after the alternate address returned last; a component that fails
            // to narrow is skipped.
            while (m_component_index < components.length)
            {
                // TAG_ALTERNATE_IIOP_ADDRESS
                if (components[m_component_index].tag() == 3)
                {
                    AlternateAddrComponent acomp = null;
                
                    try
                    {
                        acomp = AlternateAddrComponentHelper.narrow(components[m_component_index]);
                    }
                
                    catch (BAD_PARAM e)
                    {
                        // ignore
                        m_component_index++;
                        continue;
                    }
                
                    if (acomp != null)
                    {
                        data = new ConnectAttemptData(acomp.host(), acomp.port());
                        break;
                    }
                }
                
                // haven't found it yet. Increment index.
                
                m_component_index++;
            }
           
            // skip past the component just returned
            if (data != null)
            {
                // The loop breaks without moving the index, so it is moved here to keep the next
                // call from returning the same address again.
                m_component_index++;
            }
        }
        return data;
    }
    
    public String toString() 
    {
        return "IIOP11ProfileIterator";
    }
}
