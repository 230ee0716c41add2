/*
 * Pairs one transaction branch identifier with the XA resource it was enlisted on; both are fixed
 * at construction and only read back.
 */
package com.gallerel.transaction.manager;

import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

class JTABranch {

    //
    // Constructor
    //

    public JTABranch ( Xid xid, XAResource xa_resource ) {
	m_xid = xid;
	m_xa_resource = xa_resource;
    }

    //
    // Public Methods
    //
    public XAResource getXAResource () {
	return m_xa_resource;
    }

    public Xid getXid () {
	return m_xid;
    }

    //
    // Instance Data
    //
    private final Xid m_xid;
    private final XAResource m_xa_resource;
}
