/*
 * Supplies the client-side GIOP snoop interceptor for each binding: get_interceptor narrows the
 * interceptor it is given to an OutMessageInterceptor and hands it to the per-ORB interceptor map,
 * which returns the logging wrapper to use in its place. The factory reaches that map and the rest
 * of the shared snoop state through the GIOPSnoopPerORBState passed to the constructor. Once
 * shutdown has run, every later get_interceptor call returns null, so new bindings get no snoop
 * layer.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptorHelper;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptorHolder;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import java.util.Hashtable;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.SystemException;
import org.omg.TimeBase.UtcT;

class GIOPSnoopClientFactory
extends  LocalObject
implements ClientInterceptorFactory
{
    private static final String GIOP_SNOOP_INTERCEPTOR_NAME = "GIOP_SNOOP";

    private GIOPSnoopPerORBState m_orb_state;

    private Hashtable m_client_request_interceptor_table;
    private Hashtable m_sister_in_interceptor_table;

    private boolean   m_shutdown;

    public
    GIOPSnoopClientFactory(GIOPSnoopPerORBState a_orb_state)
    {
        m_orb_state = a_orb_state;

        m_shutdown = false;
    }

    public ClientInterceptor
    get_interceptor(Profile        a_profile,
                    IOR            a_ior,
                    int            a_next_timeout,
                    boolean        a_response_expected,
                    EffectivePolicySet a_policy_set,
                    UtcT           a_last_timeout,
                    ClientInterceptor a_previous_interceptor,
                    IntHolder      a_reason_holder,
                    AnyHolder      a_reason_any_holder)
    throws LocationForward
    {
        ClientInterceptor result = null;

        if (m_shutdown == false)
        {
            OutMessageInterceptor previous;

            try
            {
                // If the previous interceptor is not a GIOP out-message interceptor, narrowing
                // raises a SystemException and this binding gets no snoop layer (null is
                // returned).
                previous =
                  OutMessageInterceptorHelper.narrow(a_previous_interceptor);
            }
            catch (SystemException ex)
            {
                return null;
            }

            OutMessageInterceptorHolder holder =
                new OutMessageInterceptorHolder();

            // The map reuses a wrapper already made for this interceptor or creates and registers
            // a new one; its boolean result is not used here.
            m_orb_state.maps().interceptor_binding(previous, holder);

            result = (ClientInterceptor)holder.value;
        }

        return result;
    }

    public String
    name()
    {
        return GIOP_SNOOP_INTERCEPTOR_NAME;
    }

    public synchronized void
    shutdown(boolean a_wait_for_completion)
    {
        m_shutdown = true;
    }

    public boolean
    validate_policies(Profile             a_profile,
                      EffectivePolicySet  a_effective_policy_set,
                      BooleanSeqHolder    a_result,
                      AnyHolder           a_reason)
    {
        // Accepts any policy set and leaves both holders untouched.
        return true;
    }
}
