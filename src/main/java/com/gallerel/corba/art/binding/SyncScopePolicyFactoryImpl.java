package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;
import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.Messaging.SyncScopePolicy;

/**
 * Factory and container of <code>SyncScopePolicy</code> instances.
 */
class SyncScopePolicyFactoryImpl
        extends LocalObject
        implements PolicyFactory, FlyweightFactory
{
    /**
     * Table holding flyweights.
     */
    private FlyweightMap m_policy_table = new FlyweightMap(this);

    /**
     * Source Policy used as key in m_policy_table.
     */
    private SyncScopePolicyImpl m_policy_key
    = new SyncScopePolicyImpl();

    /**
     * The cached default <code>SyncScopePolicy</code>.  Initialised
     * lazily.
     */
    private SyncScopePolicy m_default_sync_scope_policy;

    /**
     * Create and initialise an identical SyncScopePolicyImpl instance.
     *
     * @param source instance to copy.
     *
     * @return a new instance of the same type.
     */
    public Object create(Object source)
    {
        SyncScopePolicy sync_scope_policy = null;
        // The source must implement SyncScopePolicy or the constructor throws ClassCastException.
        return new SyncScopePolicyImpl(source);
    }

    /**
     * Create or request an existing value of the default
     * <code>SyncScopePolicy</code>.
     */
    public Policy default_policy(int                  policy_type,
                                 Configuration        configuration,
                                 org.omg.CORBA.ORB    orb)
    {
        // The configured value is read once; later changes to configuration are not seen by this
        // factory.
        if (m_default_sync_scope_policy == null)
        {
            // Check IT_Config.
            //
            // CONFIG-NOTE:
            // ============
            // The following code is configurable...
            //
            // o  policies:sync_scope_policy
            final String CONFIG_VALUE = "policies:sync_scope_policy";

            // SYNC_WITH_TRANSPORT
            short sync_scope = 1;
            StringHolder config_value = new StringHolder();

            try
            {
                if (configuration.get_string(CONFIG_VALUE, config_value))
                {
                    if ("SYNC_NONE".equals(config_value.value))
                    {
                        sync_scope = 0;
                    }
                    else if ("SYNC_WITH_TRANSPORT".equals(
                                  config_value.value))
                    {
                        sync_scope = 1;
                    }
                    else if ("SYNC_WITH_SERVER".equals(config_value.value))
                    {
                        sync_scope = 2;
                    }
                    else if ("SYNC_WITH_TARGET".equals(config_value.value))
                    {
                        sync_scope = 3;
                    }
                    else
                    {
                        // An unknown value raises INITIALIZE, but the SystemException handler
                        // below catches it, so the default is used instead.
                        throw new INITIALIZE(
                            CoreExceptionMessages.SYNC_SCOPE_POLICY_VALUE_MSG,
                            1230242057,
                            CompletionStatus.COMPLETED_NO);
                    }
                }
            }
            catch (TypeMismatch e1)
            {
                // Although the configured setting is of the wrong type
                // we still use the default value.
            }
            catch (SystemException e)
            {
                // Getting the configured setting failed in some unexpected
                // way.  We will still use the default value.
            }

            // The key object is shared, so setting it and looking it up must happen under one
            // lock.
            synchronized(m_policy_table)
            {
                m_policy_key.set(sync_scope);
                m_default_sync_scope_policy =
                    (SyncScopePolicyImpl)m_policy_table.get(m_policy_key);
            }
        }

        return m_default_sync_scope_policy;
    }

    /**
     * Create or request an existing instance of <code>SyncScopePolicy</code>
     * corresponding to the value stored in the Any argument.
     */
    public Policy get_policy(int policy_type, Any any) throws PolicyError
    {
        SyncScopePolicy sync_scope_policy = null;
        short sync_scope = 0;
        if (policy_type == 24)
        {
            // Check that any holds a valid sync_scope (0-3) and extract it.
            try
            {
                sync_scope = any.extract_short();
                // Values outside 0 to 3 give PolicyError 3; an Any not holding a short gives
                // PolicyError 2.
                if (sync_scope < 0 || sync_scope > 3)
                {
                    throw new PolicyError((short) 3);
                }
            }
            catch (SystemException se)
            {
                throw new PolicyError((short) 2);
            }

            sync_scope_policy = null;
            synchronized(m_policy_table)
            {
                m_policy_key.set(sync_scope);
                sync_scope_policy =
                    (SyncScopePolicyImpl)m_policy_table.get(m_policy_key);
            }

            return sync_scope_policy;
        }
        else
        {
            // We don't manage that type of policy.
            throw new PolicyError((short) 0);
        }
    }

    /**
     * @return "SyncScopePolicyFactoryImpl"
     */
    public String toString()
    {
        return "SyncScopePolicyFactoryImpl";
    }
}
