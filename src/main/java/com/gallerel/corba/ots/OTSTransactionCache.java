/*
 * A size-limited, synchronized map from encoded propagation-context bytes to transaction context
 * data, with its limit taken from configuration. OTSTSCallbackImpl adds data it builds and looks
 * up received or resumed contexts to reuse it.
 */
package com.gallerel.corba.ots;

import java.util.Enumeration;
import java.util.Hashtable;

public class OTSTransactionCache
{
    private Hashtable m_table;
    private int m_max_size;
    
    public
    OTSTransactionCache( final OTSPerORBState per_orb_state )
    {
        m_max_size = per_orb_state.config().concurrent_transaction_map_size();
        m_table = new java.util.Hashtable( m_max_size );
    }

    public synchronized void
    add_context (
        final OTSTransactionContextData data,
        final org.omg.IOP.ServiceContext sc )
    {
        // At capacity, the first key the Hashtable enumerates is evicted, which is not necessarily
        // the oldest. Re-adding a present key still evicts one entry. With a limit of 0, size
        // equals the limit only while the table is empty, so the table grows unbounded.
        if (m_table.size() == m_max_size)
        {
            // Remove one.
            Enumeration keys = m_table.keys();
            if (keys.hasMoreElements())
            {
                m_table.remove( keys.nextElement() );
            }
        }
        // Add the new context
        // Wrapped so that equal context bytes give equal keys (a byte[] key only matches itself).
        m_table.put(
            java.nio.ByteBuffer.wrap( sc.context_data ),
            data);
    }
        
    public synchronized OTSTransactionContextData
    find_context(
        final org.omg.IOP.ServiceContext sc )
    {
        // Returns null on a miss.
        return (OTSTransactionContextData)m_table.get(
            java.nio.ByteBuffer.wrap( sc.context_data ) );
    }
}
