package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponent;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_1;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import java.net.ServerSocket;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * A server with two addresses publishes the first in the IIOP profile and the second as an
 * alternate address component; a client that cannot connect to the first connects to the second.
 */
public class AlternateAddressTest
{
    @Test
    public void clientFallsBackToTheAlternateAddress() throws Exception
    {
        TestLicence.grant();
        ServerSocket socket = new ServerSocket(0);
        int dead_port = socket.getLocalPort();
        socket.close();
        // '+' publishes an address without listening on it.
        ORB server = ORB.init(TestLicence.args("alternate_server",
            "-ORBpolicies:well_known_addressing_policy:iiop:addr_list",
            "+127.0.0.1:" + dead_port + "\n127.0.0.1"), null);
        ORB client = ORB.init(TestLicence.args("alternate_client",
            "-ORBpolicies:iiop:connection_attempts", "1"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            org.omg.CORBA.Object obj = client.string_to_object(server.object_to_string(
                root.servant_to_reference(new ExampleServer.Scope("alternate"))));

            Profile_1_1 profile = (Profile_1_1)RemoteCallTest.profile(obj);
            assertEquals(dead_port, profile.port() & 0xffff);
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

            assertEquals("alternate", ConfigScopeHelper.narrow(obj).name());
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }
}
