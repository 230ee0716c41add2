package org.omg.CosTransactions;

/**
 * OTS 1.1 transaction policy (policy type 36). Later OTS versions dropped it, so the API jars do
 * not have it.
 */
public interface TransactionPolicy extends org.omg.CORBA.Policy
{
    /**
     * The policy value, read as a CORBA short.
     */
    short tpv();
}
