/*
 * Object type returned by ORBPlugIn.ORB_init, with operations for completing init, shutting down
 * client and server sides, and asking about invocation context.
 */
package com.gallerel.corba.IT_ORBPlugIn;

public interface PerORBState extends org.omg.CORBA.Object {
    public void init_complete();
    public void shutdown_client();
    public boolean in_invocation_context();
    public void shutdown_server();
    public void shutdown_complete();
}
