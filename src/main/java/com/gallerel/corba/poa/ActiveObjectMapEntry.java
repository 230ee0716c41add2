/*
 * Pairs a servant with an array of object ids. The copy constructor shares the rhs array rather
 * than copying it, so changes to the ids show in both entries.
 */
package com.gallerel.corba.poa;

import org.omg.PortableServer.Servant;

public class ActiveObjectMapEntry
{
    public ActiveObjectMapEntry ()
    {
    }

    public ActiveObjectMapEntry (byte[][] id_array, Servant servant)
    {
        m_id_array = id_array;
        m_servant = servant;
    }

    public ActiveObjectMapEntry (ActiveObjectMapEntry rhs)
    {
        m_id_array = rhs.m_id_array;
        m_servant = rhs.m_servant;
    }

    public String toString()
    {
        return "ActiveObjectMapEntry";
    }
    
    public byte[] [] m_id_array; // array of id bytes
    public Servant m_servant; // servant itself

} // class ActiveObjectMapEntry
