package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.art.binding.ThreadContextData;

/**
 * GIOPPrincipalContext
 *
 * context so the requesting principal can be remembered
 * for this thread
 */
public class GIOPPrincipalContext
{
    /**
     * create a GIOP principal context and register it
     * with the ptc
     *
     * @param ptc the thread context
     * @param requesting_principal the principal to remember
     */
    public GIOPPrincipalContext(
        ThreadContext ptc,
        byte[] requesting_principal)
    {
        //  save the principal
        m_requesting_principal = requesting_principal;
        //  register this context so later operations can look it up
        THREAD_CONTEXT_DATA.set(ptc, this);
    }


    /**
     * return the principal for the request
     *
     * @return the principal
     */
    public byte[] requesting_principal()
    {
        return m_requesting_principal;
    }


    /**
     * return the principal registered with the thread context
     *
     * @param ptc thread context
     * @return the principal, or null if none is registered
     */
    public static byte[] requesting_principal(
        ThreadContext ptc)
    {
        // The lookup returns null when no context was stored for this thread context, and the
        // principal is then also reported as null.
        GIOPPrincipalContext tc = (GIOPPrincipalContext)(THREAD_CONTEXT_DATA.get(ptc));
        // A null result makes the per-ORB state fall back to the local user name.
        return (tc != null) ? tc.requesting_principal() : null;
    }


    //
    // Private data
    //

    // per thread context storage of principal contexts
    private static final ThreadContextData THREAD_CONTEXT_DATA = new ThreadContextData();
    // requesting principal
    private byte[] m_requesting_principal;
}
