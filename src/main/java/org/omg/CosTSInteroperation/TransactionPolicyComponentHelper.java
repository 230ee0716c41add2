package org.omg.CosTSInteroperation;

import org.omg.CORBA.portable.InputStream;

/**
 * Helper of the OTS 1.1 TransactionPolicyComponent.
 */
public class TransactionPolicyComponentHelper
{
    /**
     * The component is read as one unsigned short and nothing else.
     */
    public static TransactionPolicyComponent read(InputStream in)
    {
        return new TransactionPolicyComponent(in.read_ushort());
    }
}
