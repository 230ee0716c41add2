package com.gallerel.corba.poa;

import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAManagerPackage.State;

/**
 * The POA manager's active state, which is shared as a single instance. It lets requests through
 * and treats activate as already done.
 */
public  class POAManagerActive extends POAManagerState
{

    // singleton state instance variables

    private static POAManagerState sm_instance = new POAManagerActive();

    // constructors

    private POAManagerActive()
    {
        super();
    }

    /**
     * The manager is already active, so this call changes nothing and throws nothing.
     */
    public void activate(POAManagerImpl poa_manager)
        throws AdapterInactive
    {
        return; // do nothing
    }

    // instance accessor

    public static POAManagerState instance()
    {
        return sm_instance;
    }

    public State portable_state()
    {
        return State.ACTIVE;
    }

    /**
     * An empty body lets the request go ahead, whereas the holding state blocks here and the
     * discarding state throws.
     */
    public void request_started(POAManagerImpl poaManager)
    {}

    public String toString()
    {
        return "ACTIVE";
    }

}
