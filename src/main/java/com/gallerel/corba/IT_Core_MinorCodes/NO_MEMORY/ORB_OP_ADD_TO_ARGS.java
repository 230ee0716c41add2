package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception: Reasons:
 * - failure to allocate memory when adding to the ORB arguments
 * .
 */

public interface ORB_OP_ADD_TO_ARGS {
    
    /** 
     * ORB argument generation
     */ 
    final static int value = 0x49540100; // 1230242048
}
