package com.gallerel.corba.location.activator;

import com.gallerel.common.misc.HostNameUtility;
import com.gallerel.corba.IT_Activation.Activator;
import com.gallerel.corba.IT_Activation.ActivatorRegistry;
import com.gallerel.corba.IT_Activation.ActivatorRegistryHelper;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry;
import com.gallerel.corba.IT_Activation.PROCESS_ACTIVATOR_REGISTRY;
import com.gallerel.corba.IT_Activation.Process;
import com.gallerel.corba.IT_Activation.ProcessMonitor;
import com.gallerel.corba.IT_Activation.ProcessMonitorPOA;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;
import com.gallerel.corba.IT_LocationCommon.StartProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartUpInformation;
import com.gallerel.corba.IT_Location.LocatorHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.location.locator.LocatorStandIn;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.ORB;

import static org.junit.Assert.*;

/**
 * The activator daemon against the stand-in locator.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ActivatorTest
{
    /** The locator's ORB, also the client's. */
    private static ORB sm_locator_orb;
    private static ORB sm_activator_orb;
    private static String sm_locator_ior;
    private static ActivatorRegistry sm_registry;

    @BeforeClass
    public static void startLocatorAndActivator() throws Exception
    {
        TestLicence.grant();
        sm_locator_orb = ORB.init(TestLicence.args("activator_test_locator"), null);
        sm_locator_ior = sm_locator_orb.object_to_string(LocatorStandIn.start(sm_locator_orb, "test_domain"));
        sm_activator_orb = ORB.init(TestLicence.args("activator_test_activator",
                                                     "-ORBInitRef", "IT_Locator=" + sm_locator_ior,
                                                     "-ORBplugins:activator:name", "test_activator"), null);
        // The activator's process monitor thread never ends: started from a daemon thread, it is
        // a daemon too, and does not keep the JVM alive.
        final RuntimeException[] failure = new RuntimeException[1];
        Thread starter = new Thread()
        {
            public void run()
            {
                try
                {
                    new ActivatorService().run(sm_activator_orb, null);
                }
                catch (RuntimeException ex)
                {
                    failure[0] = ex;
                }
            }
        };
        starter.setDaemon(true);
        starter.start();
        starter.join();
        if (failure[0] != null)
        {
            throw failure[0];
        }
        sm_registry = ActivatorRegistryHelper.narrow(
            LocatorHelper.narrow(sm_locator_orb.string_to_object(sm_locator_ior))
                .resolve_service(PROCESS_ACTIVATOR_REGISTRY.value));
    }

    @AfterClass
    public static void stop()
    {
        sm_activator_orb.destroy();
        sm_locator_orb.destroy();
    }

    @Test
    public void a_registersWithTheLocatorUnderItsName() throws Exception
    {
        Entry[] entries = sm_registry.list();
        assertEquals(1, entries.length);
        assertEquals(HostNameUtility.getLocalHostName() + "/test_activator", entries[0].name);
        entries[0].activator_ref.ping();
    }

    /**
     * Records what the activator announces.
     */
    static class Monitor extends ProcessMonitorPOA
    {
        BlockingQueue m_events = new LinkedBlockingQueue();
        ProcessMonitor m_ref = _this(sm_locator_orb);

        public void announce_process(ProcessEventValue info)
        {
            m_events.add(new Integer(info.value()));
        }

        int next() throws InterruptedException
        {
            Integer event = (Integer)m_events.poll(10, TimeUnit.SECONDS);
            assertNotNull("no announcement", event);
            return event.intValue();
        }
    }

    private static StartUpInformation command(String pathname, String... arguments)
    {
        return new StartUpInformation(pathname, arguments, new String[0], "nobody", "nobody",
                                      "", "", "", new byte[0][]);
    }

    @Test
    public void b_launchesAProcessAndLearnsOfItsEnd() throws Exception
    {
        Monitor monitor = new Monitor();
        Activator activator = sm_registry.list()[0].activator_ref;

        Process process = activator.create_process("exit3", "test_domain", command("/bin/sh", "-c", "sleep 1; exit 3"), monitor.m_ref, false);
        assertEquals(ProcessEventValue._STARTED, monitor.next());
        assertEquals(ProcessEventValue._DIED, monitor.next());
        assertEquals(StateValue.DIED, process.state());
        assertEquals("3", process.termination_status());
        assertEquals("exit3", process.name());
    }

    @Test
    public void c_aCommandThatDoesNotExistDoesNotStart() throws Exception
    {
        Monitor monitor = new Monitor();
        Activator activator = sm_registry.list()[0].activator_ref;
        try
        {
            activator.create_process("missing", "test_domain", command("/nonexistent/command"), monitor.m_ref, true);
            fail("a missing command started");
        }
        catch (StartProcessFailed ex)
        {
            assertTrue(ex.reason, ex.reason.contains("CreateProcessFailed"));
        }
        activator.create_process("missing", "test_domain", command("/nonexistent/command"), monitor.m_ref, false);
        assertEquals(ProcessEventValue._NOT_STARTED, monitor.next());
    }

    @Test
    public void d_timestampsOfAProcessAreSecondsSinceTheEpoch() throws Exception
    {
        Monitor monitor = new Monitor();
        Activator activator = sm_registry.list()[0].activator_ref;

        long before = System.currentTimeMillis() / 1000;
        Process process = activator.create_process("exit0", "test_domain", command("/bin/sh", "-c", "sleep 1"), monitor.m_ref, false);
        assertEquals(ProcessEventValue._STARTED, monitor.next());
        assertEquals(ProcessEventValue._DIED, monitor.next());
        long after = System.currentTimeMillis() / 1000;
        assertTrue(process.startup_timestamp() + " not in " + before + ".." + after,
                   before <= process.startup_timestamp() && process.startup_timestamp() <= after);
        assertTrue(process.died_timestamp() + " not in " + before + ".." + after,
                   process.startup_timestamp() <= process.died_timestamp() && process.died_timestamp() <= after);
    }

    /**
     * Last, since the activator servant is one per JVM and the refused activator takes it over.
     */
    @Test
    public void z_aSecondActivatorOfTheSameNameIsRefused() throws Exception
    {
        ORB second = ORB.init(TestLicence.args("activator_test_second",
                                               "-ORBInitRef", "IT_Locator=" + sm_locator_ior), null);
        try
        {
            new ActivatorService(sm_registry.list()[0].name).run(second, null);
            fail("a second activator of the same name registered");
        }
        catch (INITIALIZE ex)
        {
            assertTrue(ex.getMessage(), ex.getMessage().startsWith(ActivatorExceptionMessages.PROBLEM_REGISTERING_ACTIVATOR_MSG));
        }
        finally
        {
            second.destroy();
        }
        assertEquals(1, sm_registry.list().length);
    }

    @Test(timeout = 10000)
    public void zz_shutdownRemovesTheActivatorFromTheLocator() throws Exception
    {
        ORB orb = ORB.init(TestLicence.args("activator_test_shutdown",
                                            "-ORBInitRef", "IT_Locator=" + sm_locator_ior), null);
        try
        {
            ActivatorService service = new ActivatorService("test_shutdown");
            service.run(orb, null);
            assertEquals(2, sm_registry.list().length);
            service.shutdown(orb);
            assertEquals(1, sm_registry.list().length);
        }
        finally
        {
            orb.destroy();
        }
    }
}
