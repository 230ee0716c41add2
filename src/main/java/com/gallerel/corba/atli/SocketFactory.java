package com.gallerel.corba.atli;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Factory for Socket objects.
 * 
 * For a complete description of the methods and parameters
 * of this interface, refer to the Java documentation for SocketFactory.
 */
public interface SocketFactory
{
    /**
     * Creates a Socket.
     */     
    public Socket createSocket(String host, int port) throws IOException;
    
    /**
     * Creates a Socket.
     */     
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException;
    
    /**
     * Creates a Socket.
     */     
    public Socket createSocket(InetAddress host, int port) throws IOException;
    
    /**
     * Creates a Socket.
     */     
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException;
}
