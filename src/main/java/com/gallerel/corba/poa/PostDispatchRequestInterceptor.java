package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequestData;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

public class PostDispatchRequestInterceptor
   extends SimpleRequestInterceptor
{
   /**
    * <b><code>invoke</code></b>
    *
    * Runs <code>predispatch</code>, then dispatches the request through a
    * POA-specific callback that performs <code>postdispatch</code> before
    * the outputs are written, and finally runs <code>postresponse</code>.
    * Stream-based servants additionally get wrapped request data so that
    * <code>postdispatch</code> happens when the reply stream is created.
    *
    * <p>
    * @param data the request data
    * @param callback a callback that will be invoked at various stages
    * of request processing.
    */

   public void
   invoke(
      ServerRequestData data,
      ServerRequestCallback callback
   )
   {
       RequestTarget target;
       byte[] oid;
       ThreadContext thread_context;
       RequestContext request_context = null;

       oid = m_adapter.extract_object_id(data.object_key());
       thread_context = data.thread_context();

       try
       {
           request_context = new RequestContext(
               m_adapter.get_orb(), m_adapter, oid, null, thread_context);

           // ---------------------------
           // Cycle partway through POA request dispatch logic
           // ---------------------------

           target = predispatch(data, callback, oid);
           // A null target skips dispatch and postresponse, but complete() still runs.
           if (target != null)
           {
               Servant servant = target.servant();
               request_context.set_servant(servant);

               // --- Wrap the callback so postdispatch runs before the
               // --- outputs are written; stream-based servants also get
               // --- wrapped request data.
               // ---------------------------------------

               PostDispatchServerRequestCallbackImpl cb_impl
                   = new PostDispatchServerRequestCallbackImpl(
                              data, callback, m_obj_handler, target, oid );

               // Both branches share one callback, so the stream wrapper can mark it as already
               // post-dispatched and postdispatch runs only once.
               ServerRequestCallback callback2 = null;
               ServerRequestData data2 = null;
               // Only InvokeHandler servants write through a reply stream, so only they need data
               // that runs postdispatch when the reply stream is created; the cast assumes such
               // data is stream based.
               if (servant instanceof InvokeHandler)
               {
                   callback2 = cb_impl;
                   data2 = new PostDispatchServerStreamRequestDataImpl(
                                (ServerStreamRequestData) data,
                                cb_impl,
                                m_obj_handler,
                                target,
                                oid );
               }
               else
               {
                   callback2 = cb_impl;
                   data2 = data;
               }

               // ---------------------------
               // Cycle partway through POA request dispatch logic again
               // ---------------------------

               dispatch_request(data2, callback2, oid, target);

               // ---------------------------
               // Cycle through POA request dispatch logic again
               // ---------------------------

               postresponse(data, callback, oid, target);
           }
           callback.complete();
       }
       finally
       {
           // The context is cleared even when dispatch throws, so the thread context push is
           // always matched by a pop.
           if (request_context != null) request_context.clear();
       }
   }


   // ---------------------------
   // Implementation
   // ---------------------------


   PostDispatchRequestInterceptor (
      POAImpl adapter,
      ObjectHandler obj_handler,
      POAMutex mutex )
   {
      super(adapter, obj_handler, mutex);
   }
}
