package com.gallerel.corba.atli.tcp;

/**
 * This class serves as a key for references to connections that are in the
 * process of being created, to avoid duplication of effort for the same
 * four tuple. 
 *
 * All references to members are implemented by access methods.
 */
final class ConnectionCreationKey 
{
    /**
     * The host strings must not be null, because equals and hashCode dereference them.
     */
    ConnectionCreationKey(String remote_host, int remote_port, 
                          String local_host, int local_port) 
    {
        m_remote_host = remote_host;
        m_remote_port = remote_port;
        m_local_host = local_host;
        m_local_port = local_port;
    }

    /**
     * Two keys are equal only when all four parts of the tuple match; hosts are compared as
     * strings, so two spellings of one address count as different.
     */
    public boolean equals(Object obj) 
    {
        boolean result = false;
        if(obj != null && obj instanceof ConnectionCreationKey) 
        {
            ConnectionCreationKey other = (ConnectionCreationKey)obj;
            result = (m_remote_port == other.m_remote_port &&
                      m_remote_host.equals(other.m_remote_host) &&
                      m_local_port == other.m_local_port &&
                      m_local_host.equals(other.m_local_host));
        }
        return result;
    }

    /**
     * A plain sum of the parts, so tuples with the local and remote sides swapped hash the same;
     * equals still tells them apart.
     */
    public int hashCode() 
    {
        return (m_remote_host.hashCode() + m_remote_port +
                m_local_host.hashCode() + m_local_port);
    }

    final String local_host()
    {
      return m_local_host;
    }

    final int local_port()
    {
      return m_local_port;
    }

    final String remote_host()
    {
      return m_remote_host;
    }
    
    final int remote_port()
    {
      return m_remote_port;
    }
        
    public String toString() 
    {
        StringBuffer buf = new StringBuffer("ConnectionCreationKey");
        buf.append("[remote_host=");
        buf.append(m_remote_host);
        buf.append(", remote_port=");
        buf.append(m_remote_port);
        buf.append(", local_host=");
        buf.append(m_local_host);
        buf.append(", local_port=");
        buf.append(m_local_port);
        buf.append("]");
        return buf.toString();
    }


    /** The remote host address of the four tuple */
    private String m_remote_host;
    /** The remote port of the four tuple */
    private int m_remote_port;
    /** The local host address of the four tuple */
    private String m_local_host;
    /** The local host port of the four tuple */
    private int m_local_port;
}
