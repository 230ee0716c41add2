package com.gallerel.corba.giop;

import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import org.junit.Test;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * The client's policies:iiop:client_version_policy caps the GIOP version of its messages; the
 * GIOP 1.0 and 1.1 request writers and reply processors carry a call and a user exception as 1.2
 * does.
 */
public class GIOPVersionTest
{
    @Test
    public void callsWithGiop10And11() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("version_server"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            String ior = server.object_to_string(root.servant_to_reference(new ExampleServer.Scope("v")));
            // The version is an ORB init argument, so each version gets a client ORB of its own
            // with a distinct id.
            String[] versions = {"1.0", "1.1"};
            for (int i = 0; i < versions.length; i++)
            {
                ORB client = ORB.init(TestLicence.args("version_client_" + i,
                    "-ORBpolicies:iiop:client_version_policy", versions[i]), null);
                try
                {
                    ConfigScope scope = ConfigScopeHelper.narrow(client.string_to_object(ior));
                    BooleanHolder relative = new BooleanHolder();
                    // Looking up ["n"] in scope ["p"] gives "p:n"; this checks that a request and
                    // its reply survive the older GIOP writers.
                    assertEquals("p:n", scope.scope_lookup(
                        new String[] {"n"}, new String[] {"p"}, relative).extract_string());
                    try
                    {
                        // An empty name raises CFRException, which exercises the user exception
                        // path of each older reply processor.
                        scope.scope_lookup(new String[0], new String[0], relative);
                        fail("no CFRException");
                    }
                    catch (CFRException expected)
                    {
                    }
                }
                finally
                {
                    client.destroy();
                }
            }
        }
        finally
        {
            server.destroy();
        }
    }
}
