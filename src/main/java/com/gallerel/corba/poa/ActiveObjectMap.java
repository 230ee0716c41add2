package com.gallerel.corba.poa;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.omg.PortableServer.IdUniquenessPolicy;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.Servant;

/**
 * this class contains the active object map
 */

public class ActiveObjectMap
{
    public ActiveObjectMap (IdUniquenessPolicy id_uniquness_policy,
                            POAMutex mutex)
    {
        m_mutex = mutex;
        
        m_unique_id = id_uniquness_policy.value() == IdUniquenessPolicyValue.UNIQUE_ID;

        // create data structures that we will use...
        m_id_to_servant = new HashMap(); // map id wrapper to an active object
        m_servant_to_use = new HashMap(); // map servant to a ServantUsage object        
    }
    
    /**
     * Returns false, recording nothing, when UNIQUE_ID is in force and the servant is already
     * active. The first use stores its oid, which lookup_id returns.
     */
    public boolean add_use (Servant servant,
                                byte[] oid)
    {
        Object existing = m_servant_to_use.get(servant);

        if (existing != null)
        {
            if (m_unique_id)
                // with UNIQUE_ID a servant may be active under one id only
                return false;

            ServantUsage usage = (ServantUsage)existing;
            usage.add_use();
        }
        else
        {
            m_servant_to_use.put(servant, new ServantUsage(oid) );
        }

        return true;
    }

    public void clear()
    {
        m_servant_to_use.clear();

        m_id_to_servant.clear();
    }

    public void finalize()
    {
        // finalizer clears data structures
        clear();
    }
    
    /**
     * Without check_duplicate an existing entry for the same id is silently replaced.
     */
    public boolean insert_object (ActiveObject active,
                                  boolean check_duplicate)
    {
        IdWrapper id_wrapper = new IdWrapper(active.oid());

        if (check_duplicate 
            && m_id_to_servant.containsKey(id_wrapper))
        {
            return false;
        }
        else
        {
            m_id_to_servant.put(id_wrapper, active);
        }
        return true;
    }

    /**
     * Under MULTIPLE_ID a servant has no single id, so null is returned.
     */
    public byte[] lookup_id (Servant servant)
    {
        if (!m_unique_id)
            return null;
        
        Object existing = m_servant_to_use.get(servant);

        if (existing == null)
        {
            return null;
        }

        ServantUsage usage = (ServantUsage)existing;
        return usage.oid();
    }
    
    /**
     * Reuses one shared wrapper, so concurrent calls need the mutex.
     */
    public ActiveObject lookup_object (byte[] oid)
    {
        m_oiw_for_lookup.set_oid(oid);

        return (ActiveObject)m_id_to_servant.get(m_oiw_for_lookup);
    }

    public int lookup_use (Servant servant)
    {
        Object existing = m_servant_to_use.get(servant);
        int use_count = 0;
        
        if (existing != null)
        {
            ServantUsage usage = (ServantUsage)existing;
            use_count = usage.use_count();
        }

        return use_count;
    }

    public ActiveObject remove_object (byte[] oid)
    {
        m_oiw_for_lookup.set_oid(oid);

        ActiveObject object = (ActiveObject) m_id_to_servant.get(m_oiw_for_lookup);

        if (object == null)
            return null;
        else
        {
            m_id_to_servant.remove(m_oiw_for_lookup);
            return object;
        }
    }

    /**
     * Drops the entry when the count reaches zero; a servant never added throws ServantNotActive.
     */
    public int remove_use (Servant servant)
        throws ServantNotActive
    {
        Object existing = m_servant_to_use.get(servant);

        if (existing == null)
        {
            throw new ServantNotActive();
        }

        ServantUsage usage = (ServantUsage)existing;
        usage.remove_use();
        int use_count = usage.use_count();
        
        if (use_count == 0)
            // remove the entry from the use map
            m_servant_to_use.remove(servant);

        return use_count;
    }

    protected POAMutex shared_mutex()
    {
        return m_mutex;
    }
    
    protected Collection values()
    {
        return m_id_to_servant.values();
    }

    private POAMutex m_mutex;

    private boolean m_unique_id;
    
    // map used to map a servant to its usage count
    private Map m_servant_to_use;

    // map used to map an active object id to an active object
    private Map m_id_to_servant;

    // wrapper that is used for id lookups.
    IdWrapper m_oiw_for_lookup = new IdWrapper();
}
