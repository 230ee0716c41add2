package com.gallerel.corba.ots;

import com.gallerel.corba.IT_OTS.ProxyTransaction;

import org.omg.CosTransactions.PropagationContext;

/**
 * Makes the local proxies that stand for an imported top-level transaction.
 */
class OTSProxyTransactionFactory
{
    public ProxyTransaction
    get_proxy( final PropagationContext ctx )
    {
        // Each call makes a new proxy, so two calls with the same context give distinct objects.
        return new OTSProxyTransaction( ctx );
    }
}
