/*
 * Carries the host and port for a single connection attempt; both are set once by the public
 * constructor, never changed afterwards, and toString prints them on separate lines.
 */
package com.gallerel.corba.iiop;

/**
 * This object represents the information needed to initiate an 
 * connection attempt, which is host & port.
 */
public final class ConnectAttemptData
{
    private String    m_host;
    /**
     * A Java short, so the stored port ranges from -32768 to 32767.
     */
    private short     m_port;
    
    /**
     * Keeping this private leaves the two-argument constructor as the only way to build an
     * instance.
     */
    private ConnectAttemptData() {}
    
    public ConnectAttemptData(String host, short port)
    {
        m_host = host;
        m_port = port;
    }
    
    public String host()
    {
        return m_host;
    }
    
    public short port()
    {
        return m_port;
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);
        sb.append("IIOPConnectAttemptData :-> ");
        
        sb.append("\n");
        sb.append("  Host: ");
        sb.append(m_host);
        
        sb.append("\n");
        sb.append("  Port: ");
        sb.append(m_port);
        
        return sb.toString();
    }
}
