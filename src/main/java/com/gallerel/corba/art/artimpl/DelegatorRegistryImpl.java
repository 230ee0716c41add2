/*
 * Holds delegators in a growable array in registration order; set_delegate offers a delegate to
 * each in turn until one accepts. All access is synchronized on the registry.
 */
package com.gallerel.corba.art.artimpl;

import com.gallerel.corba.IT_JavaDelegate.Delegator;
import com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry;

import org.omg.CORBA.LocalObject;

public class
DelegatorRegistryImpl extends LocalObject
    implements DelegatorRegistry
{
    public
    DelegatorRegistryImpl() {
        m_list = new Delegator[4];
        m_write = 0;
    }

    public synchronized void
    register_delegator(Delegator delegator) {
        // A full array doubles, for example the fifth registration copies four entries into a new
        // array of eight.
        if (m_write >= m_list.length) {
            Delegator[] temp = new Delegator[m_list.length * 2];
            System.arraycopy(m_list, 0, temp, 0, m_list.length);
            m_list = temp;
        }
        m_list[m_write++] = delegator;
    }

    protected synchronized boolean
    set_delegate(Object delegate) {
        for (int i = 0 ; i < m_write ; i++) {
            if (m_list[i].set_delegate(delegate)) return true;
        }
        return false;
    }

    public synchronized void
    unregister_delegator(Delegator delegator) {
        for (int i = 0 ; i < m_write ; i++) {
            // Matching is by identity; later entries shift down, keeping the order set_delegate
            // uses.
            if (m_list[i] == delegator) {
                for (int j = i + 1 ; j < m_write ; j++) {
                    m_list[j-1] = m_list[j];
                }
                m_write--;
            }
	}
    }

    private Delegator[] m_list;
    private int         m_write = 0;
}
