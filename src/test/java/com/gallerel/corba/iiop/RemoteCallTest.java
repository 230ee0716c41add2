package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_CFR.ErrorType;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.binding.IORProxy;
import com.gallerel.corba.example.ExampleServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * Job 1: a servant in one ORB is called from another ORB over IIOP on 127.0.0.1.
 */
public class RemoteCallTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void callsAServantOfAnotherOrbOverOneConnection() throws Exception
    {
        TestLicence.grant();
        File log = m_folder.newFile("server.log");
        // IT_IIOP=INFO_ALL logs each accepted connection to this file, which count() reads at the
        // end.
        ORB server = ORB.init(TestLicence.args("remote_server",
            "-ORBevent_log:filters", "IT_IIOP=INFO_ALL",
            "-ORBplugins:local_log_stream:filename", log.getPath()), null);
        ORB client = ORB.init(TestLicence.args("remote_client"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            String ior = server.object_to_string(root.servant_to_reference(new ExampleServer.Scope("one")));
            assertTrue(ior.startsWith("IOR:"));

            org.omg.CORBA.Object obj = client.string_to_object(ior);
            // The profile is read as the client sees it after string_to_object, not as the server
            // wrote it.
            Profile_1_0 profile = profile(obj);
            assertEquals("127.0.0.1", profile.host());
            assertTrue(profile.port() != 0);

            ConfigScope scope = ConfigScopeHelper.narrow(obj);
            // The holder starts true, so a false result shows the server set the out value rather
            // than leaving it.
            BooleanHolder relative = new BooleanHolder(true);
            assertEquals("x:a:b",
                scope.scope_lookup(new String[] {"a", "b"}, new String[] {"x"}, relative).extract_string());
            assertFalse(relative.value);
            try
            {
                // An empty name must raise CFRException with reason INVALID_NAME.
                scope.scope_lookup(new String[0], new String[0], relative);
                fail("no CFRException");
            }
            catch (CFRException ex)
            {
                assertEquals(ErrorType._INVALID_NAME, ex.reason.value());
            }

            // A second object of the same server is reached over the same connection.
            ConfigScope second = ConfigScopeHelper.narrow(client.string_to_object(
                server.object_to_string(root.servant_to_reference(new ExampleServer.Scope("two")))));
            assertEquals("two", second.name());
            assertEquals("one", scope.name());
            // Two objects have been called, yet only one connection was accepted: both calls share
            // it.
            assertEquals(1, count(log, "client connection accepted"));
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }

    /**
     * Assumes the first profile of the IOR is an IIOP Profile_1_0; any other kind throws
     * ClassCastException.
     */
    static Profile_1_0 profile(org.omg.CORBA.Object obj)
    {
        return (Profile_1_0)((IORProxy)((ObjectImpl)obj)._get_delegate()).get_ior().profiles()[0];
    }

    /**
     * Counts lines that contain the text, each line at most once. It rereads the whole file on
     * every call, so other tests can poll it.
     */
    static int count(File log, String text) throws Exception
    {
        int n = 0;
        for (String line : Files.readAllLines(log.toPath()))
        {
            if (line.contains(text))
            {
                n++;
            }
        }
        return n;
    }
}
