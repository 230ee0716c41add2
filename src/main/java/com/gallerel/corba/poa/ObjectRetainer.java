/*
 * Keeps servants for a POA in an ActiveObjectMap keyed by object id, built with the POA's id
 * uniqueness policy and shared mutex. Activation adds both an id entry and a servant use, and
 * deactivation removes both. Lookups go from id to servant or from servant to id, and find_target
 * gives the dispatcher the stored ActiveObject directly.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;

import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.Servant;

public class ObjectRetainer extends ObjectHandler {
  // constructor
  protected ObjectRetainer( POAImpl adapter) {
    super( adapter);
    m_interceptor = new SimpleRequestInterceptor( adapter, this, adapter.shared_mutex());
    m_aom = new ActiveObjectMap( 
      adapter.get_id_uniqueness_policy(), adapter.shared_mutex());
  }

  // GETTERS
  ServerRequestInterceptor _request_interceptor() {
    return m_interceptor;
  }

  // PACKAGE FUNCTIONS
  void activate_object( byte [] oid, Servant servant) 
    throws ObjectAlreadyActive, ServantAlreadyActive {
    ActiveObject active_object = new ActiveObject( oid, servant);
    if (m_aom.insert_object( active_object, true)) {
      // If the servant cannot take another use, the id entry just inserted is removed again, so a
      // failed activation leaves the map as it was.
      if (!m_aom.add_use( servant, active_object.oid())) {
        m_aom.remove_object( oid);
        throw new ServantAlreadyActive();
      }
    } else {
      throw new ObjectAlreadyActive();
    }
  }

  void deactivate_object( byte [] oid) throws ObjectNotActive {
    ActiveObject active_object = m_aom.remove_object( oid);
    if (active_object == null) {
      throw new ObjectNotActive();
    }
    Servant servant = active_object.servant();
    try {
      // Deactivation succeeds once the id entry is gone, even when the map holds no use for the
      // servant.
      m_aom.remove_use( servant);
    } catch(ServantNotActive e) {
      // no use in the map for this servant
    }
  }  

  void destroy_objects() {
    m_aom.clear();
  }

  byte [] find_object_id( Servant servant) {
    byte [] oid = m_aom.lookup_id( servant);
    return oid;
 }

  Servant find_servant( byte [] oid) {
    Servant servant = null;
    ActiveObject active_object = m_aom.lookup_object( oid);
    if( active_object!=null) {
      servant = active_object.servant();
    }
    return servant;
  }

  RequestTarget find_target( byte [] oid) {
    return m_aom.lookup_object( oid);
  }

  // DATA MEMBERS
  ServerRequestInterceptor m_interceptor;
  ActiveObjectMap m_aom;
}
