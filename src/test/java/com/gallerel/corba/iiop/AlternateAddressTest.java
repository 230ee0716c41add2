package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponent;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_1;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.binding.IORProxy;
import com.gallerel.corba.example.ExampleServer;

import java.net.ServerSocket;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * A server with two addresses, the first published only (nothing listens there): a client that
 * cannot connect to the first connects to the second. With GIOP 1.2 the second address travels
 * as an alternate address component of the one IIOP profile; below 1.2 each address gets a
 * profile of its own.
 */
public class AlternateAddressTest
{
    /**
     * Set by call() and read by the tests after it returns, so each test must call call() before
     * it checks this port.
     */
    private static int sm_dead_port;

    /** Calls the server's object and gives the profiles of its IOR. */
    private static Profile[] call(String id, String... server_args) throws Exception
    {
        TestLicence.grant();
        // A port is bound and released so that nothing listens on it when it is published below.
        ServerSocket socket = new ServerSocket(0);
        sm_dead_port = socket.getLocalPort();
        socket.close();
        String[] args = new String[server_args.length + 2];
        // '+' publishes an address without listening on it.
        args[0] = "-ORBpolicies:well_known_addressing_policy:iiop:addr_list";
        // Entries are separated by a newline. The second one, with no port, both listens and is
        // published; its published port is checked to be nonzero.
        args[1] = "+127.0.0.1:" + sm_dead_port + "\n127.0.0.1";
        System.arraycopy(server_args, 0, args, 2, server_args.length);
        ORB server = ORB.init(TestLicence.args(id + "_server", args), null);
        // One connection attempt, so the dead first address fails at once and the client moves on.
        ORB client = ORB.init(TestLicence.args(id + "_client",
            "-ORBpolicies:iiop:connection_attempts", "1"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            org.omg.CORBA.Object obj = client.string_to_object(server.object_to_string(
                root.servant_to_reference(new ExampleServer.Scope(id))));
            // This call can only succeed through the second address, since nothing listens on the
            // first.
            assertEquals(id, ConfigScopeHelper.narrow(obj).name());
            return ((IORProxy)((ObjectImpl)obj)._get_delegate()).get_ior().profiles();
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }

    @Test
    public void clientFallsBackToTheAlternateAddress() throws Exception
    {
        Profile[] profiles = call("alternate");
        assertEquals(1, profiles.length);
        Profile_1_1 profile = (Profile_1_1)profiles[0];
        // The published-only address stays the profile's own host and port; the listening one
        // travels as a component.
        assertEquals(sm_dead_port, profile.port() & 0xffff);
        AlternateAddrComponent alternate = null;
        for (int i = 0; i < profile.components().length; i++)
        {
            if (profile.components()[i] instanceof AlternateAddrComponent)
            {
                alternate = (AlternateAddrComponent)profile.components()[i];
            }
        }
        assertEquals("127.0.0.1", alternate.host());
        assertTrue(alternate.port() != 0);
    }

    @Test
    public void clientFallsBackToTheSecondProfileBelowGiop12() throws Exception
    {
        // Server GIOP 1.1 makes one profile per address; the second profile is version 1.1.
        Profile[] profiles = call("second_profile", "-ORBpolicies:iiop:server_version_policy", "1.1");
        assertEquals(2, profiles.length);
        assertEquals(sm_dead_port, ((Profile_1_0)profiles[0]).port() & 0xffff);
        assertEquals(1, ((Profile_1_0)profiles[1]).version_minor());
        assertTrue(((Profile_1_0)profiles[1]).port() != 0);
    }
}
