package org.omg.CosTSInteroperation;

/**
 * OTS 1.1 TAG_TRANSACTION_POLICY (26) IOR component: the transaction policy value. Later OTS
 * versions dropped it, so the API jars do not have it.
 */
public final class TransactionPolicyComponent implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * The policy value carried by the component. No range is checked here.
     */
    public short tpv;

    public TransactionPolicyComponent()
    {
    }

    public TransactionPolicyComponent(short tpv)
    {
        this.tpv = tpv;
    }
}
