package com.gallerel.corba.IT_Core_MinorCodes.NO_RESOURCES;

/**
 * This interface defines a minor code for
 * the NO_RESOURCES exception: Reasons:
 * - no slot is available in the slot table
 */

public interface NO_SLOT_AVAILABLE {
    
    /**
     * No slot is available in the slot table
     */ 
    final static int value = 0x49540100; // 1230242048
}
