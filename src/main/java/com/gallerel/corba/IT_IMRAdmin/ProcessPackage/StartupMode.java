/*
 * Enumeration of process startup modes as a closed set of shared instances: each mode pairs an int
 * code with one static constant, from_int maps a code back to its constant, and value() returns
 * the code for marshalling.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * StartupMode defines Process startup behavior.
 */
public class StartupMode implements IDLEntity {
	public final static int _ON_DEMAND	 = 0;

	public final static StartupMode ON_DEMAND = new StartupMode(_ON_DEMAND);

	public final static int _ALWAYS = 1;

	public final static StartupMode ALWAYS = new StartupMode(_ALWAYS);

	public final static int _DISABLE_START = 2;

	public final static StartupMode DISABLE_START = new StartupMode(
			_DISABLE_START);

	// Returned for any value outside the known modes.
	public final static StartupMode IT_ENUM_MAX = new StartupMode(
			java.lang.Integer.MAX_VALUE);

	public java.lang.Object clone() {
		// Returns the shared constant instead of a copy, so a clone compares == to the original.
		switch (___value) {
			case _ON_DEMAND:	 return ON_DEMAND;
			case _ALWAYS:	 return ALWAYS;
			case _DISABLE_START: return DISABLE_START;
			default:
				return IT_ENUM_MAX;
		}
	}

	/**
	 * Codes outside 0 to 2 map to IT_ENUM_MAX, so from_int(7) returns it and its value() is
	 * Integer.MAX_VALUE, not 7.
	 */
	public static StartupMode from_int(int value) {
		switch (value) {
			case _ON_DEMAND:	 return ON_DEMAND;
			case _ALWAYS:	 return ALWAYS;
			case _DISABLE_START: return DISABLE_START;
			default:
				return IT_ENUM_MAX;
		}
	}

	public int value() {
		return ___value;
	}

	private StartupMode(int value) {
		___value = value;
	}

	private int ___value;
}
