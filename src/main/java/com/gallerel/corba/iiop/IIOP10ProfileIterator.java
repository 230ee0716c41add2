package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

/**
 * This class is responsible for iterating the contents of an IOR IIOP profile
 * of version 1.0.  
 */
class IIOP10ProfileIterator implements IIOPProfileIterator
{
    private Profile_1_0     m_profile;
    /**
     * The profile holds a single address, so the first call returns it and every later call
     * returns null.
     */
    private boolean         m_tried_profile_data;
    
    private IIOP10ProfileIterator() {}
    
    /**
     * The policy set is accepted but not kept.
     */
    public IIOP10ProfileIterator(Profile_1_0 profile, EffectivePolicySet client_effective_policies)
    {
        m_profile = profile;
        m_tried_profile_data = false;
    }
    
    /**
     *   Note: This iterator will only return the contents of the IIOP profile 
     *   for version 1.0.
     */
    public ConnectAttemptData get_data_for_connect_attempt()
    {
        ConnectAttemptData data = null;
        
        // A 1.0 profile has no components, so there are no alternate addresses to try.
        if (!m_tried_profile_data)
        {
            m_tried_profile_data = true;
            
            data = new ConnectAttemptData(m_profile.host(), m_profile.port());
        }
        return data;
    }
    
    public String toString() 
    {
        return "IIOP10ProfileIterator";
    }
}
