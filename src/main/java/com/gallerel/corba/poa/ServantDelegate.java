/*
 * Implements the PortableServer servant delegate that answers a servant's questions about its ORB,
 * POA, object id, interfaces and object reference. The POA and object id of the request being
 * served come from the ORB's POACurrent, which is resolved on first need and then shared by every
 * servant using this delegate. Because of that, object_id, poa and get_interface_def raise
 * OBJ_ADAPTER when no request is in progress. this_object first tries the thread's RequestContext
 * and falls back to the servant's default POA when that fails.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.ORB;

public class ServantDelegate implements org.omg.PortableServer.portable.Delegate
{
    private transient ORB m_orb;
    /**
     * Null until object_id or poa first needs it, then reused for every later call.
     */
    private transient org.omg.PortableServer.Current m_current;
    /**
     * Every servant is treated as supporting this id, and it is the repository id used when a
     * servant lists no interfaces.
     */
    private final static String BASE_INTF = "IDL:omg.org/CORBA/Object:1.0";


    ServantDelegate(ORB orb)
    {
        m_orb = orb;
        // m_current will get set by _getPOACurrent
    }


    /**
     * Synchronized and re-checked, so threads that race past the unlocked null checks in object_id
     * and poa still resolve POACurrent only once. A missing POACurrent reference is turned into
     * INITIALIZE.
     */
    private synchronized void _getPOACurrent()
    {
        // lazy-eval
        if(m_current == null)
        {
            try
            {
                org.omg.CORBA.Object obj = m_orb.resolve_initial_references("POACurrent");
                m_current = org.omg.PortableServer.CurrentHelper.narrow(obj);
            }
            catch(org.omg.CORBA.ORBPackage.InvalidName ex)
            {
              throw new org.omg.CORBA.INITIALIZE( ex.toString() );
            }
        }
    }

    /**
     * Ignores the servant and resolves RootPOA again on each call.
     */
    public org.omg.PortableServer.POA default_POA(org.omg.PortableServer.Servant servant)
    {
        try
        {
            org.omg.CORBA.Object obj = m_orb.resolve_initial_references ("RootPOA");
            return org.omg.PortableServer.POAHelper.narrow(obj);
        }
        catch(org.omg.CORBA.ORBPackage.InvalidName ex)
        {
            throw new org.omg.CORBA.INITIALIZE( ex.toString() );
        }
    }


    /**
     * The lookup uses the servant's first listed interface, which needs the current POA and object
     * id and so works only during a request. A missing InterfaceRepository reference becomes
     * OBJ_ADAPTER.
     */
    public org.omg.CORBA.Object get_interface_def(org.omg.PortableServer.Servant servant)
    {
        try
        {
            org.omg.CORBA.Object obj =
                    m_orb.resolve_initial_references ("InterfaceRepository");
            org.omg.CORBA.Repository intfRepos =
                    org.omg.CORBA.RepositoryHelper.narrow(obj);

            org.omg.CORBA.Contained cont = intfRepos.lookup_id(
                    repository_id(servant, poa(servant), object_id(servant) )
            );

            org.omg.CORBA.InterfaceDef ifaceDef =
                    org.omg.CORBA.InterfaceDefHelper.narrow(cont);

            return ifaceDef;
        }
        catch(org.omg.CORBA.ORBPackage.InvalidName ex)
        {
            throw new org.omg.CORBA.OBJ_ADAPTER();
        }
    }


    /**
     * For a servant whose _all_interfaces returns {"IDL:Foo:1.0"}, both "IDL:Foo:1.0" and
     * BASE_INTF give true, and any other id gives false.
     */
    public boolean is_a(org.omg.PortableServer.Servant servant,
                        String repositoryID)
    {
        String[] ids = servant._all_interfaces(poa(servant), object_id(servant));
        for(int i = 0; i < ids.length; i++)
        {
            if(ids[i].equals(repositoryID))
                return true;
        }

        if(repositoryID.equals(BASE_INTF))
            return true;

        return false;

    }

    public boolean non_existent(org.omg.PortableServer.Servant servant)
    {
        return false;

    }


    /**
     * Reports the object id of the request the calling thread is serving, not an id stored with
     * the servant. NoContext becomes OBJ_ADAPTER.
     */
    public byte[] object_id(
            org.omg.PortableServer.Servant servant
    )
    {
        if(m_current == null)
            _getPOACurrent();

        try
        {
            return m_current.get_object_id();
        }
        catch(org.omg.PortableServer.CurrentPackage.NoContext ex)
        {
            throw new org.omg.CORBA.OBJ_ADAPTER(ex.toString());
        }
    }


    public org.omg.CORBA.ORB orb(org.omg.PortableServer.Servant servant)
    {
        return m_orb;
    }


    /**
     * Like object_id, this reports the POA of the current request, and NoContext becomes
     * OBJ_ADAPTER.
     */
    public org.omg.PortableServer.POA poa(org.omg.PortableServer.Servant servant)
    {
        if(m_current == null)
            _getPOACurrent();

        try
        {
            return m_current.get_POA();
        }
        catch(org.omg.PortableServer.CurrentPackage.NoContext ex)
        {
            throw new org.omg.CORBA.OBJ_ADAPTER( ex.toString() );
        }
    }


    private String repository_id(org.omg.PortableServer.Servant servant,
                                 org.omg.PortableServer.POA      poa,
                                 byte[]                          object_id
    )
    {
        // Return the repository id for the given servant:
        // first valid IID, or Object if none is found
        String repId = BASE_INTF;
        String[] ids = servant._all_interfaces(poa, object_id);
        if (ids.length > 0)
            repId = ids[0];
        return repId;
    }


    /**
     * During an invocation of this same servant, a reference is built from the request's object
     * id, so it names the object being served. Any OBJ_ADAPTER raised there, such as poa() finding
     * no context, is swallowed and the default POA path is taken.
     */
    public org.omg.CORBA.Object this_object(org.omg.PortableServer.Servant servant)
    {
        try
        {
            // 1. Check for Implicit Manager Entry (current Servant)
            // use thread-context to compare Servant & return
            RequestContext ctx = RequestContext.current_context(m_orb);
            if(ctx != null && ctx.get_servant() == servant)
            {
                // servant invocation, return orb-controlled ior
                byte[] oid = ctx.get_object_id();
                org.omg.PortableServer.POA poa = poa(servant);
                return poa.create_reference_with_id(oid, repository_id(servant, poa, oid) );
            }
        }
        catch(org.omg.CORBA.OBJ_ADAPTER badAdapter)
        {
            // not a servant invocation...  Default POA will be used
        }

        // 2. Interaction with Default POA
        // servant_to_reference() will return a new IOR
        org.omg.PortableServer.POA defaultPOA = servant._default_POA();
        // A servant that overrides _default_POA to return null cannot get a reference this way.
        if(defaultPOA == null)
        {
            throw new org.omg.CORBA.OBJ_ADAPTER("null value returned by default_POA() on Servant " + servant);
        }

        try
        {
            // ServantNotActive and WrongPolicy are both reported to the caller as OBJ_ADAPTER.
            return defaultPOA.servant_to_reference(servant);
        }
        catch(org.omg.PortableServer.POAPackage.ServantNotActive ex)
        {
            throw new org.omg.CORBA.OBJ_ADAPTER(ex.toString());
        }
        catch(org.omg.PortableServer.POAPackage.WrongPolicy ex)
        {
            throw new org.omg.CORBA.OBJ_ADAPTER(ex.toString());
        }

    }
}
