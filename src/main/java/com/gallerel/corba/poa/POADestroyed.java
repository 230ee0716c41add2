package com.gallerel.corba.poa;

import org.omg.CORBA.INTERNAL;

/**
 * Final state of a POA; a further destroy is a no-op, and any request or run call is an internal
 * error.
 */
public class POADestroyed extends POAState {
  // instance data is easy
  private static POAState sm_instance = new POADestroyed();

  // private constructor
  private POADestroyed() {
  }

  public boolean check_destroy( POAImpl poa, 
                                boolean etherealize_objects, 
                                boolean wait_for_completion) {
    // The POA is already destroyed, so there is nothing more to do.
    return false;
  }

  // singleton design pattern
  public static POAState instance() {
    return sm_instance;
  }

  // this is called from state destroying when the
  // receive request count in the POA transitions to 0
  public void quiescence_event( POAImpl adapter) {
    throw new INTERNAL();
  }

  // decrements the receive request count
  // increments the request in progress count
  // this is responsible for waiting if necessary
  public void request_started( POAImpl adapter) {
    // no requests should be able to get to this state
    throw new INTERNAL();
  }

  // transition from the creating state to the running state
  public void run( POAImpl adapter) {
    throw new INTERNAL();
  }

  public String toString() {
    return "POADestroyed";
  }
}
