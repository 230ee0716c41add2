package com.gallerel.corba.poa;

import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.binding.IORProxy;
import com.gallerel.corba.example.ExampleServer;
import com.gallerel.corba.licensing.LicenseCache;
import com.gallerel.corba.licensing.LicenseImpl;
import com.gallerel.corba.licensing.RecordingLicenseCache;
import com.gallerel.corba.location.locator.LocatorStandIn;

import org.junit.Test;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.AdapterActivator;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * Persistent POAs register with the locator (the stand-in) through the IMR subsystem.
 */
public class PersistentPOATest
{
    /**
     * The ID is chosen by the test, so the USER_ID POA can be given the same ID again after it is
     * recreated.
     */
    private static final byte[] OID = "one".getBytes();

    private static POA root(ORB orb) throws Exception
    {
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        return root;
    }

    private static POA persistent(POA root) throws Exception
    {
        // Always named "persistent" with the same policies. Recreating it gives the same
        // references, as the first test asserts.
        return root.create_POA("persistent", root.the_POAManager(), new Policy[] {
            root.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
            root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID) });
    }

    private static int port(org.omg.CORBA.Object obj)
    {
        // Holds only for an ObjectImpl whose delegate is an IORProxy and whose first profile is a
        // Profile_1_0. Any other reference fails with ClassCastException.
        return ((Profile_1_0)((IORProxy)((ObjectImpl)obj)._get_delegate()).get_ior().profiles()[0]).port();
    }

    @Test
    public void aReferenceOutlivesItsPOA() throws Exception
    {
        TestLicence.grant();
        ORB locator = ORB.init(TestLicence.args("persistent_test_locator"), null);
        String locator_ior = locator.object_to_string(LocatorStandIn.start(locator, "test_domain"));
        // The server finds the locator through the IT_Locator initial reference. Without it,
        // creating a persistent POA raises OBJ_ADAPTER (see noLocatorNoPersistentPOA).
        ORB server = ORB.init(TestLicence.args("persistent_test_server",
                                               "-ORBInitRef", "IT_Locator=" + locator_ior), null);
        ORB client = ORB.init(TestLicence.args("persistent_test_client"), null);
        try
        {
            POA root = root(server);
            POA poa = persistent(root);
            poa.activate_object_with_id(OID, new ExampleServer.Scope("first"));
            String ior = server.object_to_string(poa.id_to_reference(OID));
            org.omg.CORBA.Object obj = client.string_to_object(ior);
            // The reference names the locator, which forwards its calls to the server.
            assertEquals(port(client.string_to_object(locator_ior)), port(obj));
            ConfigScope scope = ConfigScopeHelper.narrow(obj);
            assertEquals("first", scope.name());

            // The client's proxy, scope, is kept and called again after its POA is gone.
            poa.destroy(true, true);
            poa = persistent(root);
            poa.activate_object_with_id(OID, new ExampleServer.Scope("second"));
            // The recreated POA must produce a byte-for-byte identical stringified reference.
            assertEquals(ior, server.object_to_string(poa.id_to_reference(OID)));
            // The old proxy reaches the new servant through the locator without being rebuilt.
            assertEquals("second", scope.name());
        }
        finally
        {
            client.destroy();
            server.destroy();
            locator.destroy();
        }
    }

    /**
     * Given an adapter activator, the ORB registers with the locator, which names the persistent
     * POAs of the ORB that are not registered now; the ORB has them created again.
     */
    @Test
    public void anAdapterActivatorCreatesAnUnregisteredPOAAgain() throws Exception
    {
        TestLicence.grant();
        ORB locator = ORB.init(TestLicence.args("reactivation_test_locator"), null);
        String locator_ior = locator.object_to_string(LocatorStandIn.start(locator, "test_domain"));
        ORB server = ORB.init(TestLicence.args("reactivation_test_server",
                                               "-ORBInitRef", "IT_Locator=" + locator_ior), null);
        ORB client = ORB.init(TestLicence.args("reactivation_test_client"), null);
        try
        {
            POA root = root(server);
            POA poa = persistent(root);
            // The reference is made without activating an object, and the POA is then destroyed,
            // so only reactivation can serve it.
            String ior = server.object_to_string(poa.create_reference_with_id(OID, ConfigScopeHelper.id()));
            poa.destroy(true, true);

            // Installing the activator is what makes the ORB register with the locator and have
            // the missing POA recreated.
            root.the_activator(new Activator());
            // Polls at most 100 × 100 ms = 10 seconds for the activator to run.
            for (int i = 0; i < 100 && !Activator.sm_created; i++)
            {
                Thread.sleep(100);
            }
            assertEquals("again", ConfigScopeHelper.narrow(client.string_to_object(ior)).name());
        }
        finally
        {
            client.destroy();
            server.destroy();
            locator.destroy();
        }
    }

    static class Activator extends org.omg.CORBA.LocalObject implements AdapterActivator
    {
        /**
         * volatile because it is set on an ORB thread and read by the test thread's polling loop.
         */
        static volatile boolean sm_created;

        public boolean unknown_adapter(POA parent, String name)
        {
            try
            {
                // persistent() always creates "persistent", whatever name is passed. true tells
                // the ORB that the adapter now exists; any failure returns false.
                persistent(parent).activate_object_with_id(OID, new ExampleServer.Scope("again"));
                sm_created = true;
                return true;
            }
            catch (Exception ex)
            {
                return false;
            }
        }
    }

    @Test
    public void noLocatorNoPersistentPOA() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("persistent_test_no_locator"), null);
        try
        {
            persistent(root(server));
            fail("a persistent POA without a locator");
        }
        catch (OBJ_ADAPTER ex)
        {
            // The message must match the constant exactly.
            assertEquals(POAExceptionMessages.NO_LOCATOR_REF_CONFIGURED_MSG, ex.getMessage());
        }
        finally
        {
            server.destroy();
        }
    }

    @Test
    public void noServerLicenceNoPersistentPOA() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("persistent_test_no_licence"), null);
        // local_license_cache is static and shared. The granted cache is saved and put back in
        // finally so that later tests keep their licence.
        LicenseCache granted = LicenseImpl.local_license_cache;
        RecordingLicenseCache empty = new RecordingLicenseCache();
        // Swapped only after ORB.init, so the ORB starts with the granted licence and only the
        // persistent POA meets the empty cache.
        LicenseImpl.local_license_cache = empty;
        try
        {
            persistent(root(server));
            fail("a persistent POA without a server licence");
        }
        catch (INITIALIZE ex)
        {
            // An application recorded by the empty cache shows the INITIALIZE came from the
            // licence check.
            assertNotNull(empty.m_application);
        }
        finally
        {
            LicenseImpl.local_license_cache = granted;
            server.destroy();
        }
    }
}
