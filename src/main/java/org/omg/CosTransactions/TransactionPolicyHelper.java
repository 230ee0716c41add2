package org.omg.CosTransactions;

import org.omg.CORBA.BAD_PARAM;

/**
 * Helper of the OTS 1.1 TransactionPolicy, a local policy object.
 */
public class TransactionPolicyHelper
{
    public static TransactionPolicy narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        // A local policy narrows by a plain cast. Null gives null, and any other object gets
        // BAD_PARAM.
        if (obj instanceof TransactionPolicy)
            return (TransactionPolicy) obj;
        throw new BAD_PARAM();
    }
}
