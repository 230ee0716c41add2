/*
 * Adapts a CFR configuration scope to the PDK ConfigScope and RootConfigScope interfaces. Each
 * operation forwards to the wrapped CFR scope and turns any CFRException into a ConfigException
 * through CFRExceptionMapper. Each CFR scope that comes back is wrapped in a new
 * CFRConfigScopeImpl that shares the same root. The ORB arrives later through orb_is_ready and is
 * needed by getPOA, which finds or creates a POA for listener servants, activates it and caches
 * it. Every scope also builds a root ConfigContext over its CFR root namespace when it is
 * constructed.
 */
package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_ConfigPDK.ConfigContext;
import com.gallerel.corba.IT_ConfigPDK.ConfigException;
import com.gallerel.corba.IT_ConfigPDK.ConfigScope;
import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;
import com.gallerel.corba.config_repository.domain_handler.ConfigRepExceptionMessages;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManagerOperations;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAManagerPackage.State;
import org.omg.PortableServer.POAOperations;
import org.omg.PortableServer.POAPackage.AdapterNonExistent;

public class CFRConfigScopeImpl extends LocalObject
    implements ConfigScope, RootConfigScope
{
    /**
     * Builds a root scope: the instance is its own root, so subscopes made from it point back to
     * it.
     */
    public CFRConfigScopeImpl (com.gallerel.corba.IT_CFR.ConfigScope scope)
    {
        init(scope, this);
    }


    /**
     * Builds a non-root wrapper; root is passed on to every scope this one creates, so all
     * wrappers from one tree share one root.
     */
    public CFRConfigScopeImpl (com.gallerel.corba.IT_CFR.ConfigScope scope,
                               CFRConfigScopeImpl root)
    {
        init(scope, root);
    }


    public synchronized ConfigScope create_subscope (String [] name)
            throws ConfigException
    {
        com.gallerel.corba.IT_CFR.ConfigScope cfr_scope = null;
        try
        {
            cfr_scope = m_cfr_scope.create_subscope(name);
        }
        catch (CFRException ex)
        {
            // The mapper returns the ConfigException rather than throwing it, so it is thrown here
            // and CFR failures reach callers only in PDK form.
            throw CFRExceptionMapper.create_pdk_exception(ex);
        }
        // A fresh wrapper is built on each call, so two calls for the same name give distinct
        // objects, and the new wrapper starts with no ORB and no cached POA of its own.
        return new CFRConfigScopeImpl(cfr_scope, m_root);
    }

  
    public synchronized void destroy_subscope (String [] name)
            throws ConfigException
    {
        try
        {
            m_cfr_scope.destroy_subscope(name);
        }
        catch (CFRException ex)
        {
            throw CFRExceptionMapper.create_pdk_exception(ex);
        }
    }


    public ORB getORB ()
    {
        return m_orb;
    }

  
    public synchronized POA getPOA ()
    {
        // Cached after the first successful call; synchronization keeps two threads on this
        // instance from both creating the POA.
        if (m_POA != null)
        {
            return m_POA;
        }

        POAOperations root_poa = null;
        try
        {
            org.omg.CORBA.Object objref =
                getORB().resolve_initial_references("RootPOA");
            root_poa = POAHelper.narrow(objref);
        }
        catch (org.omg.CORBA.ORBPackage.InvalidName ex)
        {
            throw new org.omg.CORBA.NO_RESOURCES(
                ConfigRepExceptionMessages.FAILED_TO_ACCESS_ROOT_POA);
        }

        try
        {
            // Passing false asks the root POA not to run an adapter activator, so an absent POA
            // shows up as AdapterNonExistent and is created below.
            m_POA = root_poa.find_POA(LISTENER_POA_NAME, false);
        }
        catch (AdapterNonExistent ne)
        {
            m_POA = null;
        }
        if (m_POA == null)
        {
            try
            {
                // A null manager makes the root POA create a new POA manager for this POA, and the
                // empty policy list gives the default policies.
                m_POA = root_poa.create_POA(LISTENER_POA_NAME,
                                            null,
                                            new org.omg.CORBA.Policy[0]);
            }
            catch (org.omg.PortableServer.POAPackage.AdapterAlreadyExists ex)
            {
                // Both creation failures become the unchecked NO_RESOURCES system exception, so
                // getPOA throws no checked exception.
                throw new org.omg.CORBA.NO_RESOURCES(
                    ConfigRepExceptionMessages.FAILED_TO_CREATE_POA);
            }
            catch (org.omg.PortableServer.POAPackage.InvalidPolicy ex)
            {
                throw new org.omg.CORBA.NO_RESOURCES(
                    ConfigRepExceptionMessages.FAILED_TO_CREATE_POA);
            }
        }

        POAManagerOperations manager = m_POA.the_POAManager();
        // A newly created manager starts in the holding state and would queue requests to listener
        // servants, so it is activated here; a manager that is already active is left alone.
        if (!(manager.get_state() == State.ACTIVE))
        {
            try
            {
                manager.activate();
            }
            catch (AdapterInactive ex)
            {
                throw new org.omg.CORBA.NO_RESOURCES(
                    ConfigRepExceptionMessages.FAILED_TO_ACTIVATE_POA);
            }
        }

        return m_POA;
    }


    public ConfigContext get_root_context ()
    {
        return m_root_context;
    }


    public synchronized ConfigScope get_subscope (String[] name)
        throws ConfigException
    {
        com.gallerel.corba.IT_CFR.ConfigScope cfr_scope = null;
        try
        {
            cfr_scope = m_cfr_scope.get_subscope(name);
        }
        catch (CFRException ex)
        {
            throw CFRExceptionMapper.create_pdk_exception(ex);
        }

        // A null CFR result means there is no such subscope and is returned as null instead of
        // being wrapped.
        if (cfr_scope == null)
        {
            return null;
        }

        return new CFRConfigScopeImpl(cfr_scope, m_root);
    }


    private void init (com.gallerel.corba.IT_CFR.ConfigScope cfr_scope,
                       CFRConfigScopeImpl root)
    {
        m_cfr_scope = cfr_scope;
        // m_root must be set before the root context is built, because the context receives it.
        m_root = root;

        m_root_context =
            new CFRConfigContextImpl(m_cfr_scope.root_namespace(), m_root);
    }


    public String name ()
    {
        return m_cfr_scope.name();
    }

 
    public void orb_is_ready (ORB orb)
    {
        // Only this instance gets the ORB; wrappers made later by create_subscope, get_subscope,
        // parent or subscopes keep m_orb null.
        m_orb = orb;
    }


    public void orb_shutdown ()
    {
    }


    public ConfigScope parent ()
    {
        com.gallerel.corba.IT_CFR.ConfigScope cfr_scope = m_cfr_scope.parent();

        // A null CFR parent is returned as null rather than wrapped.
        if (cfr_scope == null)
        {
            return null;
        }

        return new CFRConfigScopeImpl(cfr_scope, m_root);
    }


    public synchronized Any scope_lookup (String [] scope,
                                          String [] name,
                                          BooleanHolder found)
        throws ConfigException
    {
        Any result = null;

        try
        {
            // On success, found is set by the CFR scope; on a CFRException the caller gets null,
            // and found keeps whatever it held before.
            result = m_cfr_scope.scope_lookup(scope, name, found);
        }
        catch (CFRException ex)
        {
            // WARNING:
            //      do nothing with the exception. set the result to null
            //      and allow the exception to be swallowed.
            result = null;
        }

        return result;
    }


    public void shutdown_config_service ()
    {
        // no op. don't allow cfr to get shutdown.
    }


    public synchronized ConfigScope [] subscopes ()
    {
        com.gallerel.corba.IT_CFR.ConfigScope [] cfr_scopes = null;
        ConfigScope [] result = null;

        cfr_scopes = m_cfr_scope.subscopes();

        // When the CFR scope returns null the result is null, not an empty array; otherwise the
        // wrappers keep the CFR order.
        if (cfr_scopes != null)
        {
            result = new ConfigScope[cfr_scopes.length];
            for (int i = 0; i < cfr_scopes.length; i++)
            {
                result[i] =
                    new CFRConfigScopeImpl(cfr_scopes[i], m_root);
            }
        }

        return result;
    }

    public String toString()
    {
        return "CFRConfigScopeImpl";
    }


    private com.gallerel.corba.IT_CFR.ConfigScope m_cfr_scope = null;
    /**
     * Root scope shared by all wrappers of one tree; a root instance points to itself.
     */
    private CFRConfigScopeImpl m_root = null;
    private CFRConfigContextImpl m_root_context = null;
    private org.omg.CORBA.ORB m_orb = null;
    /**
     * Filled on the first call to getPOA and reused afterwards.
     */
    private org.omg.PortableServer.POA m_POA = null;
    /**
     * Name of the child of the root POA that getPOA finds or creates.
     */
    private final static String LISTENER_POA_NAME = "_cfr_listener_poa";
}
