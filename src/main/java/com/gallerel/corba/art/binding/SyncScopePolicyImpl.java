package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.Messaging.SyncScopePolicy;

/**
 * Support the <code>SyncScopePolicy</code> IDL interface.
 */
class SyncScopePolicyImpl
        extends LocalObject
        implements SyncScopePolicy, ClientPolicyBase
{
    /*
     * state.
     */
    private short m_synchronization;

    /**
     * Common initialiser member function to minimise user abuse.
     */
    protected void set(short synchronization)
    {
        // Used to retarget the shared lookup key, so a stored instance must never be passed here.
        m_synchronization = synchronization;
    }

    /**
     * This object will be used as the means for looking up existing
     * values stored in a map.  As such we leave it initialised to zero.
     */
    SyncScopePolicyImpl()
    {
    }

    /**
     * Common copy constructor to minimise user abuse.  The source object
     * must be a SyncScopePolicy for this constructor to work.
     *
     * @param source must implement SyncScopePolicy.
     */
    SyncScopePolicyImpl(Object source)
    {
        SyncScopePolicy sync_scope_policy = (SyncScopePolicy)source;

        this.set(sync_scope_policy.synchronization());
    }

    /**
     * Common normal constructor to minimise user abuse.
     *
     * @param synchronization sync_with_xxx mode.
     */
    SyncScopePolicyImpl(short synchronization)
    {
        m_synchronization = synchronization;
    }

    /**
     * Whether this policy type is compatible with client-side binding.
     *
     * @return true, indicating a client side binding is supported.
     */
    public boolean client_binding_compatible()
    {
        return true;
    }

    /**
     * Return a reference to a policy which has the same value as this
     * one.
     *
     * @return this.
     */
    public Policy copy()
    {
        return this;
    }

    /**
     * Destroy the policy.  This has no effect.
     */
    public void destroy()
    {
        // no-op
    }

    /**
     * Indicates whether an object is identical to this object.
     * Our definition of 'identical' is that they hold the same values.
     *
     * @param that the object to compare with.
     *
     * @return "this.synchronization==that.synchronization".
     */
    public boolean equals(Object that)
    {
        // Compares by value against any SyncScopePolicy, which lets the lookup key match stored
        // flyweights.
        if (that == null || !(that instanceof SyncScopePolicy))
        {
            return false;
        }

        if (that == this)
        {
            return true;
        }

        SyncScopePolicy that_policy = (SyncScopePolicy)that;
        return (this.m_synchronization == that_policy.synchronization());
    }

    /**
     * Maps the required distinctness of this object to an integer.
     *
     * @return the synchronization value.
     */
    public int hashCode()
    {
        return (int)this.m_synchronization;
    }

    /**
     * The type of this policy.
     *
     * @return the policy type code allocated for this policy.
     */
    public int policy_type()
    {
        return 24;
    }

    /**
     * Whether this policy type requires client-side binding support.
     *
     * @return false, client bindings are not needed.
     */
    public boolean requires_client_binding_support()
    {
        return false;
    }

    /**
     * Get sync_with_xxx mode.
     * <p>
     * Representative of how far to check the request has progressed
     * when returning control to the caller at the end of a one-way
     * invocation.
     */
    public short synchronization()
    {
        return m_synchronization;
    }

    /**
     * @return a short string including the synchronization value.
     */
    public String toString()
    {
        return new StringBuffer("SyncScopePolicyImpl[synchronization=")
                .append(m_synchronization)
                .append("]")
                .toString();
    }
}
