package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;

/**
 * Creates the transaction policy (policy type 36) from an Any holding its unsigned short value.
 */
class OTSPolicyFactoryImpl
    extends LocalObject
    implements PolicyFactory
{
    /**
     * Null leaves a binding with no transaction policy. The interceptor factory then falls back to
     * OTS v1.1 handling or to no OTS stage.
     */
    public Policy default_policy(int policy_type, Configuration configuration, ORB orb)
    {
        // There is no default transaction policy.
        return null;
    }

    public Policy get_policy(int policy_type, Any val)
        throws PolicyError
    {
        // BAD_POLICY for another type, BAD_POLICY_TYPE for an Any without a ushort, and
        // BAD_POLICY_VALUE for a value the IOR component factory does not know (0 to 8).
        if (policy_type != 36)
        {
            throw new PolicyError((short) 0);
        }
        short tpv;
        try
        {
            // The unsigned value arrives in a Java short, so values above 32767 come back
            // negative: ushort 65535 extracts as -1. The tpv < 0 test rejects these along with
            // values above 8.
            tpv = val.extract_ushort();
        }
        catch (SystemException ex)
        {
            throw new PolicyError((short) 2);
        }
        if (tpv < 0 || tpv > 8)
        {
            throw new PolicyError((short) 3);
        }
        return new OTSTransactionPolicyImpl(tpv);
    }

    public String toString()
    {
        return "OTSPolicyFactoryImpl";
    }
}
