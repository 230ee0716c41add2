package com.gallerel.corba.IT_POAIMRAdmin;

/**
 * value is the scoped IDL name, not the repository id used by POARegistryHelper.
 */
public interface POA_REGISTRY {
	/*
	 * Scoped IDL name of POARegistry
	 */
	public static final java.lang.String value = "IT_POAIMRAdmin::POARegistry";
}
