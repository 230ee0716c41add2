package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception: Reasons:
 * - failure to allocate memory when extracting Profiles from an IOR
 * .
 */

public interface IOR_DEMARSHAL_PROFILES {
    
    /** 
     * Extracting Profiles
     */ 
    final static int value = 0x49540101; // 1230242049
}
