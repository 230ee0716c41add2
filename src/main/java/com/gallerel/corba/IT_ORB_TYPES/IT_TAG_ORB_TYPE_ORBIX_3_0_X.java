/*
 * Declares one int constant, value, equal to 0x49545F30, in IT_ORB_TYPES.
 */
package com.gallerel.corba.IT_ORB_TYPES;

public interface IT_TAG_ORB_TYPE_ORBIX_3_0_X {
	public static final int value = (int) 0x49545F30;
}
