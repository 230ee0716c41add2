/*
 * Declares int value 0x49545F41, equal to IT_TAG_ORB_TYPE_ORBIX_ART_1_0.value in IT_ORB_TYPES.
 */
package com.gallerel.corba.IT_OTS;

public interface OPTIMIZED_COMMIT_SERVICE_CONTEXT_ID {
	public static final int value = (int) 0x49545F41;
}
