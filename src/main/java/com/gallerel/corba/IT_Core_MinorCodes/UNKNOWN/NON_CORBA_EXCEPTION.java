package com.gallerel.corba.IT_Core_MinorCodes.UNKNOWN;

/**
 * This interface defines a minor code for
 * the UNKNOWN exception:
 * Reasons:
 * - an exception was thrown which is not a CORBA exception.
 * .
 */

public interface NON_CORBA_EXCEPTION {
    
    /** 
     * An exception occurred which is not a CORBA exception.
     */ 
    final static int value = 0x49540100; // 1230242048
}
