/*
 * Holds an object id and the servant currently incarnating it. The id is fixed at construction,
 * while the setter can swap the servant.
 */
package com.gallerel.corba.poa;

import org.omg.PortableServer.Servant;

/**
 * this class contains the details of an Active Object.
 */

public class ActiveObject implements RequestTarget
{
    public ActiveObject (byte [] oid, Servant servant)
    {
        m_oid = oid;
        m_servant = servant;
    }
    
    public byte[] oid()
    {
        return m_oid;
    }

    public Servant servant()
    {
        return m_servant;
    }

    public void servant (Servant servant)
    {
        m_servant = servant;
    }
    
    byte[] m_oid;

    Servant m_servant;
}
