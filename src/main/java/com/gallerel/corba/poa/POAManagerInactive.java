/*
 * Final state of a POA manager: every transition request throws AdapterInactive, so a deactivated
 * manager cannot be activated, held or made to discard again. Any new request is refused with
 * TRANSIENT and COMPLETED_NO. Only the one instance built in the static field exists, reached
 * through instance().
 */
package com.gallerel.corba.poa;

public class POAManagerInactive extends POAManagerState {

     /**
      * Private, so the shared instance is the only one and POAManagerImpl can compare states by
      * identity.
      */
     private

     POAManagerInactive() {}

    public  void activate( POAManagerImpl pm)
	                  throws org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

        throw (org.omg.PortableServer.POAManagerPackage.AdapterInactive)

	      new org.omg.PortableServer.POAManagerPackage.AdapterInactive();

    }

    public void deactivate( POAManagerImpl pm)
                    throws org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

        throw (org.omg.PortableServer.POAManagerPackage.AdapterInactive)

	      new org.omg.PortableServer.POAManagerPackage.AdapterInactive();

    }

    public void discard_requests(POAManagerImpl pm) throws

                org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

        throw (org.omg.PortableServer.POAManagerPackage.AdapterInactive)

	      new org.omg.PortableServer.POAManagerPackage.AdapterInactive();

    }

    public void hold_requests(POAManagerImpl pm) throws

                org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

        throw (org.omg.PortableServer.POAManagerPackage.AdapterInactive)

	      new org.omg.PortableServer.POAManagerPackage.AdapterInactive();

    }

    public static POAManagerState instance() {

      return  sm_instance;

    }

    public  org.omg.PortableServer.POAManagerPackage.State portable_state() {

        return  org.omg.PortableServer.POAManagerPackage.State.INACTIVE;

    }

    /**
     * Throwing here happens before POAManagerImpl.request_started increments its counter, so
     * refused requests are never counted as in progress.
     */
    public void request_started (POAManagerImpl pm) {

        throw (org.omg.CORBA.TRANSIENT)

	  new org.omg.CORBA.TRANSIENT

            (POAExceptionMessages.POAMANAGER_DEACTIVATED_MSG,

             1230243074,

             org.omg.CORBA.CompletionStatus.COMPLETED_NO);

    }

    public String toString() {

        return  "INACTIVE";

    }

    private static POAManagerState sm_instance = new POAManagerInactive();

}
