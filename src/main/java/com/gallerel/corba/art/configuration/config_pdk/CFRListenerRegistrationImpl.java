/*
 * Undoes a CFR listener registration together with the activation of its listener servant in a
 * POA.
 */
package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_Config.ListenerRegistration;

import org.omg.CORBA.LocalObject;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class CFRListenerRegistrationImpl extends LocalObject
    implements ListenerRegistration
{
    /**
     * object_id must be the id under which the servant was activated in poa, since unregister
     * deactivates exactly that id.
     */
    public CFRListenerRegistrationImpl (
        com.gallerel.corba.IT_CFR.ListenerRegistration cfr_listener_registration,
        byte[] object_id,
        org.omg.PortableServer.POA poa)
    {
        m_cfr_listener_registration = cfr_listener_registration;
        m_oid = object_id;
        m_poa = poa;
    }

    public String toString()
    {
        return "CFRListenerRegistrationImpl";
    }

    public void unregister ()
    {
        // The CFR side is unregistered first and the servant deactivated second; ObjectNotActive
        // and WrongPolicy are ignored, so a repeated call still reaches the CFR unregister.
        m_cfr_listener_registration.unregister();

        try
        {
            m_poa.deactivate_object(m_oid);
        }
        catch (ObjectNotActive onae)
        {
        }
        catch (WrongPolicy ex)
        {
        }
    }

    private com.gallerel.corba.IT_CFR.ListenerRegistration
        m_cfr_listener_registration = null;
    private byte[] m_oid = null;
    private POA m_poa = null;
}
