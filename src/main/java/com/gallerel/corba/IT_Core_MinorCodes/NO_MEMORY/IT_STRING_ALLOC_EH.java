package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception: Reasons:
 * - failure to allocate memory when allocating a string
 * .
 */

public interface IT_STRING_ALLOC_EH {
    
    /** 
     * memory allocation when allocating a string.
     */ 
    final static int value = 0x49540109; // 1230242057
}
