/*
 * Connects one ORB's persistent POAs to an external endpoint registry. on_demand_connect must run
 * first: it builds an internal POA that serves every endpoint-state object through one default
 * servant, and it records the registry. register_adapter then publishes an endpoint's own
 * reference together with a state reference keyed by the endpoint id. It reads back the endpoint
 * the registry hands out and maps each registry exception to a CORBA system exception.
 * unregister_adapter removes the entry and only reports failures, and shutdown destroys the
 * internal POA.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IOREndpoint;
import com.gallerel.corba.IT_IOR.IOREndpointHolder;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicState;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicStateHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistry;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowed;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongType;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.IdUniquenessPolicy;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicy;
import org.omg.PortableServer.ServantRetentionPolicyValue;

class PersistentPOARegistry
   // ---------------------------------------------------------------------
   // Has a one-to-one relationship with a POAPerORBState --
   // maintains the m_endpoint_state_poa external to the POA factory, and
   // implements all access to the dynamic POA endpoint registry service.
   // ---------------------------------------------------------------------
{
   /**
    * The state servant is created once here, shares the same per-ORB data, and is later installed
    * as the default servant of the state POA.
    */
   protected
   PersistentPOARegistry (POAPerORBState orb_data)
   {
      m_orb_data = orb_data;
      m_endpoint_state_impl = new EndpointDynamicStateImpl(orb_data);
   }

   protected void
   on_demand_connect ( EndpointRegistry    registry,
                       POAManagerImpl      manager )
   {
      // m_endpoint_registry is assigned only as the last step of this method, so it acts as the
      // connected flag: later calls return at once, and a call that throws leaves it null.
      if (m_endpoint_registry != null) {
          return;
      }

      // -------------------------------------------------------
      // Create the default persistent endpoint POA if necessary
      // -------------------------------------------------------

      RequestProcessingPolicy rp_policy =
         new RequestProcessingPolicyImpl(
                RequestProcessingPolicyValue.USE_DEFAULT_SERVANT);

      ServantRetentionPolicy sr_policy =
         new ServantRetentionPolicyImpl(
                ServantRetentionPolicyValue.NON_RETAIN);

      IdUniquenessPolicy idu_policy =
         new IdUniquenessPolicyImpl(IdUniquenessPolicyValue.MULTIPLE_ID);

      // With USE_DEFAULT_SERVANT and NON_RETAIN, requests for any object id go to the single
      // default servant without an active object map entry. MULTIPLE_ID lets that one servant
      // stand behind many ids, one per registered endpoint.
      Policy[] policies = new Policy[] {
         sr_policy,
         rp_policy,
         idu_policy
      };

      POAMutex shared_mutex = m_orb_data.shared_mutex();
      POAImpl  state_poa;
      try
      {
         // The state POA is created with a null parent and is driven by the caller's POA manager.
         state_poa = new POAImpl( m_orb_data.orb(),
                                  null,
                                  ENDPOINT_STATE_POA_NAME,
                                  manager,
                                  policies,
                                  m_orb_data,
                                  shared_mutex );
         // setup and run execute while holding the shared mutex, which the finally block releases
         // even if either throws; the field is assigned only after both succeed.
         shared_mutex.acquire();
         try {
             state_poa.setup();
             state_poa.run();
         }
         finally {
             shared_mutex.release();
         }
         m_endpoint_state_poa = state_poa;
      }
      catch (AdapterAlreadyExists e) { throw new INTERNAL(); }
      catch (InvalidPolicy e) { throw new INTERNAL(); }
      // Both POA-creation user exceptions above surface as INTERNAL. The state servant is then
      // installed as default servant, and a WrongPolicy from that call is discarded.
      try { m_endpoint_state_poa.set_servant(m_endpoint_state_impl); }
      catch (WrongPolicy wp) {}

      m_endpoint_registry = registry;
   }

   /**
    * Requires on_demand_connect to have run, since it dereferences both the state POA and the
    * registry. On success holder receives the endpoint parsed from the reference the registry
    * returns, and incarnation_number_holder is filled by the registry's add call.
    */
   protected void
   register_adapter (
      POAImpl            poa,
      IOREndpoint        endpoint,
      IOREndpointHolder  holder,
      IntHolder          incarnation_number_holder )
   {
      try
      {
         // The endpoint's own reference is built with a zero-length object id and an empty type
         // id, then turned into an object proxy to hand to the registry.
         IOR ior = endpoint.get_ior(NULL_OID, "");
         org.omg.CORBA.Object endpoint_ref
            = m_orb_data.binding_manager().get_proxy(ior);
         byte[] endpoint_id_bytes = endpoint.endpoint_id();
         // The state reference uses the endpoint id as its object id, so calls on it reach the
         // default state servant with that id naming the endpoint.
         EndpointDynamicState endpoint_state
            = EndpointDynamicStateHelper.narrow(
                m_endpoint_state_poa.create_reference_with_id(
                   endpoint_id_bytes, EndpointDynamicStateHelper.id()));
         ObjectHolder objref_holder = new ObjectHolder();
         // The entry is keyed by this ORB's name plus the endpoint id; the registry returns a
         // reference in objref_holder whose IOR must carry an endpoint.
         m_endpoint_registry.add(
               m_orb_data.orb_name(),
               endpoint_id_bytes,
               endpoint_ref,
               endpoint_state,
               objref_holder,
               incarnation_number_holder );
         // If that IOR holds no endpoint, INTERNAL is thrown; because it is raised inside the try,
         // the SystemException handler below reports it a second time and rethrows it as
         // OBJ_ADAPTER.
         if (!m_orb_data.binding_manager().get_ior(objref_holder.value)
                 .find_endpoint( holder, new OctetSeqHolder() ))
         {
            m_orb_data.report_message( 7,
               (short) 32, POAEventMessages.INVALID_LOCATOR_ENDPOINT_MSG );
            throw new INTERNAL();
         }
         m_orb_data.report_message(206, (short) 1,
            POAEventMessages.POA_REGISTERED_WITH_DOMAIN_MSG, poa.the_name());
      }
      catch (EntryAlreadyExists eae)
      {
         // Each registry user exception is mapped to a system exception with COMPLETED_NO:
         // already-registered, missing parent, dynamic registration denied and wrong type become
         // NO_PERMISSION, while the two ORB-name cases become OBJ_ADAPTER.
         m_orb_data.report_message(1, (short) 32,
            POAEventMessages.POA_ALREADY_REGISTERED_MSG, poa.the_name());
         throw new NO_PERMISSION(
               1230243073,
               CompletionStatus.COMPLETED_NO );
      }
      catch (EntryNotExist enf)
      {
         m_orb_data.report_message(21, (short) 32,
            POAEventMessages.PARENT_POA_NOT_CONFIGURED_IN_DOMAIN_MSG,
            poa.the_name() );
         throw new NO_PERMISSION(
               POAEventMessages.PARENT_POA_NOT_CONFIGURED_IN_DOMAIN_MSG,
               1230243084,
               CompletionStatus.COMPLETED_NO );
      }
      catch (DynamicRegistrationNotAllowed daa)
      {
         m_orb_data.report_message(3, (short) 32,
            POAEventMessages.DYNAMIC_REGISTRATION_NOT_ALLOWED_MSG,
            poa.the_name());
         throw new NO_PERMISSION(
               POAExceptionMessages.DYNAMIC_POA_REGISTRATION_DENIED_MSG,
               1230243074,
               CompletionStatus.COMPLETED_NO );
      }
      catch (WrongType wt)
      {
         // WrongType is mapped without a report or message.
         throw new NO_PERMISSION();
      }
      catch (InvalidOrbName ioo)
      {
         m_orb_data.report_message(18, (short) 32,
                POAEventMessages.POA_REGISTERED_IN_DIFFERENT_ORB_MSG,
                poa.the_name() );
         throw new OBJ_ADAPTER(
               POAEventMessages.POA_REGISTERED_IN_DIFFERENT_ORB_MSG,
               1230243081,
               CompletionStatus.COMPLETED_NO );
      }
      catch (OrbNameNotExist ono)
      {
         m_orb_data.report_message(19, (short) 32,
                POAEventMessages.ORB_NOT_CONFIGURED_IN_DOMAIN_MSG,
                poa.the_name() );
         throw new OBJ_ADAPTER(
               POAEventMessages.ORB_NOT_CONFIGURED_IN_DOMAIN_MSG,
               1230243083,
               CompletionStatus.COMPLETED_NO );
      }
      catch (NO_PERMISSION np)
      {
         // This handler precedes the SystemException one, so a NO_PERMISSION raised inside the try
         // is reported and rethrown unchanged rather than being turned into OBJ_ADAPTER.
         m_orb_data.report_message(4, (short) 32,
            POAEventMessages.NO_PERMISSION_TO_REGISTER_POA_MSG,
            poa.the_name());
         throw np;
      }
      catch (SystemException ex)
      {
         // Any other system exception raised in the try, including the INTERNAL above, is reported
         // with its text and replaced by OBJ_ADAPTER.
         m_orb_data.report_message(5, (short) 32,
            POAEventMessages.POA_REGISTRATION_SYSTEM_ERROR_MSG,
            poa.the_name(), ex.toString());
         throw new OBJ_ADAPTER(1230243072, CompletionStatus.COMPLETED_NO);
      }
   }

   protected void
   shutdown()
   {
      // The null check plus reset means the state POA is destroyed once, and repeated calls do
      // nothing.
      if (m_endpoint_state_poa != null)
      {
         m_endpoint_state_poa.perform_destruction(true);
         m_endpoint_state_poa = null;
      }
   }

   /**
    * Registry failures caught here are not rethrown: a missing entry or a system exception is only
    * reported, and an ORB-name mismatch is dropped without a report.
    */
   protected void
   unregister_adapter (
      POAImpl            poa,
      IOREndpoint        endpoint
   )
   {
      try
      {
         byte[] endpoint_id_bytes = endpoint.endpoint_id();
         m_endpoint_registry.remove(
               m_orb_data.orb_name(),
               endpoint_id_bytes );
      }
      catch (EntryNotExist enf)
      {
         m_orb_data.report_message(10, (short) 16,
            POAEventMessages.POA_NOT_REGISTERED_MSG,
            poa.the_name());
      }
      catch (InvalidOrbName ion)
      {
         // An ORB name mismatch is silently ignored on deregistration.
      }
      catch (SystemException ex)
      {
         m_orb_data.report_message(9, (short) 16,
            POAEventMessages.POA_DEREGISTRATION_SYSTEM_ERROR_MSG,
            poa.the_name(), ex.toString());
      }
   }

   static private final String ENDPOINT_STATE_POA_NAME
                                  = "Orbix:EndpointState";
   /**
    * Zero-length object id passed to get_ior in register_adapter.
    */
   static private final byte[] NULL_OID = new byte[0];

   private POAPerORBState        m_orb_data;
   /**
    * Null until on_demand_connect finishes.
    */
   private EndpointRegistry      m_endpoint_registry;
   /**
    * Set by on_demand_connect and cleared by shutdown.
    */
   private POAImpl               m_endpoint_state_poa;
   private EndpointDynamicStateImpl
                                 m_endpoint_state_impl;
}
