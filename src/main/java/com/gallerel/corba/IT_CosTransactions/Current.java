package com.gallerel.corba.IT_CosTransactions;

import com.gallerel.corba.IT_Binding.ThreadContext;

import org.omg.CosTransactions.NoTransaction;

/**
 * Extends the CosTransactions Current interface with
 * operations required for interceptor functionality.
 */

public interface Current extends org.omg.CosTransactions.Current {
    
    /** 
     * Returns the transaction current associated with the
     * given thread context, for use by interceptors.
     */ 
    org.omg.CosTransactions.Current interceptor_transaction_current(ThreadContext ctx);
    /**
     * Arranges for the current transaction to be committed once the next call completes; throws
     * NoTransaction if none is associated.
     */
    void commit_on_completion_of_next_call() throws NoTransaction;
}
