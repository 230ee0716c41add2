/*
 * Declares int value 0x49545F41, equal to IT_OTS.OPTIMIZED_COMMIT_SERVICE_CONTEXT_ID.value.
 */
package com.gallerel.corba.IT_ORB_TYPES;

public interface IT_TAG_ORB_TYPE_ORBIX_ART_1_0 {
	public static final int value = (int) 0x49545F41;
}
