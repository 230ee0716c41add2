package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT.SOCKET_CONNECT_FAILED;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TRANSIENT;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * Job 5: the errors a client gets from a deactivated object, a port with no server, and the two
 * replies to a LocateRequest.
 */
public class ErrorTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void deactivatedObjectAndDeadPortAndLocateRequests() throws Exception
    {
        TestLicence.grant();
        File log = m_folder.newFile("server.log");
        // IT_GIOP=INFO_ALL logs the LocateReply messages counted below.
        ORB server = ORB.init(TestLicence.args("error_server",
            "-ORBevent_log:filters", "IT_GIOP=INFO_ALL",
            "-ORBplugins:local_log_stream:filename", log.getPath()), null);
        // One connection attempt and one binding iteration, so that the dead port fails at once.
        ORB client = ORB.init(TestLicence.args("error_client",
            "-ORBpolicies:iiop:connection_attempts", "1",
            "-ORBpolicies:binding_establishment:max_binding_iterations", "1",
            "-ORBpolicies:giop:interop_policy:send_locate_request", "false"), null);
        // A LocateRequest is sent for the first binding over a connection, so each locate below
        // uses an ORB of its own.
        ORB locating = ORB.init(TestLicence.args("error_locating",
            "-ORBpolicies:giop:interop_policy:send_locate_request", "true"), null);
        ORB unknown = ORB.init(TestLicence.args("error_unknown",
            "-ORBpolicies:giop:interop_policy:send_locate_request", "true"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            org.omg.CORBA.Object ref = root.servant_to_reference(new ExampleServer.Scope("gone"));
            String ior = server.object_to_string(ref);
            // A first call succeeds, so the failure after deactivation comes from the deactivation
            // alone.
            assertEquals("gone", ConfigScopeHelper.narrow(client.string_to_object(ior)).name());

            // After deactivation the same reference must raise OBJECT_NOT_EXIST with COMPLETED_NO,
            // since no servant ran.
            root.deactivate_object(root.reference_to_id(ref));
            try
            {
                ConfigScopeHelper.narrow(client.string_to_object(ior)).name();
                fail("no OBJECT_NOT_EXIST");
            }
            catch (OBJECT_NOT_EXIST expected)
            {
                assertEquals(CompletionStatus.COMPLETED_NO, expected.completed);
            }

            // A port is bound and released so that no server listens on it.
            ServerSocket socket = new ServerSocket(0);
            int dead_port = socket.getLocalPort();
            socket.close();
            try
            {
                ConfigScopeHelper.narrow(
                    client.string_to_object("corbaloc:iiop:127.0.0.1:" + dead_port + "/key")).name();
                fail("no TRANSIENT");
            }
            catch (TRANSIENT expected)
            {
                // The minor code, not just the TRANSIENT type, tells a refused connection apart
                // from other transient failures.
                assertEquals(SOCKET_CONNECT_FAILED.value, expected.minor);
            }

            // The POA answers a LocateRequest for an object of its own with OBJECT_HERE; a key
            // that no POA serves gets UNKNOWN_OBJECT, which the client raises as OBJECT_NOT_EXIST.
            String known = server.object_to_string(
                root.servant_to_reference(new ExampleServer.Scope("known")));
            assertEquals("known", ConfigScopeHelper.narrow(locating.string_to_object(known)).name());
            // Locate status 1 is OBJECT_HERE in GIOP; exactly one is expected, from the locating
            // ORB's first binding.
            assertEquals(1, RemoteCallTest.count(log, "LocateReply with locate status '1'"));
            // The port is taken from a live object so that the unknown key reaches the same
            // server; the mask reads it as unsigned.
            int port = RemoteCallTest.profile(locating.string_to_object(known)).port() & 0xffff;
            try
            {
                ConfigScopeHelper.narrow(
                    unknown.string_to_object("corbaloc:iiop:127.0.0.1:" + port + "/nosuchkey")).name();
                fail("no OBJECT_NOT_EXIST");
            }
            catch (OBJECT_NOT_EXIST expected)
            {
                // Unlike the deactivated object above, this OBJECT_NOT_EXIST must report
                // COMPLETED_YES.
                assertEquals(CompletionStatus.COMPLETED_YES, expected.completed);
            }
            // Locate status 0 is UNKNOWN_OBJECT in GIOP; exactly one is expected, for "nosuchkey".
            assertEquals(1, RemoteCallTest.count(log, "LocateReply with locate status '0'"));
        }
        finally
        {
            // Every client ORB is destroyed before the server.
            unknown.destroy();
            locating.destroy();
            client.destroy();
            server.destroy();
        }
    }
}
