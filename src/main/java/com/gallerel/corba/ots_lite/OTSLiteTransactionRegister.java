/*
 * Keeps a thread-shared table from transaction id to its Control. Ids are wrapped in OtidWrapper
 * so that HashMap compares them by value through OTS_OTID_Utils rather than by object identity.
 * insert, lookup and remove lock the map, but num_transactions reads its size without the lock.
 * rollback_all copies the controls under the lock and then rolls each one back after releasing it,
 * so the map is not being iterated while those rollbacks run and possibly remove entries.
 */
package com.gallerel.corba.ots_lite;

import java.util.HashMap;
import java.util.Iterator;

import org.omg.CosTransactions.ControlOperations;
import org.omg.CosTransactions.TerminatorOperations;
import org.omg.CosTransactions.otid_t;

public class OTSLiteTransactionRegister
{
    public OTSLiteTransactionRegister()
    {
        m_map = new HashMap();
    }

    boolean insert(otid_t otid,org.omg.CosTransactions.Control ctrl)
    {
        OtidWrapper key = new OtidWrapper(otid);

        boolean result = false;

        synchronized(m_map)
        {
            // A duplicate id leaves the existing control in place and makes insert return false.
            if (!m_map.containsKey(key))
            {
                m_map.put(key,ctrl);
                result = true;
            }
        }

        return result;
     }

    org.omg.CosTransactions.Control lookup(otid_t otid)
    {
        OtidWrapper key = new OtidWrapper(otid);
        org.omg.CosTransactions.Control result = null;

        synchronized(m_map)
        {
            result = (org.omg.CosTransactions.Control)m_map.get(key);
        }

        return result;
    }

    int num_transactions()
    {
        return m_map.size();
    }

    boolean remove(otid_t otid)
    {
        OtidWrapper key = new OtidWrapper(otid);

        boolean found = false;

        synchronized(m_map)
        {
            // An id that is absent, or that maps to null, returns false.
            if (m_map.get(key) != null)
            {
                m_map.remove(key);
                found = true;
            }
        }

        return found;
    }

    void rollback_all()
    {
        org.omg.CosTransactions.Control[] ctrl_list = null;

        synchronized(m_map)
        {
            int index = m_map.size();

            ctrl_list = new org.omg.CosTransactions.Control[index];

            // The list is filled from the end.

            for(Iterator it = m_map.values().iterator();it.hasNext();)
            {
                // The index starts at the size, so three controls fill slots 2, 1 and 0.
                ctrl_list[--index] = (org.omg.CosTransactions.Control)it.next();
            }
        }

        for(int i = 0;i < ctrl_list.length;i++)
        {
            // A failure on one control is ignored so that the remaining ones are still rolled
            // back.
            try
            {
                ControlOperations   ctrl = (ControlOperations)ctrl_list[i];

                TerminatorOperations   term = ctrl.get_terminator();

                if (term != null)
                    term.rollback();
            }
            catch(Exception e)
            {
            }
        }
    }

    private java.util.HashMap m_map;
}
