package com.gallerel.corba.IT_Core_MinorCodes.REBIND;

/**
 * This interface defines a minor code for
 * the REBIND exception: Reasons:
 * A rebind will occur but the rebind mode
 * is not transparent.
 * .
 */

public interface REBIND_MODE_NOT_TRANSPARENT {
    
    /** 
     * MinorCode indicating a rebind would occur but the rebind mode
     * is not transparent.
     */ 
    final static int value = 0x49540100; // 1230242048
}
