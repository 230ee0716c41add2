/*
 * Pairs a delegate XAResource with the name of the data source it came from and exposes both
 * through accessor methods. The constructor requires a non-null resource and a non-null, non-empty
 * name, checked through Assertor.
 */
package com.gallerel.datasource;

import com.gallerel.common.misc.Assertor;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.omg.CORBA.NO_IMPLEMENT;

public class IT_XAResourceImpl implements javax.transaction.xa.XAResource
{
    public
    IT_XAResourceImpl(javax.transaction.xa.XAResource xaResource, String datasourceName)
    {
        Assertor.assert_(xaResource != null);
        Assertor.assert_(datasourceName != null);
        Assertor.assert_(! datasourceName.equals(""));

        // Both fields are assigned only here, so datasourceName() and realXAResource() return
        // exactly the constructor's arguments for the object's whole lifetime.
        m_xar                   = xaResource;
        m_datasourceName        = datasourceName;
    }

    //
    // Helper: Get information about the XADatasource.
    //
    public String
    datasourceName()
    {
        return m_datasourceName;
    }

    //
    // Helper: get underlying XAResource
    //
    public javax.transaction.xa.XAResource
    realXAResource()
    {
        // Returns the wrapped resource itself, not a copy, letting callers work on the delegate
        // directly.
        return m_xar;
    }

    public void
    commit(Xid xid, boolean onePhase)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public void
    end(Xid xid, int flag)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public void
    forget(Xid xid)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public int
    getTransactionTimeout()
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public boolean
    isSameRM(XAResource resource)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public int
    prepare(Xid xid)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public Xid[]
    recover(int flag)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public void
    rollback(Xid xid)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public boolean
    setTransactionTimeout(int seconds)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    public void
    start(Xid xid, int flags)
        throws XAException
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * These defaults are overwritten by the constructor body, which runs after the field
     * initializers.
     */
    private String m_datasourceName            = "";
    private XAResource m_xar       = null;
}
