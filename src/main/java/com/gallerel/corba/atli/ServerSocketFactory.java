package com.gallerel.corba.atli;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Factory for ServerSocket objects.
 * 
 * For a complete description of the methods and parameters
 * of this interface, refer to the Java documentation for ServerSocketFactory.
 */
public interface ServerSocketFactory
{
    /**
     * Creates a ServerSocket.
     */     
    public ServerSocket createServerSocket(int port) throws IOException;
    
    /**
     * Creates a ServerSocket.
     */     
    public ServerSocket createServerSocket(int port, int backlog) throws IOException;

    /**
     * Creates a ServerSocket.
     */     
    public ServerSocket createServerSocket(int port, int backlog, InetAddress bindAddr) throws IOException;
}
