package com.gallerel.corba.poa;

import org.omg.CORBA.INTERNAL;

/**
 * Etherealization is already under way, so another destroy may only wait for it, and no new
 * request can be admitted.
 */
public class POAEtherealizing extends POAState {
  // instance data is easy
  private static POAState sm_instance = new POAEtherealizing();

  // private constructor
  private POAEtherealizing() {
  }

  public boolean check_destroy( POAImpl poa,
                                boolean etherealize_objects, 
                                boolean wait_for_completion) {
    // wait if necessary and return
    if (wait_for_completion) {
      // The wait ends only when the POA reaches POADestroyed.
      poa.wait_for_state( POADestroyed.instance());
    }
    // don't start another etherealize!
    return false;
  }
   // singleton design pattern
  public static POAState instance() {
    return sm_instance;
  }

  // this is called from state destroying when the receive request count 
  // in the POA transitions to 0
  public void quiescence_event( POAImpl adapter) {
  }

  // decrements the receive request count
  // increments the request in progress count
  // this is responsible for waiting if necessary
  public void request_started( POAImpl adapter) {
    // no request should occur here
    throw new INTERNAL();
  }

  // transition from the creating state to the running state
  public void run( POAImpl adapter) {
    // shouldn't be anything to transition to run
    throw new INTERNAL();
  }

  public String toString() {
    return "POAEtherealizing";
  }
}
