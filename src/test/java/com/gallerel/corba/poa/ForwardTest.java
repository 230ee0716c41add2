package com.gallerel.corba.poa;

import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import org.junit.Test;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;
import org.omg.PortableServer.ServantRetentionPolicyValue;

import static org.junit.Assert.*;

/**
 * A servant locator's ForwardRequest goes back to the client as a LOCATION_FORWARD reply, and the
 * client repeats the call at the object it names.
 */
public class ForwardTest
{
    @Test
    public void servantLocatorForwardsTheCall() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("forward_server"), null);
        ORB client = ORB.init(TestLicence.args("forward_client"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            final org.omg.CORBA.Object target = root.servant_to_reference(new ExampleServer.Scope("target"));
            // USE_SERVANT_MANAGER with NON_RETAIN makes the servant manager a ServantLocator, so
            // preinvoke runs for every call on this POA.
            POA forwarding = root.create_POA("forwarding", root.the_POAManager(), new Policy[] {
                root.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER),
                root.create_servant_retention_policy(ServantRetentionPolicyValue.NON_RETAIN)});
            forwarding.set_servant_manager(new ServantLocatorImpl(target));
            // create_reference makes a reference with no servant behind it; only the locator ever
            // answers for it.
            String ior = server.object_to_string(forwarding.create_reference(ConfigScopeHelper.id()));

            // "target" can only come from the target servant, which shows the client repeated the
            // call at the forwarded object.
            assertEquals("target", ConfigScopeHelper.narrow(client.string_to_object(ior)).name());
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }

    static class ServantLocatorImpl extends LocalObject implements ServantLocator
    {
        private final org.omg.CORBA.Object m_target;

        ServantLocatorImpl(org.omg.CORBA.Object target)
        {
            m_target = target;
        }

        public Servant preinvoke(byte[] oid, POA adapter, String operation, CookieHolder cookie)
            throws ForwardRequest
        {
            // Every call is forwarded and no servant is ever returned, so postinvoke has nothing
            // to release.
            throw new ForwardRequest(m_target);
        }

        public void postinvoke(byte[] oid, POA adapter, String operation, Object cookie, Servant servant)
        {
        }
    }
}
