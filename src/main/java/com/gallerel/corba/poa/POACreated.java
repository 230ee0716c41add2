package com.gallerel.corba.poa;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;

/**
 * Initial POA state; requests arriving here block until the POA runs or is being destroyed.
 */
public class POACreated extends POAState {
  // instance data is easy
  private static POAState sm_instance = new POACreated();

  // lookup table for wait for one of
  private static POAState [] sm_run_states = new POAState[2];
  static {
    sm_run_states[0] = POARunning.instance();
    sm_run_states[1] = POADestroying.instance();
  }

  // private constructor
  private POACreated() {
  }

  public boolean check_destroy( POAImpl poa, 
                                boolean etherealize_objects, 
                                boolean wait_for_completion) {
    // transition to stillborn if wait is false
    if (wait_for_completion == false) {
      change_state( poa, POAStillborn.instance());
      // enqueue an asynchronous stillbirth work item
      poa.asynch_work_queue().enqueue( 
        new AsynchStillbirthItem( poa, etherealize_objects), -1);
    } else {
      throw new BAD_INV_ORDER( 
        POAExceptionMessages.WAIT_NOT_ALLOWED_WHEN_POA_NOT_CREATED_MSG,
        1230243072, CompletionStatus.COMPLETED_NO);
    }
    // Always returns false; destruction is never carried out by the caller here.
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
    // you can try to dispatch a request to a poa that
    // is not yet running but it must wait until it is running
    wait_for_one_of_states( adapter, sm_run_states);
    // and now you can continue
  }

  // transition to the running state
  public void run( POAImpl adapter) {
    change_state( adapter, POARunning.instance());
  }

  public String toString() {
    return "POACreated";
  }
}
