/*
 * Singleton state for a servant-activator object whose servant is incarnated and serving.
 * predispatch and postdispatch bracket each request by raising and lowering the object's reference
 * count. deactivate uses that count to choose between etherealizing at once and entering one of
 * the deactivating states.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

class ObjectRunning extends ObjectState {
  // instance data is easy
  private static ObjectState sm_instance = new ObjectRunning();

  void activate( ServantActivatorObject object, ActiveObjectMap map, 
                 Servant servant )
    throws ObjectAlreadyActive {
    throw new ObjectAlreadyActive();
  }

  void deactivate( ServantActivatorObject object, ActiveObjectMap map, 
                   POAImpl poa, ServantActivator sal, 
                   ObjectDeactivationPolicyValue object_deactivation_policy ) {
    // the next state depends on the reference count and the 
    // obj deactivation policy
    if (object.reference_count() == 0) {
      change_state( object, ObjectEtherealizing.instance());
      object.remove_servant( map);
      poa.asynch_work_queue().enqueue( 
        new AsynchEtherealizeItem( object, map, poa, sal), -1);
    } else {
      // With requests still running, the deactivation policy picks which deactivating state
      // follows. A value outside 0 to 2 matches no case and leaves the object in this state.
      switch( object_deactivation_policy.value()) {
        case 0: // discard
        {
          change_state( object, ObjectDeactivatingWithDiscard.instance());
          break;
        }
        case 1: // deliver
        {
          change_state( object, ObjectDeactivatingWithDeliver.instance());
          break;
        }
        case 2: // hold
        {
          change_state( object, ObjectDeactivatingWithHold.instance());
          break;
        }
      }
    } 
  }

  // singleton design pattern
  static ObjectState instance() {
    return sm_instance;
  }

  boolean is_active() { return true; }
  
  boolean is_destroying() { return false; }

  void postdispatch( ServantActivatorObject object, ActiveObjectMap map,
                     POAImpl poa, ServantActivator sal ) {
    // decrement the reference count
    object.dec_ref();
  }

  void predispatch( ServantActivatorObject object, ActiveObjectMap map,
                    POAImpl poa, ServantActivator sal ) {
    // increment the reference count
    object.inc_ref();
  }

  void reincarnate( ServantActivatorObject object, ActiveObjectMap map,
                    POAImpl poa, ServantActivator sal ) {
    // already incarnated, so a call to this is ignored
  }
}
