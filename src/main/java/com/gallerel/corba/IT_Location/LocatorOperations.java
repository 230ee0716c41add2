/*
 * Declares the six Locator operations shared by the stub and any local servant; the stub casts
 * local servants to this type, and only resolve_service declares InvalidName.
 */
package com.gallerel.corba.IT_Location;

import com.gallerel.corba.IT_Location.LocatorPackage.InvalidName;

/**
 * Operations for Locator interface
 */
public interface LocatorOperations {

    public String domain_name();

    public String host();

    public String[] list_services();

    public String name();

    public org.omg.CORBA.Object resolve_service(String name) throws InvalidName;

    public void shutdown_complete(boolean with_activate);
}
