/*
 * Serves ping and shutdown requests whose target object id is a POA endpoint id, looked up in the
 * ORB's active POA map. Both operations read that id from POACurrent, so they only work while a
 * request is being dispatched. The map is read under the shared mutex. Ping fails with
 * OBJECT_NOT_EXIST when the POA is absent, while shutdown destroys the POA and logs the outcome
 * instead of throwing.
 */
package com.gallerel.corba.poa;

public class EndpointDynamicStateImpl
    extends com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicStatePOA 
{
    private POAPerORBState  m_orb_data; 
    
    EndpointDynamicStateImpl (POAPerORBState orb_data) 
    {
        m_orb_data = orb_data;
    }

    private byte []get_current_endpoint ()
    {
        org.omg.PortableServer.Current current = null;
        try 
        {
            current = org.omg.PortableServer.CurrentHelper.narrow(
                m_orb_data.orb().resolve_initial_references (
                "POACurrent"));
            return current.get_object_id();
        }
        catch (Exception ex)
        {
            // Any failure, including having no current request, is turned into INTERNAL.
            throw new org.omg.CORBA.INTERNAL();
        }
    }
    
    public void ping ()
    {
        byte []endpoint_id = get_current_endpoint();

        m_orb_data.shared_mutex().acquire();
        try
        {
            IdWrapper idw = new IdWrapper (endpoint_id);
            Object poa = m_orb_data.active_POA_map().get(idw);
            if (poa == null)
            {
                throw new org.omg.CORBA.OBJECT_NOT_EXIST (
                    POAExceptionMessages.POA_NOT_ACTIVE_MSG,
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }
        }
        finally
        {
            m_orb_data.shared_mutex().release();
        }
    }
    
    public void shutdown (boolean wait_for_completion, 
                          boolean etherealize_objects)
    {
        byte []endpoint_id = get_current_endpoint();
        POAImpl poa = null;

        IdWrapper key = new IdWrapper (endpoint_id);

        m_orb_data.shared_mutex().acquire();
        try
        {
            poa = (POAImpl)m_orb_data.active_POA_map().get(key);
        }
        finally 
        {
            // The mutex is released before destroy is called, so destruction does not run while
            // this lock is held.
            m_orb_data.shared_mutex().release();
        }
        if (poa != null)
        {
            try {
                poa.destroy(wait_for_completion, false);
                m_orb_data.report_message (
                    205,
                    (short) 1,
                    POAEventMessages.POA_DESTROYED_ON_DEMAND_MSG,
                    poa.the_name());                
            }  catch (org.omg.CORBA.SystemException ex) {
                m_orb_data.report_message (
                    14,
                    (short) 16,
                    POAEventMessages.ON_DEMAND_DESTROY_SYSTEM_ERROR_MSG,
                    poa.the_name(),
                    ex.toString());                
            }  
        }  
        else 
        {
            // An unknown endpoint id is logged rather than thrown, so shutdown returns normally
            // here too.
            m_orb_data.report_message (
                13,
                (short) 16,
                POAEventMessages.ON_DEMAND_DESTROY_FAILED_MSG);
        }  
    }
}
