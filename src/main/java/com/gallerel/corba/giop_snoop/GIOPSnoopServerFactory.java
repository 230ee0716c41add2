/*
 * Server-side factory that creates outgoing GIOP snoop interceptors and remembers which transport
 * interceptor each one belongs to. create_interceptor asks the per-ORB state's maps to bind the
 * parent chain and records the parent's last transport against the new interceptor.
 * connection_closed later discards entries for the closed transport.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptorHolder;
import com.gallerel.corba.IT_GIOP.ServerInMessageInterceptorFactory;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

// Interceptor factory class used internally to create the GIOP level interceptor
class GIOPSnoopServerFactory extends org.omg.CORBA.LocalObject 
 implements ServerInMessageInterceptorFactory {
    GIOPSnoopServerFactory( GIOPSnoopPerORBState orb_state  ) {
        m_orb_state = orb_state;
        m_out_interceptor_map = new Hashtable(); 
    }
    public OutMessageInterceptor create_interceptor(EffectivePolicySet resolved_policies, 
                                        OutMessageInterceptor parent, WorkQueue wq) {
        OutMessageInterceptorHolder client_icept = new OutMessageInterceptorHolder();

        // interceptor_binding fills client_icept through the holder; when it returns false nothing
        // is cached, and whatever the holder holds is still returned.
        if(m_orb_state.maps().interceptor_binding(parent, client_icept)) {
            // remember the transport interceptor of this binding
            TransportInterceptor last = parent.last_interceptor();
            
            // Keyed by the new interceptor, so a repeated key overwrites its entry; Hashtable
            // throws NullPointerException on a null key or value.
            m_out_interceptor_map.put(client_icept.value, last);
        }

        return client_icept.value;
    }
    public java.lang.String name() { return GIOP_SNOOP_INTERCEPTOR_NAME; }
    public void connection_closed(TransportInterceptor t_intercept) {
        // remove cached connection information
        if(!m_out_interceptor_map.isEmpty() && t_intercept != null) {
            Iterator it = m_out_interceptor_map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry me = (Map.Entry)it.next();
                TransportInterceptor ti = (TransportInterceptor)me.getValue(); 
                // Compares by identity, not equals, and keeps scanning because several
                // interceptors can share one transport; removing through the iterator avoids
                // ConcurrentModificationException.
                if(ti == t_intercept)
                    it.remove();
            }
        }
    }

    private GIOPSnoopPerORBState m_orb_state;   // reference to per ORB state
    /**
     * Raw Hashtable from created out interceptor to its transport interceptor, synchronized per
     * call.
     */
    private Hashtable m_out_interceptor_map;
    private static final String GIOP_SNOOP_INTERCEPTOR_NAME="GIOP_SNOOP";
}
