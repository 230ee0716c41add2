package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRequestTimeoutPolicy;
import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRoundtripTimeoutPolicy;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.TestLicence;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyCurrent;
import org.omg.CORBA.PolicyCurrentHelper;
import org.omg.CORBA.PolicyManager;
import org.omg.CORBA.PolicyManagerHelper;
import org.omg.CORBA.SetOverrideType;

import static org.junit.Assert.*;

/**
 * ORB and thread policy overrides share their policy sets through the binding manager.
 */
public class PolicyOverrideTest
{
    private static Policy policy(ORB orb, int type, short value) throws Exception
    {
        Any data = orb.create_any();
        data.insert_short(value);
        return orb.create_policy(type, data);
    }

    @Test
    public void setOverrideLeavesASharedSetAlone() throws Exception
    {
        TestLicence.grant();
        ORB orb = ORB.init(TestLicence.args("local.policy_override"), null);
        try
        {
            PolicyManager manager = PolicyManagerHelper.narrow(
                orb.resolve_initial_references("ORBPolicyManager"));
            PolicyCurrent current = PolicyCurrentHelper.narrow(
                orb.resolve_initial_references("PolicyCurrent"));
            Policy rebind = policy(orb, 23, (short)1);
            Policy sync_scope = policy(orb, 24, (short)1);

            // The thread and the ORB hold the same set of one rebind policy.
            current.set_policy_overrides(new Policy[] { rebind }, SetOverrideType.ADD_OVERRIDE);
            manager.set_policy_overrides(new Policy[] { rebind }, SetOverrideType.ADD_OVERRIDE);
            // Replacing the ORB's overrides must not empty the thread's set.
            manager.set_policy_overrides(new Policy[] { sync_scope }, SetOverrideType.SET_OVERRIDE);

            assertArrayEquals(new Policy[] { sync_scope }, manager.get_policy_overrides(new int[0]));
            assertArrayEquals(new Policy[] { rebind }, current.get_policy_overrides(new int[0]));
        }
        finally
        {
            orb.destroy();
        }
    }

    @Test
    public void bindingExclusiveTimeoutsAreReadFromTheConfig() throws Exception
    {
        TestLicence.grant();
        ORB orb = ORB.init(TestLicence.args("local.binding_exclusive",
            "-ORBpolicies:relative_binding_exclusive_request_timeout", "5",
            "-ORBpolicies:relative_binding_exclusive_roundtrip_timeout", "7"), null);
        try
        {
            Configuration config = ConfigurationHelper.narrow(
                orb.resolve_initial_references("IT_Configuration"));
            assertEquals(50000, ((RelativeBindingExclusiveRequestTimeoutPolicy)
                new RelativeBindingExclusiveRequestTimeoutPolicyFactoryImpl()
                    .default_policy(1230266208, config, orb)).relative_expiry());
            assertEquals(70000, ((RelativeBindingExclusiveRoundtripTimeoutPolicy)
                new RelativeBindingExclusiveRoundtripTimeoutPolicyFactoryImpl()
                    .default_policy(1230266207, config, orb)).relative_expiry());
        }
        finally
        {
            orb.destroy();
        }
    }
}
