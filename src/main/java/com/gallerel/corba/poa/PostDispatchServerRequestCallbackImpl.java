/*
 * Wraps the binding's request callback so that postdispatch for the target runs just before the
 * reply is written. complete and read_inputs pass straight through. write_outputs first runs
 * postdispatch, unless the stream request wrapper has already done so and flagged this object
 * through already_post_dispatched, so the two paths do not both run it.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.SystemException;

class PostDispatchServerRequestCallbackImpl
   extends LocalObject
   implements ServerRequestCallback
{
   PostDispatchServerRequestCallbackImpl
   (
      ServerRequestData m_rq_data,
      ServerRequestCallback callback,
      ObjectHandler obj_handler,
      RequestTarget target,
      byte[] oid
   )
   {
      this.m_data = m_rq_data;
      this.m_callback = callback;
      this.m_obj_handler = obj_handler;
      this.m_target = target;
      this.m_oid = oid;
   }

   /**
    * Called by the stream request wrapper after it has run postdispatch while creating a reply
    * stream.
    */
   void already_post_dispatched()
   {
      this.m_already_post_dispatched = true;
   }

   public void complete()
   {
      m_callback.complete();
   }

   public void read_inputs()
   {
      m_callback.read_inputs();
   }

   public void write_outputs()
   {
      // ---------------------------
      // Complete remaining postdispatch processing
      // ---------------------------

      if(!m_already_post_dispatched) {
          try
          {
              // A system exception from postdispatch is stored as the request's exception with the
              // fault flag set instead of propagating, so control still passes to the wrapped
              // callback's write_outputs.
              m_obj_handler.postdispatch(m_target, m_oid, m_data.operation());
          }
          catch (SystemException e)
          {
              Any post_exception = m_data.orb().create_any();
              post_exception.insert_Streamable(
                      new SystemExceptionStreamable(e));

              m_data.set_exception(post_exception, true);
          }
      }

      // ---------------------------
      // Reply processing -- give control back to the stub
      // ---------------------------

      m_callback.write_outputs();
   }

   ServerRequestData m_data;
   ServerRequestCallback m_callback;
   ObjectHandler m_obj_handler;
   RequestTarget m_target;
   byte[] m_oid;
   boolean m_already_post_dispatched;
}
