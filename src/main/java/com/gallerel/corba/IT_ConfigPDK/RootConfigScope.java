/*
 * Extends ConfigScope with one call taking the ORB and two no-argument shutdown calls.
 */
package com.gallerel.corba.IT_ConfigPDK;

public interface RootConfigScope
extends ConfigScope
{
public abstract void orb_is_ready(org.omg.CORBA.ORB orb);
public abstract void orb_shutdown();
public abstract void shutdown_config_service();
}
