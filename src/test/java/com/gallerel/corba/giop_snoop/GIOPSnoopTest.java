package com.gallerel.corba.giop_snoop;

import com.gallerel.corba.IT_CFR.Binding;
import com.gallerel.corba.IT_CFR.Listener;
import com.gallerel.corba.IT_CFR.ListenerRegistration;
import com.gallerel.corba.IT_CFR.ListenerTargetRange;
import com.gallerel.corba.IT_CFR.Namespace;
import com.gallerel.corba.IT_CFR.NamespaceHelper;
import com.gallerel.corba.IT_CFR.NamespacePOA;
import com.gallerel.corba.TestLicence;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * giop_snoop in a client ORB (scope "interceptors.snoop" of the shipped domain file) writes the
 * GIOP messages of a remote call to the file that plugins:giop_snoop:filename names.
 */
public class GIOPSnoopTest
{
    static class NamespaceServant extends NamespacePOA
    {
        private ORB m_orb;

        NamespaceServant(ORB orb) { m_orb = orb; }

        public Any lookup(String[] name)
        {
            Any result = m_orb.create_any();
            result.insert_string("value of " + name[0]);
            return result;
        }

        public void unbind(String[] name) { }
        public Binding[] list_bindings() { return new Binding[0]; }
        public void rename(String[] old_name, String[] new_name) { }
        public void bind(String[] name, Any value) { }
        public void rebind(String[] name, Any value) { }
        public Namespace create_namespace(String[] name) { return null; }
        public void destroy_namespace(String[] name) { }
        public ListenerRegistration register_listener(String[] name, ListenerTargetRange range,
                                                      Listener cb) { return null; }
    }

    @Test
    public void remoteCallIsWrittenToTheSnoopFile() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("interceptors.snooped"), null);
        ORB client = ORB.init(TestLicence.args("interceptors.snoop"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            String ior = server.object_to_string(root.servant_to_reference(new NamespaceServant(server)));

            Namespace target = NamespaceHelper.narrow(client.string_to_object(ior));
            assertEquals("value of x", target.lookup(new String[] { "x" }).extract_string());
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
        String log = new String(Files.readAllBytes(new File("target/giop-snoop.log").toPath()));
        assertTrue(log, log.contains("[Request]"));
        assertTrue(log, log.contains("[Reply]"));
        // verbosity 4 decodes the request header, with its operation name
        assertTrue(log, log.contains("lookup"));
    }
}
