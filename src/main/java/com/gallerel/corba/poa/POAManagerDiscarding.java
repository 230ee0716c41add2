package com.gallerel.corba.poa;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.TRANSIENT;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAManagerPackage.State;

/**
 * The POA manager's discarding state, which is shared as a single instance. Every request that
 * reaches it is refused with a TRANSIENT system exception, which tells the client it can retry.
 */
public  class POAManagerDiscarding extends POAManagerState
{

    // singleton state instance variables

    private static POAManagerState sm_instance = new POAManagerDiscarding();

    // constructors

    private POAManagerDiscarding()
    {
        super();
    }

    /**
     * Asking to discard while already discarding is a no-op, and the etherealizeObjects flag is
     * ignored in this state.
     */
    public void discard_requests(POAManagerImpl poaManager, boolean etherealizeObjects)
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
        return State.DISCARDING;
    }
    
    /**
     * Throws rather than waiting, so each new request fails at once. COMPLETED_NO tells the client
     * the operation never ran, so it can be retried later.
     */
    public void request_started(POAManagerImpl poaManager)
    {
        throw new TRANSIENT(POAExceptionMessages.POAMANAGER_DISCARDING_REQS_MSG,
        		1230243072,
        		CompletionStatus.COMPLETED_NO);
    }

    public String toString()
    {
        return "DISCARDING";
    }

}
