package com.gallerel.corba.atli_tcp_utils;

import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.binding.IORProxy;
import com.gallerel.corba.example.ExampleServer;

import java.net.ServerSocket;

import org.junit.Test;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * The address specifications "[+]host[(listen,list)][:port]" from which IIOP listens and
 * publishes its profiles.
 */
public class AddrSpecificationTest
{
    @Test
    public void parsesListenAndPublishForms()
    {
        AddrSpecification both = new AddrSpecification("host:2809", ".example");
        assertEquals("host.example", both.get_published_host());
        assertEquals(2809, both.get_port());
        assertTrue(both.should_listen_to() && both.should_publish());

        AddrSpecification publish_only = new AddrSpecification("+127.0.0.1:40000", ".example");
        assertEquals("127.0.0.1", publish_only.get_published_host());
        // 40000 is above 32767, so masking with 0xffff reads the port as unsigned even if it is
        // held in 16 signed bits, e.g. -25536 & 0xffff = 40000.
        assertEquals(40000, publish_only.get_port() & 0xffff);
        assertFalse(publish_only.should_listen_to());
        assertTrue(publish_only.should_publish());

        // A parenthesised list only listens and publishes nothing; with no port given, the port is
        // 0.
        AddrSpecification listen_only = new AddrSpecification("(127.0.0.1)", null);
        assertTrue(listen_only.should_listen_to());
        assertFalse(listen_only.should_publish());
        assertEquals(0, listen_only.get_port());
    }

    @Test
    public void rejectsMalformedSpecifications()
    {
        // A publish-only address without a port, a non-numeric port, an unclosed list, and a
        // publish-only address with a list must each raise BAD_PARAM.
        String[] bad = {"+host", "host:port", "host(127.0.0.1:80", "+host(127.0.0.1):80"};
        for (int i = 0; i < bad.length; i++)
        {
            try
            {
                new AddrSpecification(bad[i], null);
                fail(bad[i] + " gave no BAD_PARAM");
            }
            catch (BAD_PARAM expected)
            {
            }
        }
    }

    @Test
    public void serverListensOnTheConfiguredPortWithoutAnAddressList() throws Exception
    {
        TestLicence.grant();
        // An ephemeral port is bound and released so that it is free for the ORB, though another
        // process could take it in between.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        // Host and port are given without addr_list; the published profile must still carry this
        // port.
        ORB server = ORB.init(TestLicence.args("configured_port_server",
            "-ORBpolicies:well_known_addressing_policy:iiop:host", "127.0.0.1",
            "-ORBpolicies:well_known_addressing_policy:iiop:port", String.valueOf(port)), null);
        ORB client = ORB.init(TestLicence.args("configured_port_client"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            org.omg.CORBA.Object obj = client.string_to_object(server.object_to_string(
                root.servant_to_reference(new ExampleServer.Scope("fixed"))));
            Profile_1_0 profile =
                (Profile_1_0)((IORProxy)((ObjectImpl)obj)._get_delegate()).get_ior().profiles()[0];
            assertEquals(port, profile.port() & 0xffff);
            assertEquals("fixed", ConfigScopeHelper.narrow(obj).name());
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }
}
