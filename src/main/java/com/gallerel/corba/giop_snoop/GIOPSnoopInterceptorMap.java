/*
 * Keeps the per-ORB pairing between GIOP snoop interceptors: one in interceptor per transport
 * interceptor and one out wrapper per underlying out-message interceptor. interceptor_binding is
 * the only place either is created, so wrappers over the same transport share one in interceptor
 * and one endpoint id. GIOPSnoopInInterceptor reads the out table to translate its keys and
 * removes its own in-table entry when the connection closes.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.common.misc.Assertor;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptorHolder;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;

import java.util.Hashtable;

class GIOPSnoopInterceptorMap
{
    //
    //  data
    //
    private GIOPSnoopPerORBState m_orb_state;

    /**
     * Keyed by TransportInterceptor; each value is the GIOPSnoopInInterceptor for that transport.
     */
    private Hashtable m_in_interceptors;
    /**
     * Keyed by the wrapped OutMessageInterceptor; each value is its GIOPSnoopOutInterceptor.
     */
    private Hashtable m_out_interceptors;

    int m_endpoint_id;

    public
    GIOPSnoopInterceptorMap(GIOPSnoopPerORBState a_orb_state)
    {
        m_orb_state = a_orb_state;

        m_endpoint_id = 0;

        m_in_interceptors = new Hashtable();
        m_out_interceptors = new Hashtable();

    }

    public Hashtable
    in_interceptors()
    {
        return m_in_interceptors;
    }

//
//  GIOP In- and Out- message interceptor pairs form a one-to-one mapping
//
    public synchronized boolean
    interceptor_binding(OutMessageInterceptor                 a_interceptor,
                        OutMessageInterceptorHolder           a_result)
    {
        Assertor.assert_(a_interceptor != null);

        // The transport interceptor at the bottom of the chain identifies the connection, so it is
        // the key for the in-interceptor table.
        TransportInterceptor  transport_interceptor =
                                  a_interceptor.last_interceptor();
        Assertor.assert_(transport_interceptor != null);

        GIOPSnoopInInterceptor in_interceptor =
                      (GIOPSnoopInInterceptor)m_in_interceptors.get(
                                                       transport_interceptor);

        //
        //  create InMessageInterceptor first
        //
        if (in_interceptor == null)
        {
            // Pre-increment makes the first connection endpoint 1, the second endpoint 2, and so
            // on; ids are never handed out again after an entry is removed.
            in_interceptor =
                new GIOPSnoopInInterceptor(m_orb_state,
                                           transport_interceptor,
                                           ++m_endpoint_id);

            m_in_interceptors.put(transport_interceptor,
                                  in_interceptor);
        }

        // If a wrapper already exists for this out interceptor it is reused, so repeated bindings
        // return the same object.
        a_result.value = (GIOPSnoopOutInterceptor)m_out_interceptors.get(
                                                         a_interceptor);

        if (a_result.value == null)
        {
            //
            //  create wrapper for out_interceptor first
            //
            GIOPSnoopOutInterceptor out_interceptor =
                                        new GIOPSnoopOutInterceptor(
                                            m_orb_state,
                                            a_interceptor,
                                            in_interceptor
                                                                   );

            //
            //  establish output param. value as interceptor pair
            //
            a_result.value = out_interceptor;

            //
            //  register newly formed pair
            //
            m_out_interceptors.put(a_interceptor,a_result.value);

            //
            //  forward pointer back
            //
            out_interceptor._complete_back_link();
        }

        // The result is false on every path; the caller shown here uses only the holder.
        return false;
    }

    public Hashtable
    out_interceptors()
    {
        return m_out_interceptors;
    }

    public String
    toString()
    {
        return new StringBuffer("GIOPSnoopPerORBState for ORB: ")
                   .append(m_orb_state.orb().toString()).toString();
    }
}
