/*
 * Gives otid_t value-based equals and hashCode, both taken from OTS_OTID_Utils, so otids can serve
 * as keys in a HashMap.
 */
package com.gallerel.corba.ots_lite;

import com.gallerel.corba.ots.OTS_OTID_Utils;

import org.omg.CosTransactions.otid_t;

class OtidWrapper
{
    OtidWrapper(otid_t otid)
    {
        m_otid = otid;
    }

    public boolean equals(java.lang.Object other)
    {
        boolean result = false;

        if (other instanceof OtidWrapper)
        {
            if (other == this)
                result = true;
            else
            {
                OtidWrapper other_otid = (OtidWrapper)other;

                result = OTS_OTID_Utils.equals(m_otid,other_otid.m_otid);
            }
        }

        return result;
    }

    /**
     * HashMap needs this hash to agree with equals, so both come from OTS_OTID_Utils.
     */
    public int hashCode()
    {
        return OTS_OTID_Utils.hashCode(m_otid);
    }

    private otid_t  m_otid;
}
