package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * A server ORB whose configuration sets only plugins:iiop:incoming_connections:hard_limit keeps
 * to that limit: the listener holds one permit, so with a limit of 2 one client connection stays
 * open, and each new client connection reaps the older one.
 */
public class ConnectionLimitTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /**
     * The timeout keeps a hung connection or reap from stalling the build.
     */
    @Test(timeout = 60000)
    public void eachNewConnectionReapsTheOlderOne() throws Exception
    {
        TestLicence.grant();
        File log = m_folder.newFile("server.log");
        // IT_IIOP=INFO_ALL makes the accept and close messages that count() looks for reach the
        // log.
        ORB server = ORB.init(TestLicence.args("limited_server",
            "-ORBplugins:iiop:incoming_connections:hard_limit", "2",
            "-ORBevent_log:filters", "IT_IIOP=INFO_ALL",
            "-ORBplugins:local_log_stream:filename", log.getPath()), null);
        // Three client ORBs, so that each call comes over a connection of its own.
        ORB[] clients = new ORB[3];
        for (int i = 0; i < clients.length; i++)
        {
            clients[i] = ORB.init(TestLicence.args("limited_client_" + i), null);
        }
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            String ior = server.object_to_string(root.servant_to_reference(new ExampleServer.Scope("one")));

            // The last call is the first client's again, over a new connection.
            for (int i = 0; i <= clients.length; i++)
            {
                ConfigScope scope = ConfigScopeHelper.narrow(
                    clients[i % clients.length].string_to_object(ior));
                assertEquals("one", scope.name());
                assertEquals(i + 1, RemoteCallTest.count(log, "client connection accepted"));
                assertEquals(i, closed(log, i));
            }
        }
        finally
        {
            for (int i = 0; i < clients.length; i++)
            {
                clients[i].destroy();
            }
            server.destroy();
        }
    }

    /**
     * The number of closed connections in the log, once it has reached the number expected or
     * 5 seconds have passed: a reap closes the connection after the call that caused it.
     */
    private static int closed(File log, int expected) throws Exception
    {
        int n = RemoteCallTest.count(log, "has closed");
        for (int wait = 0; n < expected && wait < 50; wait++)
        {
            Thread.sleep(100);
            n = RemoteCallTest.count(log, "has closed");
        }
        return n;
    }
}
