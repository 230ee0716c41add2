/*
 * Brings into existence the POAs named by a batch of persistent endpoint identifiers. For each
 * identifier it extracts the name segment from the object key, then walks from the root POA down
 * the name path with find_POA and activation enabled. Any adapter missing along the path is then
 * requested from its parent's adapter activator.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.IntHolder;

class EndpointActivatorImpl 
    extends com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPOA 
{
    private POAPerORBState  m_orb_data; 
    
    EndpointActivatorImpl (POAPerORBState orb_data) 
    {
        m_orb_data = orb_data;
    }
    
    public void activate (byte[][] endpoints)
    {
        for (int i = 0; i < endpoints.length; ++i)
        {
            IntHolder offset = new IntHolder ();
            IntHolder length = new IntHolder ();
            
            // locate the FQPN segment within the object key
            m_orb_data.binding_manager().find_object_key_segment (
                endpoints[i], 
                2,
                offset, 
                length);

            FQPN                fqpn = new FQPN (endpoints[i], offset.value, length.value);
            
            POAImpl adapter = m_orb_data.root_poa();
            try 
            {
                for (String adapterName = fqpn.next_adapter();
                     adapterName != null; adapterName = fqpn.next_adapter())
                {
                    adapter = (POAImpl)adapter.find_POA (adapterName, true);
                }
            }
            catch (org.omg.PortableServer.POAPackage.AdapterNonExistent ex) {}
            catch (org.omg.CORBA.SystemException ex) {}
       }
    }

    public void ping ()
    {
        
    }

    public String orb_name ()
    {
        return m_orb_data.orb_name();
    }

}
