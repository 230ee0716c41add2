package com.gallerel.corba.IT_Core_MinorCodes.OBJECT_NOT_EXIST;

/**
 * This interface defines a minor code for
 * the OBJECT_NOT_EXIST exception
 * Reasons:
 * - object not found
 * .
 */

public interface OBJECT_NOT_FOUND {
    
    /** 
     * The requested object could not be found.
     */ 
    final static int value = 0x49540100; // 1230242048
}
