/*
 * Manages the request-processing state of a group of POAs: the current state is a shared singleton
 * state object, and each activate, hold, discard and deactivate call is handed to it. Every public
 * state change runs under the per-ORB shared mutex taken from POAPerORBState. request_started and
 * request_complete keep a count of in-progress requests. When a caller asks to wait for
 * completion, wait_for_completion releases the mutex and waits on this object's monitor until the
 * count reaches zero or the state changes; notify_completion and state transitions wake it. The
 * constructor registers the manager in the per-ORB list and obtains the endpoint manager whose
 * state each transition updates.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_IOR.EndpointManager;
import com.gallerel.corba.IT_IOR.IORManagerHelper;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_WorkQueue.WorkQueueHelper;

import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAManager;

public class POAManagerImpl extends org.omg.CORBA.LocalObject implements POAManager

{

    // constructor

    // for internal use only

    public

    POAManagerImpl(POAPerORBState ds,

               EffectivePolicySet policies) {

      m_orb_data = ds;

      m_orb = ds.orb();

      m_policies = policies;

      m_mutex = m_orb_data.shared_mutex();

      // New managers start in the holding state and stay there until activate is called.
      m_state = POAManagerHolding.instance();

      m_poa_list = new Vector();

      m_requests_in_progress = 0;

      org.omg.CORBA.Object ior_manager_obj = null;

      try {

          ior_manager_obj =  m_orb.resolve_initial_references

              ( "IT_IORManager");

      }

      catch (org.omg.CORBA.ORBPackage.InvalidName moo) {

      } // end try-catch;

      // A missing initial reference is swallowed by the catch above, so the null object ends up
      // here and becomes INTERNAL.
      if (!( ior_manager_obj != null )) {

          throw (org.omg.CORBA.INTERNAL) new org.omg.CORBA.INTERNAL();

      };

      m_endpoint_manager =

      IORManagerHelper.narrow(ior_manager_obj).create_endpoint_manager(m_policies);

      // Registering here lets POAPerORBState.shutdown_server find and deactivate this manager
      // later.
      m_orb_data.POA_managers().add(this);

    }


    // operations from CORBA::POAManager

    public void activate() throws org.omg.PortableServer.POAManagerPackage.AdapterInactive {

	// The state object decides the outcome: in the inactive state it throws AdapterInactive;
	// otherwise it sets the endpoint active and switches to the active singleton.
	m_mutex.acquire();

      try {

	   m_state.activate(this);

        }

        finally {

             m_mutex.release();

        }

    }

    /**
     * When waiting is requested and the current thread has a request context, it throws
     * BAD_INV_ORDER with COMPLETED_NO before any state change, so a call made from inside a
     * request cannot wait.
     */
    private  void check_wait_allowed(boolean wait_for_completion) {

        if (wait_for_completion && RequestContext.current_context(m_orb) != null)

	    throw  (org.omg.CORBA.BAD_INV_ORDER)

		new org.omg.CORBA.BAD_INV_ORDER(1230243072,

                         org.omg.CORBA.CompletionStatus.COMPLETED_NO);

    }

    // notification callback interface

    protected Object condition() {

	// The manager itself is the monitor that waiters block on and that completions and state
	// changes notify.
	return  this;

    }

    protected POAManagerState current_state() {

        return  m_state;

    }

    /**
     * Compares by identity, which works because each state is a single shared instance.
     */
    protected boolean current_state_one_of(POAManagerState[] states) {

        for (int i=0; i<states.length; i++) {

            if (m_state == states[i])

                return  true;

        }

        return  false;

    }

    /**
     * A waiting caller blocks until in-progress requests finish, or until the state leaves
     * inactive, and then destroys objects itself. Otherwise the same work is queued as an
     * AsynchDeactivateItem carrying the mutex, and the call returns at once.
     */
    public void deactivate(boolean etherealize_objects,

                           boolean wait_for_completion)

             throws org.omg.PortableServer.POAManagerPackage.AdapterInactive {

      m_mutex.acquire();

        try {

	      check_wait_allowed(wait_for_completion); // may throw

	      m_state.deactivate(this);

	      if (wait_for_completion) {

		  // m_state here is already the state set by deactivate just above, so the wait lasts only
		  // while the manager stays in it.
		  wait_for_completion(m_state);

		  perform_deactivation(etherealize_objects, false);

	      }

	      else {

	          org.omg.CORBA.Object work_queue_obj = null;

		try {

                    work_queue_obj =  m_orb.resolve_initial_references

	                ("IT_MultipleThreadWorkQueue");

		}

		catch (org.omg.CORBA.ORBPackage.InvalidName moo) {

                    // The finally block still releases the mutex when this is thrown.
                    throw (org.omg.CORBA.INTERNAL)

		      new org.omg.CORBA.INTERNAL();

	            } // end try-catch;

		WorkQueueHelper.narrow(work_queue_obj).enqueue

		    (new AsynchDeactivateItem(this,

                                              etherealize_objects,

                                              m_mutex),

                     -1);

	      }

        }

        finally {

	  m_mutex.release();

        }

    }

    /**
     * The wait ends early if another thread moves the manager out of the discarding state.
     */
    public void discard_requests(boolean wait_for_completion) throws

        org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

        m_mutex.acquire();

        try {

	      check_wait_allowed(wait_for_completion); // may throw

	      m_state.discard_requests(this);

	      //  Wait for any in-progress request completions?

	      if (wait_for_completion)

		  wait_for_completion(POAManagerDiscarding.instance());

        }

        finally {

	  m_mutex.release();

        }

    }

    public EndpointManager endpoint_manager() {

        return  m_endpoint_manager;

    }

    public org.omg.PortableServer.POAManagerPackage.State get_state() {

        return  m_state.portable_state();

    }

    public void hold_requests(boolean wait_for_completion) throws

      org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

	m_mutex.acquire();

        try {

	    check_wait_allowed(wait_for_completion); // may throw

	      m_state.hold_requests(this);

	      // Wait for any in-progress request completions?

	      if (wait_for_completion)

		  wait_for_completion(POAManagerHolding.instance());

        }

        finally {

	  m_mutex.release();

        }

    }

    protected POAMutex mutex() {

       return  m_mutex;

    }

    /**
     * Null gives null; any other POAManager is simply cast, so an object of another class raises
     * ClassCastException.
     */
    public POAManagerImpl narrow(POAManager mgr) {

        if (mgr == null)

            return  null;

        return  (POAManagerImpl) mgr;

    }

    /**
     * Skips taking the monitor when no thread is in wait_for_completion.
     */
    protected void notify_completion() {

        if (m_waiting_for_completion > 0) {

            synchronized(condition()) {

                condition().notifyAll();

             }

        }

    }

    /**
     * With destroy_objects true, each registered POA's destroy_objects runs in list order, most
     * recently registered first because register_adapter inserts at index 0.
     */
    protected void perform_deactivation(

        boolean destroy_objects, boolean wait_for_completion)

    {

       if (wait_for_completion)

	   wait_for_completion(null);

        if ( destroy_objects) {

            for ( int i = 0; i < m_poa_list.size(); i++) {

                ((POAImpl)m_poa_list.elementAt(i)).destroy_objects();

            } // end for

            } else {

                return;

            } // end if

     }

    /**
     * Duplicates are detected by identity and rejected with AdapterAlreadyExists.
     */
    protected  void register_adapter(POAImpl sa) throws

        org.omg.PortableServer.POAPackage.AdapterAlreadyExists {

        for ( int i =0; i < m_poa_list.size(); i++)

            if ( m_poa_list.elementAt( i) == sa)

                throw (org.omg.PortableServer.POAPackage.AdapterAlreadyExists)

                    new org.omg.PortableServer.POAPackage.AdapterAlreadyExists();

       m_poa_list.insertElementAt(sa, 0);

  }

    /**
     * Only the transition to zero notifies: with 2 requests in progress, the first completion
     * leaves 1 and wakes no one, and the second reaches 0 and wakes the waiters.
     */
    protected void request_complete() {

        m_requests_in_progress = m_requests_in_progress - 1;

        if (m_requests_in_progress == 0)

             notify_completion();

    }

    /**
     * The state object is consulted first, so in the inactive state TRANSIENT is thrown and the
     * counter is never incremented for a refused request.
     */
    protected void request_started() {

        m_state.request_started(this);

        m_requests_in_progress += 1;

    }

    protected void set_state(POAManagerState state) {

        m_state = state;

    }

    /**
     * Produces, for example, "POAManagerImpl[state=INACTIVE, managed POAs={a,b}]", with commas
     * only between names.
     */
    public String toString() {

        String result = "POAManagerImpl[state=" + m_state;

        result += ", managed POAs={";

        for (int i = 0; i < m_poa_list.size(); i++) {

            POAImpl sa = (POAImpl)m_poa_list.elementAt(i);

            result += sa.poa_name();

            if (i < m_poa_list.size() - 1)

                 result += ",";

        }

        result += "}]";

        return  result;

    }

    /**
     * Asking to remove a POA that was never registered throws INTERNAL.
     */
    protected void unregister_adapter(POAImpl sa) {

        for (int i = 0; i < m_poa_list.size(); i++) {

            if (((POAImpl)m_poa_list.elementAt(i)) == sa) {

                m_poa_list.removeElementAt(i);

                return;

            }

        }

        throw (org.omg.CORBA.INTERNAL)

	  new org.omg.CORBA.INTERNAL();

    }

    /**
     * Must be called with the mutex held. Each round releases the mutex inside the monitor so that
     * other threads can complete requests or change state. It reacquires the mutex in finally
     * before rechecking, so it always returns holding the mutex. Interrupts are ignored and the
     * loop rechecks.
     */
    protected  void wait_for_completion(POAManagerState timeout_state) {

        m_waiting_for_completion += 1;

       while ( m_requests_in_progress > 0 && m_state == timeout_state) {

            try {

                synchronized(condition()) {

                    m_mutex.release();

                    try {

                        condition().wait();

                          }

                    catch ( java.lang.InterruptedException moo) {}; // continue

                 }

             }

	      finally {

                  m_mutex.acquire();

            }  // end try

       }  // end while

        m_waiting_for_completion -= 1;

    }

    //private data

    private POAPerORBState m_orb_data;

    private ORB  m_orb;

    private  Vector m_poa_list; // registered POAs

    private EffectivePolicySet m_policies;

    private  POAManagerState m_state;

    private EndpointManager  m_endpoint_manager;

    private POAMutex m_mutex;

       /**
        * Number of threads currently inside wait_for_completion, read by notify_completion.
        */
       private int m_waiting_for_completion = 0;

    private int m_requests_in_progress;

}
