/*
 * Tracks one object id in a POA that uses a servant activator, delegating activation, deactivation
 * and the dispatch hooks to its current ObjectState, which starts as non-existent. incarnate and
 * destroy drive state changes themselves and call the user's activator with the POA's shared mutex
 * released, so callers must hold that mutex. The reference and reactivate counters are short
 * values exposed for the state objects. destroy carries pending reactivations over into the
 * reference count instead of removing the entry.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

public class ServantActivatorObject extends ActiveObject
   // ---------------------------------------------------------------------
   // Active object entry used with a ServantActivator.
   //
   // Note: This class is closely related to ObjectState-related classes.
   // It inherits from ActiveObject and delegates its lifecycle operations
   // to an associated ObjectState.
   // ---------------------------------------------------------------------
{
   ServantActivatorObject (byte[] oid)
   {
      // Starts with no servant.
      super(oid, null);
      m_state = ObjectNonExistent.instance();
      m_reference_count = 0;
      m_reactivate_count = 0;
   }

   void
   activate (
      ActiveObjectMap map,
      Servant         manually_assigned_servant
   ) throws ObjectAlreadyActive
   {
      m_state.activate(this, map, manually_assigned_servant);
   }

   void
   deactivate (
      ActiveObjectMap map,
      POAImpl         poa,
      ServantActivator      activator,
      ObjectDeactivationPolicyValue deactivation_policy
   ) throws ObjectNotActive
   {
      m_state.deactivate(this, map, poa, activator, deactivation_policy);
   }

   void dec_reactivates() { m_reactivate_count--; }
   void dec_ref() { m_reference_count--; }

   void
   destroy (
      ActiveObjectMap map,
      POAImpl poa,
      ServantActivator activator,
      boolean etherealize_objects
   )
   {
      // The state becomes etherealizing before the mutex is released below, so any thread that
      // takes the mutex in the meantime sees that state.
      m_state.change_state(this, ObjectEtherealizing.instance());
      // The use count is read before the servant is detached, and any nonzero value is passed to
      // etherealize as servant_is_in_use.
      boolean servant_is_in_use
         = (map.lookup_use(servant()) != 0);
      Servant servant = servant();
      servant(null);
      if (activator != null)
      {
         // The activator runs without the shared mutex, which finally reacquires; any exception
         // from etherealize is discarded so cleanup continues.
         poa.shared_mutex().release();
         try
         {
            activator.etherealize(
               oid(),
               poa,
               servant,
               etherealize_objects,
               servant_is_in_use );
         }
         catch (Exception e) {}
         finally
         {
            poa.shared_mutex().acquire();
         }
      }
      // With no reactivation pending, the entry is dropped from the map. Otherwise, for example,
      // two pending reactivations become a reference count of 2, the reactivate count resets to 0,
      // and the entry stays in the etherealized state.
      if (m_reactivate_count == 0)
      {
         map.remove_object(oid());
      }
      else
      {
         m_reference_count = m_reactivate_count;
         m_reactivate_count = 0;
         m_state.change_state(this, ObjectEtherealized.instance());
      }
   }

   void inc_reactivates() { m_reactivate_count++; }
   void inc_ref() { m_reference_count++; }

   void
   incarnate (
      ActiveObjectMap map,
      POAImpl         poa,
      ServantActivator      servant_activator
   ) throws ForwardRequest
   {
      Servant servant;
      // Incarnating is set before the mutex is released, so threads that take it during the
      // activator call see that state.
      m_state.change_state(this, ObjectIncarnating.instance());
      poa.shared_mutex().release();
      try
      {
         // The activator is called without the mutex; finally reacquires it even if the call
         // throws, and a ForwardRequest then propagates.
         servant = servant_activator.incarnate(oid(), poa);
      }
      finally
      {
         poa.shared_mutex().acquire();
      }
      // A non-null servant receives this POA's delegate, moves the entry to running and is
      // recorded in the map's use table for this id; a null servant resets the entry to
      // non-existent and raises OBJ_ADAPTER.
      if (servant != null)
      {
         servant(servant);
         servant._set_delegate(poa.get_delegate());
         m_state.change_state(this, ObjectRunning.instance());
         map.add_use(servant, oid());
      }
      else
      {
         servant(null);
         m_state.change_state(this, ObjectNonExistent.instance());
         throw new OBJ_ADAPTER(
            POAExceptionMessages.INCARNATE_RETURNED_NULL_SERVANT_MSG,
            1230243075,
            CompletionStatus.COMPLETED_NO );
      }
   }

   boolean is_active() { return m_state.is_active(); }
   boolean is_destroying() { return m_state.is_destroying(); }

   void
   postdispatch (
      ActiveObjectMap map,
      POAImpl         poa,
      ServantActivator      servant_activator
   )
   {
      m_state.postdispatch(this, map, poa, servant_activator);
   }

   void
   predispatch (
      ActiveObjectMap map,
      POAImpl         poa,
      ServantActivator      servant_activator
   ) throws ForwardRequest
   {
      m_state.predispatch(this, map, poa, servant_activator);
   }

   short reactivate_count() { return m_reactivate_count; }
   short reference_count() { return m_reference_count; }

   void
   remove_servant (
      ActiveObjectMap map
   )
   {
      try
      {
         // A servant that the map does not report as active is ignored.
         map.remove_use(servant());
      }
      catch (ServantNotActive e) {}
   }

   ObjectState state() { return m_state; }
   void state(ObjectState val) { m_state = val; }

   /**
    * Changed only by the inc and dec methods and by destroy.
    */
   private short m_reactivate_count = 0;
   private short m_reference_count = 0;
   private ObjectState m_state;
}
