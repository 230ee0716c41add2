/*
 * Registry operations: observers are registered for an int handle and unregistered by that handle,
 * and POAs are found by name, by process or by ORB name.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import com.gallerel.corba.IT_POAIMRAdmin.POARegistryPackage.ObserverNotRegistered;

public interface POARegistryOperations {
	int register_observer(Observer o);

	POA root_namespace();

	void unregister_observer(int i) throws ObserverNotRegistered;

	POA find(String[] name);

	POA[] list_in_process(String hostAndPort);

	POA[] list_in_orb_name(String orbName);
}
