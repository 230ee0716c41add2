/*
 * Publishes the current request's ORB, POA, object id and servant through a per-thread-context
 * slot. The constructor stores itself in the shared slot and pushes the thread context, while
 * clear empties the slot and pops. Every construction must therefore be paired with one clear, as
 * the interceptor does in a finally block. current_context reads the slot through the ORB.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.art.binding.ThreadContextData;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class RequestContext
{
   RequestContext ( ORB          orb,
                    POA          adapter,
                    byte[]       oid,
                    Servant      servant,
                    ThreadContext thread_context )
   {
      m_orb = orb;
      m_adapter = adapter;
      m_oid = oid;
      m_servant = servant;
      m_thread_context = thread_context;
      sm_top.set( m_thread_context, this );
      m_thread_context.push();
   }

   protected void
   clear()
   {
      sm_top.set( m_thread_context, null );
      m_thread_context.pop();
   }

   protected static
   RequestContext current_context( ORB orb )
   {
      return (RequestContext) sm_top.get( orb );
   }

   protected POA get_POA() { return m_adapter; }
   protected byte[] get_object_id() { return m_oid; }
   protected ORB get_orb() { return m_orb; }
   protected Servant get_servant() { return m_servant; }
   /**
    * Lets the interceptor fill in the servant once predispatch has found it, since it may be null
    * at construction.
    */
   protected void set_servant( Servant servant ) { m_servant = servant; }

   private ORB            m_orb;
   private POA            m_adapter;
   private byte[]         m_oid;
   private Servant        m_servant;
   private ThreadContext  m_thread_context;
   /**
    * One slot shared by all instances; what it holds depends on the thread context it was set
    * against.
    */
   private static ThreadContextData sm_top = new ThreadContextData();
}
