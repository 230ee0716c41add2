package com.gallerel.corba.poa;

/**
 * Counts the uses of a servant for an object id.
 */
class ServantUsage
{
    private byte[] m_oid;
    private int    m_usage;


    /**
     * Starts at one because it is created for the first use.
     */
    ServantUsage(byte[] oid)
    {
        m_oid = oid;
        m_usage = 1;
    }


    void add_use()
    {
        m_usage++;
    }


    byte[] oid()
    {
        return m_oid;
    }


    /**
     * No floor; callers must not remove more uses than they added.
     */
    void remove_use()
    {
        m_usage--;
    }


    int use_count()
    {
        return m_usage;
    }

}
