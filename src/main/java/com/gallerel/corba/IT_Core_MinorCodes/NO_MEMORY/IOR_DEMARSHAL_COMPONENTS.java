package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception: Reasons:
 * - failure to allocate memory when extracting Components from an IOR
 * .
 */

public interface IOR_DEMARSHAL_COMPONENTS {
    
    /** 
     * Extracting Components
     */ 
    final static int value = 0x49540102; // 1230242050
}
