package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception: Reasons:
 * - failure to allocate memory when duplicating a string
 * .
 */

public interface IT_STRING_DUP_EH {
    
    /** 
     * memory allocation when duplicating a string.
     */ 
    final static int value = 0x4954010a; // 1230242058
}
