/*
 * Builds and caches the GIOP interceptors that sit above a transport, in two maps guarded by the
 * object's own monitor. One map links each outgoing message interceptor to its client request
 * interceptor; the other links each transport interceptor to the in-message interceptor that
 * handles its incoming messages. get_interceptor reuses or creates both entries and then validates
 * the binding. create_interceptor sets up the in side for the server-side factory interface and
 * starts the transport reading. unregister_interceptors drops the entries for a transport, and
 * shutdown closes every in interceptor and makes later create and get calls return null. Calls
 * into other interceptors are made after the lock is released.
 */
package com.gallerel.corba.giop;

import java.util.HashMap;
import java.util.Map;

class GIOPClientInterceptorFactoryImpl 
   extends org.omg.CORBA.LocalObject implements com.gallerel.corba.IT_Binding.ClientInterceptorFactory, com.gallerel.corba.IT_GIOP.ServerInMessageInterceptorFactory
{
   private static final String GIOP_INTERCEPTOR_NAME = "GIOP";

   /* Implementation */

   public GIOPClientInterceptorFactoryImpl(GIOPPerORBState orb_state)
   {
      // Passed on to every in interceptor and request interceptor this factory creates.
      m_per_orb_state = orb_state;

      // Plain maps with no locking of their own; every access below happens inside
      // synchronized(mutex()).
      m_client_request_interceptor_table = new HashMap();
      m_sister_in_interceptor_table = new HashMap();
   }

   public com.gallerel.corba.IT_GIOP.OutMessageInterceptor create_interceptor(
      com.gallerel.corba.IT_Policy.EffectivePolicySet        policy_set,
      com.gallerel.corba.IT_GIOP.OutMessageInterceptor       out_interceptor,
      com.gallerel.corba.IT_WorkQueue.WorkQueue              work_queue)
   {
      // Read before taking the lock and used as the key under which the new in interceptor is
      // recorded.
      com.gallerel.corba.IT_GIOP.TransportInterceptor transport_interceptor = out_interceptor.last_interceptor();
      com.gallerel.corba.giop.GIOPInMessageInterceptorImpl in_interceptor = null;

      synchronized (mutex())
      {
          if (this.m_shutdown)
          {
              return null;
          }

          // A new in interceptor is built on every call, with a work queue but no profile, and put
          // replaces any entry already stored for the same transport.
          in_interceptor = new GIOPInMessageInterceptorImpl(
              m_per_orb_state,
              out_interceptor.last_interceptor(),
              work_queue,
              null,
              this);

          m_sister_in_interceptor_table.put(transport_interceptor, in_interceptor);
      }

      // Call outside of mutex.
      out_interceptor.register_interceptor(in_interceptor);

      // Reading is started only after the in interceptor is registered with the out interceptor;
      // the method then returns null in every case.
      transport_interceptor.reader(com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.ReaderAction.START_READING);

      return null;
   }

   public com.gallerel.corba.IT_Binding.ClientInterceptor get_interceptor(
      com.gallerel.corba.IT_IOR.Profile protocol,
      com.gallerel.corba.IT_IOR.IOR ior,
      int profile_index,
      boolean retrieve,
      com.gallerel.corba.IT_Policy.EffectivePolicySet policy_set,
      org.omg.TimeBase.UtcT deadline,
      com.gallerel.corba.IT_Binding.ClientInterceptor bottom_interceptor,
      org.omg.CORBA.IntHolder buffer_size_holder,
      org.omg.CORBA.AnyHolder per_endpoint_info)
      throws com.gallerel.corba.IT_Binding.LocationForward
   {
      // Checked before the protocol, so a missing bottom interceptor is reported as BAD_INV_ORDER
      // rather than as a bad parameter.
      if (bottom_interceptor == null)
      {
         throw new org.omg.CORBA.BAD_INV_ORDER(1230242307, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
      }

      com.gallerel.corba.IT_GIOP.OutMessageInterceptor out_interceptor = null;
      try
      {
         out_interceptor = com.gallerel.corba.IT_GIOP.OutMessageInterceptorHelper.narrow(bottom_interceptor);
      }
      catch (org.omg.CORBA.BAD_PARAM ex)
      {
         // A bottom interceptor that is not an out-message interceptor keeps the BAD_PARAM from
         // narrow but gets this factory's minor code.
         ex.minor = 1230242310;
         throw ex;
      }

      com.gallerel.corba.IT_GIOP.TransportInterceptor transport_interceptor = out_interceptor.last_interceptor();

      if (protocol == null)
      {
         throw new org.omg.CORBA.BAD_PARAM(1230242314, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
      }

      com.gallerel.corba.IT_IOR.ObjectKeyProfile object_key_profile = null;
      try
      {
         object_key_profile = com.gallerel.corba.IT_IOR.ObjectKeyProfileHelper.narrow(protocol);
      }
      catch (org.omg.CORBA.BAD_PARAM ex)
      {
         throw ex;
      }

      GIOPClientStreamRequestInterceptorImpl request_interceptor = null;

      synchronized (mutex())
      {
          if (this.m_shutdown)
          {
              // After shutdown no interceptor is created or handed out, and callers get null.
              return null;
          }

          // On a cache hit the request interceptor already bound to this out interceptor is
          // reused, so each out interceptor maps to at most one request interceptor.
          request_interceptor = (GIOPClientStreamRequestInterceptorImpl)m_client_request_interceptor_table.get(out_interceptor);

          if (request_interceptor == null)
          {
              GIOPInMessageInterceptorImpl in_interceptor = (GIOPInMessageInterceptorImpl)m_sister_in_interceptor_table.get(transport_interceptor);
              // The in table is keyed by transport, so an in interceptor already recorded for it
              // is reused; a new one gets the profile and no work queue.
              boolean in_interceptor_is_new = (in_interceptor == null);

              if (in_interceptor_is_new)
              {
                  in_interceptor = new GIOPInMessageInterceptorImpl(
                      m_per_orb_state,
                      transport_interceptor,
                      null,
                      protocol,
                      this);
              }

              request_interceptor = new com.gallerel.corba.giop.GIOPClientStreamRequestInterceptorImpl(
                  m_per_orb_state,
                  in_interceptor,
                  out_interceptor,
                  this);

              // Both maps are written only after the request interceptor constructor returns, so a
              // constructor that throws leaves neither table holding a half-built pair.
              if (in_interceptor_is_new)
              {
                  m_sister_in_interceptor_table.put(transport_interceptor, in_interceptor);
              }

              m_client_request_interceptor_table.put(out_interceptor, request_interceptor);
          }
      }

      // Validate binding outside of mutex.
      if (!request_interceptor.validate_binding(object_key_profile, ior, profile_index, deadline))
      {
          // A failed validation returns null for this profile, but the cached request interceptor
          // stays in the table for later calls.
          request_interceptor = null;
      }

      return request_interceptor;
   }

   public String name()
   {
      return GIOP_INTERCEPTOR_NAME;
   }
   
   void shutdown()
   {
       synchronized (mutex())
       {
           // Set under the lock, so any create or get call that takes the lock afterwards returns
           // null.
           m_shutdown = true;

           // Close all associated in interceptors.
           java.util.Iterator iterator = m_sister_in_interceptor_table.entrySet().iterator();
           while (iterator.hasNext())
           {            
               GIOPInMessageInterceptorImpl in_interceptor = 
                   (GIOPInMessageInterceptorImpl) ((Map.Entry) iterator.next()).getValue();
               
               // Each in interceptor is asked to close once idle and is then removed through the
               // iterator, which avoids ConcurrentModificationException; the request table is left
               // as it is.
               in_interceptor.close_when_inactive();

               iterator.remove();
           }
       }
   }

   public String toString()
   {
      return "GIOPClientInterceptorFactoryImpl";
   }        

   void unregister_interceptors(com.gallerel.corba.IT_GIOP.TransportInterceptor transport_interceptor,
                                java.util.List out_interceptors)
   {
       synchronized (mutex())
       {
           // Drops the transport's in interceptor and the request interceptor of each listed out
           // interceptor; keys that are not present are ignored.
           m_sister_in_interceptor_table.remove(transport_interceptor);

           java.util.Iterator iterator = out_interceptors.iterator();
           while (iterator.hasNext())
           {            
               m_client_request_interceptor_table.remove(iterator.next());
           }
       }
   }

   public boolean validate_policies(com.gallerel.corba.IT_IOR.Profile protocol,
                                    com.gallerel.corba.IT_Policy.EffectivePolicySet policy_set,
                                    org.omg.CORBA.BooleanSeqHolder dont_close_holder,
                                    org.omg.CORBA.AnyHolder get_encoding_info_holder)
   {
       // Only the profile type matters: any ObjectKeyProfile is accepted, and the policy set and
       // holders are neither read nor filled.
       if ((protocol == null)
           || !(protocol instanceof com.gallerel.corba.IT_IOR.ObjectKeyProfile))
       {
           return false;
       }

       return true; 
   }

   /* Implementation */

   final Object mutex()
   {
      // The factory itself is the lock, so outside code that synchronizes on this object contends
      // with these tables.
      return this;
   }

   /* Data Members */

   private GIOPPerORBState m_per_orb_state;
   private Map m_client_request_interceptor_table;
   private Map m_sister_in_interceptor_table;
   /**
    * Written only under the mutex, and once true it is never set back to false.
    */
   private boolean m_shutdown;
}
