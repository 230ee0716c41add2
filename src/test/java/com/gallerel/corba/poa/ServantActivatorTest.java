package com.gallerel.corba.poa;

import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

import static org.junit.Assert.*;

/**
 * Destroying a POA with etherealize set hands every active servant of its ServantActivator back
 * through etherealize.
 */
public class ServantActivatorTest
{
    @Test
    public void destroyEtherealizesTheActiveServant() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("activator_server"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            POA child = root.create_POA("activated", root.the_POAManager(), new Policy[] {
                root.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER)});
            Activator activator = new Activator();
            child.set_servant_manager(activator);
            Servant servant = new ExampleServer.Scope("one");
            child.activate_object_with_id("one".getBytes(), servant);

            child.destroy(true, true);

            assertEquals(1, activator.m_etherealized.size());
            assertSame(servant, activator.m_etherealized.get(0));
        }
        finally
        {
            server.destroy();
        }
    }

    @Test
    public void holdKeepsANewRequestUntilTheObjectIsReincarnated() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("activator_hold_server"), null);
        ExecutorService threads = Executors.newFixedThreadPool(2);
        final CountDownLatch entered = new CountDownLatch(2);
        final CountDownLatch release = new CountDownLatch(1);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            POA child = root.create_POA("held", root.the_POAManager(), new Policy[] {
                root.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER),
                new DeactivationPolicyImpl(ObjectDeactivationPolicyValue.HOLD)});
            Activator activator = new Activator()
            {
                public Servant incarnate(byte[] oid, POA adapter)
                {
                    return new POAManagerTest.BlockingScope("held", entered, release);
                }
            };
            child.set_servant_manager(activator);
            org.omg.CORBA.Object ref = child.create_reference(ConfigScopeHelper.id());
            final ConfigScope scope = ConfigScopeHelper.narrow(ref);
            Callable<String> call = new Callable<String>()
            {
                public String call()
                {
                    return scope.name();
                }
            };
            Future<String> first = threads.submit(call);
            assertFalse(entered.await(300, TimeUnit.MILLISECONDS));
            child.deactivate_object(child.reference_to_id(ref));
            Future<String> second = threads.submit(call);
            assertFalse(entered.await(300, TimeUnit.MILLISECONDS));
            release.countDown();
            assertEquals("held", first.get(10, TimeUnit.SECONDS));
            assertEquals("held", second.get(10, TimeUnit.SECONDS));
            assertEquals(1, activator.m_etherealized.size());
        }
        finally
        {
            release.countDown();
            threads.shutdownNow();
            server.destroy();
        }
    }

    static class Activator extends LocalObject implements ServantActivator
    {
        final List<Servant> m_etherealized = new ArrayList<Servant>();

        public Servant incarnate(byte[] oid, POA adapter) throws ForwardRequest
        {
            return new ExampleServer.Scope(new String(oid));
        }

        public void etherealize(byte[] oid, POA adapter, Servant servant, boolean cleanup_in_progress,
                                boolean remaining_activations)
        {
            m_etherealized.add(servant);
        }
    }
}
