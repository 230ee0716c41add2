package com.gallerel.corba.poa;

import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.TRANSIENT;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;

import static org.junit.Assert.*;

/**
 * The state of a POA's manager decides what a remote call gets: discarding gives TRANSIENT,
 * holding keeps the call until the manager is activated, inactive gives OBJ_ADAPTER.
 */
public class POAManagerTest
{
    @Test
    public void managerStatesSteerRemoteCalls() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("manager_server"), null);
        ORB client = ORB.init(TestLicence.args("manager_client",
            "-ORBpolicies:binding_establishment:max_binding_iterations", "1"), null);
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            POA child = root.create_POA("managed", null, new Policy[0]);
            POAManager manager = child.the_POAManager();
            manager.activate();
            final ConfigScope scope = ConfigScopeHelper.narrow(client.string_to_object(server.object_to_string(
                child.id_to_reference(child.activate_object(new ExampleServer.Scope("managed"))))));
            assertEquals("managed", scope.name());

            manager.discard_requests(false);
            try
            {
                scope.name();
                fail("no TRANSIENT");
            }
            catch (TRANSIENT expected)
            {
            }

            manager.hold_requests(false);
            Future<String> held = caller.submit(new java.util.concurrent.Callable<String>()
            {
                public String call()
                {
                    return scope.name();
                }
            });
            Thread.sleep(300);
            assertFalse(held.isDone());
            manager.activate();
            assertEquals("managed", held.get(10, TimeUnit.SECONDS));

            manager.deactivate(false, true);
            try
            {
                scope.name();
                fail("no OBJ_ADAPTER");
            }
            catch (OBJ_ADAPTER expected)
            {
            }
        }
        finally
        {
            caller.shutdownNow();
            client.destroy();
            server.destroy();
        }
    }

    @Test
    public void deactivateWithWaitWaitsForTheRunningCall() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("manager_wait_server"), null);
        ORB client = ORB.init(TestLicence.args("manager_wait_client"), null);
        ExecutorService threads = Executors.newFixedThreadPool(2);
        final CountDownLatch entered = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            POA child = root.create_POA("waited", null, new Policy[0]);
            final POAManager manager = child.the_POAManager();
            manager.activate();
            final ConfigScope scope = ConfigScopeHelper.narrow(client.string_to_object(server.object_to_string(
                child.id_to_reference(child.activate_object(new BlockingScope("waited", entered, release))))));
            Future<String> call = threads.submit(new java.util.concurrent.Callable<String>()
            {
                public String call()
                {
                    return scope.name();
                }
            });
            assertTrue(entered.await(10, TimeUnit.SECONDS));

            Future<Object> deactivation = threads.submit(new java.util.concurrent.Callable<Object>()
            {
                public Object call() throws Exception
                {
                    manager.deactivate(false, true);
                    return null;
                }
            });
            Thread.sleep(300);
            assertFalse(deactivation.isDone());
            release.countDown();
            deactivation.get(10, TimeUnit.SECONDS);
            assertEquals("waited", call.get(10, TimeUnit.SECONDS));
        }
        finally
        {
            release.countDown();
            threads.shutdownNow();
            client.destroy();
            server.destroy();
        }
    }

    @Test
    public void deactivatingAnInactiveManagerRaisesAdapterInactive() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("manager_inactive_server"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            POAManager manager = root.create_POA("inactive", null, new Policy[0]).the_POAManager();
            manager.deactivate(false, true);
            try
            {
                manager.deactivate(false, true);
                fail("no AdapterInactive");
            }
            catch (AdapterInactive expected)
            {
            }
        }
        finally
        {
            server.destroy();
        }
    }

    /**
     * A servant whose name() counts down entered, then waits up to 10 s for release.
     */
    static class BlockingScope extends ExampleServer.Scope
    {
        private final CountDownLatch m_entered;
        private final CountDownLatch m_release;

        BlockingScope(String name, CountDownLatch entered, CountDownLatch release)
        {
            super(name);
            m_entered = entered;
            m_release = release;
        }

        public String name()
        {
            m_entered.countDown();
            try
            {
                m_release.await(10, TimeUnit.SECONDS);
            }
            catch (InterruptedException e)
            {
            }
            return super.name();
        }
    }
}
