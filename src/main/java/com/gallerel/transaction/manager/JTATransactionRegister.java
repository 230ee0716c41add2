/*
 * Keeps a thread-safe map from the global part of an OTS otid, wrapped in tidWrapper for content
 * equality, to the JTATransactionImpl for that transaction. Insert never replaces an existing
 * entry, while lookup and remove act on the same derived key, and rollback_all rolls back a
 * snapshot of every entry.
 */
package com.gallerel.transaction.manager;

class JTATransactionRegister {

    private java.util.HashMap m_map = new java.util.HashMap();

    /*
     * Construction
     */

    public JTATransactionRegister() {
    }

    private byte [] get_global_tx_id(org.omg.CosTransactions.otid_t otid) {
	// The branch qualifier is the trailing bqual_length bytes of tid, so a 20-byte tid with
	// bqual_length 8 gives a 12-byte global id, and branches of one global transaction share one
	// entry.
	int global_tx_len = otid.tid.length - otid.bqual_length;
	byte [] global_tx = new byte[global_tx_len];

	System.arraycopy(otid.tid,0,global_tx,0,global_tx_len);
	
	return global_tx;
    }

    public boolean insert(org.omg.CosTransactions.otid_t otid,
			  JTATransactionImpl txi) {
	return insert(get_global_tx_id(otid),txi);
    }

    public boolean insert(byte [] otid,JTATransactionImpl txi) {

	tidWrapper w = new tidWrapper(otid);
	boolean result = false;
	
	synchronized (m_map) {
	    // The first insert for a key wins; a later insert returns false and leaves the existing
	    // object in place.
	    if (! m_map.containsKey(w)) {
		m_map.put(w,txi);
		result = true;
	    }
	}
	
	return result;
    }

    public JTATransactionImpl lookup(org.omg.CosTransactions.otid_t otid) {
	return lookup(get_global_tx_id(otid));
    }

    public JTATransactionImpl lookup(byte [] otid) {
	tidWrapper w = new tidWrapper(otid);
	JTATransactionImpl i = null;

	synchronized (m_map) {
	    i = (JTATransactionImpl)m_map.get(w);
	}

	return i;
    }

    public int num_transactions() {
	return m_map.size();
    }

    public boolean remove(org.omg.CosTransactions.otid_t otid) {
	return remove(get_global_tx_id(otid));
    }

    public boolean remove(byte [] otid) {
	tidWrapper w = new tidWrapper(otid);
	boolean result = false;
	
	synchronized (m_map) {
	    JTATransactionImpl i = (JTATransactionImpl)m_map.get(w);
	    
	    // Returns false when no entry exists, so removing twice is harmless.
	    if (i != null) {
		m_map.remove(w);
		result = true;
	    }
	}

	return result;
    }

    public void rollback_all() {
	
	JTATransactionImpl [] txs = null;

	// Values are copied into an array under the lock, and the rollbacks then run outside it.
	synchronized (m_map) {

	    int i = m_map.size();

	    txs = new JTATransactionImpl[i];
	    java.util.Iterator iter = m_map.values().iterator();
	    
	    // The array is filled from the end towards the start.
	    while (iter.hasNext()) {
		txs[--i] = ((JTATransactionImpl)iter.next());
	    }
	}
	
	for (int i = 0;i < txs.length;i++) {
	    try {
		// A failure on one transaction is swallowed so the remaining ones are still rolled back.
		txs[i].rollback();
	    } catch (Exception ex) {
		// Ignore
	    }
	}
    }

}
