package com.gallerel.corba.IT_CosTransactions;

/**
 * Transaction propagation mode constant.
 */

public interface Automatic_shared {
    
    /** 
     * Transaction propagation is set to automatic/shared.
     */ 
    final static short value = 7;
}
