package com.gallerel.corba.poa;

import org.omg.CORBA.INTERNAL;

/**
 * Requests may still start while the POA is being destroyed; quiescence signals that the last one
 * has finished.
 */
public class POADestroying extends POAState {
  // instance data is easy
  private static POAState sm_instance = new POADestroying();

  // private constructor
  private POADestroying() {
  }

  public boolean check_destroy( POAImpl poa,
                                boolean etherealize_objects, 
                                boolean wait_for_completion) {
    // wait if necessary and return
    if (wait_for_completion) {
      // Blocks the caller until destruction completes, when wait is requested.
      poa.wait_for_state( POADestroyed.instance());
    }
    return false;
  }

  // singleton design pattern
  public static POAState instance() {
    return sm_instance;
  }

  // this is called from state destroying when the receive request count 
  // in the POA transitions to 0
  public void quiescence_event( POAImpl adapter) {
    // Reached when the received request count falls to 0, letting the pending destruction
    // continue.
    adapter.notify_quiescence();
  }

  // decrements the receive request count
  // increments the request in progress count
  // this is responsible for waiting if necessary
  public void request_started( POAImpl adapter) {
    // new requests are allowed to start while destroying
  }

  // transition from the creating state to the running state
  public void run( POAImpl adapter) {
    throw new INTERNAL();
  }

  public String toString() {
    return "POADestroying";
  }
}
