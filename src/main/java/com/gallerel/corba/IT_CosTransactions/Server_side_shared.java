package com.gallerel.corba.IT_CosTransactions;

/**
 * Transaction propagation mode constant.
 */

public interface Server_side_shared{
    
    /** 
     * Transaction propagation is set to server side shared.
     */ 
    final static short value = 8;
}
