/*
 * Manages objects for a POA that retains servants and uses a ServantActivator. Each
 * active-object-map entry is a ServantActivatorObject whose current state decides how activation,
 * deactivation, dispatch and destruction behave. Requests and explicit activations create a
 * placeholder entry on first sight of an id, then delegate to that entry. The servant manager must
 * be set, exactly once, before requests for unincarnated ids can be served.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicy;

import java.util.Iterator;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;
import org.omg.PortableServer.ServantActivatorHelper;
import org.omg.PortableServer.ServantManager;

public class ObjectActivator extends ObjectRetainer
{
    ObjectActivator(POAImpl adapter, ObjectDeactivationPolicy deactivation_policy)
    {
        super(adapter);

        m_deactivation_policy = deactivation_policy;
    }

    void activate_object(byte [] oid, Servant servant) throws ObjectAlreadyActive
    {
        // A missing entry is created and inserted before delegating, so the object's state decides
        // whether the activation is legal.
        ServantActivatorObject obj = (ServantActivatorObject)m_aom.lookup_object(oid);

        if(obj == null)
        {
            obj = new ServantActivatorObject(oid);

            m_aom.insert_object(obj, false);
        }

        obj.activate(m_aom, servant);
    }

    void deactivate_object(byte [] oid) throws ObjectNotActive
    {
        ServantActivatorObject obj = (ServantActivatorObject)m_aom.lookup_object(oid);

        if(obj == null)
        {
            throw new ObjectNotActive();
        }

        // The POA's deactivation policy value is passed on so the object can choose its deliver,
        // discard or hold deactivating behaviour.
        obj.deactivate(m_aom, adapter(), m_activator, m_deactivation_policy.value());
    }
    
    /**
     * Destroying an object may change the map, so the iterator is recreated after each destroy
     * rather than reused.
     */
    void destroy_objects()
    {
        ServantActivatorObject prev = null;

        // destroy objects one by one, restarting the
        // iterator after each destroy
        Iterator itr = m_aom.values().iterator();

        while(itr.hasNext())
        {
            // An entry is handled one step late: it is destroyed only once the loop has moved past
            // it, and entries already destroying are skipped. Because a destroyed entry may stay
            // in the map while it is destroying, the restarted iterator can meet it again, and it
            // is then passed over.
            if((prev != null) && !prev.is_destroying())
            {
                prev.destroy(m_aom, adapter(), m_activator, true);

                itr = m_aom.values().iterator();
            }

            prev = (ServantActivatorObject)itr.next();
        }

        // The loop exits before acting on the final entry it fetched, so that entry is handled
        // here.
        if((prev != null) && !prev.is_destroying())
        {
            prev.destroy(m_aom, adapter(), m_activator, true);
        }
    }

    Servant find_servant(byte [] oid)
    {
        ServantActivatorObject obj = (ServantActivatorObject)m_aom.lookup_object(oid);

        if(obj != null)
        {
            if(obj.is_active())
            {
                return obj.servant();
            }
            else
            {
                // object not active
                return null;
            }
        }

        return null;
    }

    ServantManager get_servant_manager()
    {
        return m_activator;
    }

    void postresponse(RequestTarget target)
    {
        ServantActivatorObject obj = (ServantActivatorObject)target;

        // The target is cast back to the ServantActivatorObject that predispatch returned, so its
        // state can drop the request reference.
        obj.postdispatch(m_aom, adapter(), m_activator);
    }

    RequestTarget predispatch(byte [] oid, String operation) throws ForwardRequest
    {
        // An unseen id gets a fresh entry, whose state then drives incarnation through
        // m_activator. The entry is returned as the target, so postresponse receives the same
        // object.
        ServantActivatorObject obj = (ServantActivatorObject)m_aom.lookup_object(oid);

        if(obj == null)
        {
            obj = new ServantActivatorObject(oid);

            m_aom.insert_object(obj, false);
        }

        obj.predispatch(m_aom, adapter(), m_activator);

        return obj;
    }

    void set_servant_manager(ServantManager mgr)
    {
        // Only one servant manager may be installed. A second call fails with BAD_INV_ORDER even
        // if the same manager is passed.
        if(m_activator != null)
        {
            String msg = POAExceptionMessages.SERVANTMANAGER_ALREADY_SET_MSG;

            throw new BAD_INV_ORDER(msg, 1230243073, CompletionStatus.COMPLETED_NO);
        }

        // Null or non-activator managers (for example a ServantLocator) are rejected with
        // OBJ_ADAPTER.
        if(mgr != null && mgr instanceof ServantActivator)
        {
            m_activator = ServantActivatorHelper.narrow(mgr);
        }
        else
        {
            String msg = POAExceptionMessages.INVALID_SERVANT_MANAGER_MSG;

            throw new OBJ_ADAPTER(msg, 1230243079, CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Stays null until set_servant_manager succeeds.
     */
    ServantActivator m_activator;

    ObjectDeactivationPolicy m_deactivation_policy;

}
