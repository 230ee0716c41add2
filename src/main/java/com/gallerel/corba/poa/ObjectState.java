package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

/**
 * Base class for the per-object states of a servant activator object; subclasses are stateless
 * singletons, and the state itself lives in the object.
 */
abstract class ObjectState {
  // abstract functions

  abstract void activate( ServantActivatorObject object, ActiveObjectMap map, 
                          Servant servant )
    throws ObjectAlreadyActive;

  // this function should change the state and notify any thread waiting
  // on a wait_for_ready() since this may have been called from an asynch
  // work item
  void change_state( ServantActivatorObject object, ObjectState state) {
    // Locking on the object pairs with wait_for_ready, which waits on the same monitor.
    synchronized( object) {
      object.state( state);
      object.notifyAll();
    }
  }

  abstract void deactivate( ServantActivatorObject object, ActiveObjectMap map, 
                            POAImpl poa, ServantActivator sal, 
                            ObjectDeactivationPolicyValue odp_value)
    throws ObjectNotActive;

  abstract boolean is_active();

  abstract boolean is_destroying();

  abstract void postdispatch( ServantActivatorObject object, 
                              ActiveObjectMap map, POAImpl poa, 
                              ServantActivator sal );

  abstract void predispatch( ServantActivatorObject object, 
                             ActiveObjectMap map, POAImpl poa, 
                             ServantActivator sal )
    throws ForwardRequest;

  abstract void reincarnate( ServantActivatorObject object, 
                             ActiveObjectMap map, POAImpl poa, 
                             ServantActivator sal )
    throws ForwardRequest;

  void wait_for_ready( ServantActivatorObject obj, POAImpl poa) {
    // The POA mutex is released during the wait so the request or async work item that ends the
    // transition can run; it is reacquired in finally even if an exception is thrown.
    poa.shared_mutex().release();
    try {
      synchronized( obj) {
        // The condition is checked in a loop because notifyAll wakes the thread on every state
        // change, not only on the one it waits for.
        while( obj.state() == ObjectEtherealizing.instance() || 
               obj.state() == ObjectIncarnating.instance() ||
               obj.state() == ObjectDeactivatingWithHold.instance() ) {
          try {
            obj.wait();
          } catch( InterruptedException e) {
            // ignore it, just loop around
          }
        }
      }
    } finally {
      poa.shared_mutex().acquire();
    }
  }
}
