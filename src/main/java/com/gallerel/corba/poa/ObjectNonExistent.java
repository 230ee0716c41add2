/*
 * Singleton state for a servant-activator object that has no servant yet. Explicit activation or
 * the first request moves it toward running, while deactivation is refused because nothing is
 * active.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

import org.omg.CORBA.INTERNAL;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

class ObjectNonExistent extends ObjectState {
  // instance data is easy
  private static ObjectState sm_instance = new ObjectNonExistent();

  /**
   * For explicit activation, the servant is registered against this object's id and stored on the
   * object. The state then switches to ObjectRunning, and change_state wakes any threads waiting
   * on the object.
   */
  void activate( ServantActivatorObject state, ActiveObjectMap map,
                 Servant servant ) {
    // change the state and add to the map
    map.add_use( servant, state.oid() );
    state.servant( servant );
    change_state( state, ObjectRunning.instance() );
  }

  void deactivate( ServantActivatorObject state, ActiveObjectMap map, 
                   POAImpl poa, ServantActivator sal, 
                   ObjectDeactivationPolicyValue object_deactivation_policy )
    throws ObjectNotActive {
    throw new ObjectNotActive();
  }

  // singleton design pattern
  static ObjectState instance() {
    return sm_instance;
  }

  boolean is_active() { return false; }
  
  boolean is_destroying() { return false; }
  
  void postdispatch( ServantActivatorObject state, ActiveObjectMap map, 
                     POAImpl poa, ServantActivator sal ) {
    throw new INTERNAL(); // we should be inside a request
  }

  void predispatch( ServantActivatorObject obj, ActiveObjectMap map, 
                    POAImpl poa, ServantActivator sal ) 
    throws ForwardRequest {
    // do incarnation
    obj.incarnate( map, poa, sal );
    // The count is raised only after incarnate returns, so a ForwardRequest thrown by incarnate
    // leaves the count untouched.
    obj.inc_ref();
  }

  void reincarnate( ServantActivatorObject obj, ActiveObjectMap map, 
                    POAImpl poa, ServantActivator sal ) 
    throws ForwardRequest {
    // once a servant has started servicing requests then it is incarnated
    throw new INTERNAL(); 
  }
}
