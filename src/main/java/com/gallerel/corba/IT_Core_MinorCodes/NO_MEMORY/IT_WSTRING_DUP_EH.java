package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception: Reasons:
 * - failure to allocate memory when duplicating a wide string
 * .
 */

public interface IT_WSTRING_DUP_EH {
    
    /** 
     * memory allocation when duplicating a wide string.
     */ 
    final static int value = 0x4954010c; // 1230242060
}
