package com.gallerel.corba.app_services;

import com.gallerel.corba.IT_CFR.Binding;
import com.gallerel.corba.IT_CFR.Listener;
import com.gallerel.corba.IT_CFR.ListenerRegistration;
import com.gallerel.corba.IT_CFR.ListenerTargetRange;
import com.gallerel.corba.IT_CFR.Namespace;
import com.gallerel.corba.IT_CFR.NamespaceHelper;
import com.gallerel.corba.IT_CFR.NamespacePOA;
import com.gallerel.corba.TestLicence;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * A server ORB publishes a reference with the app_services publishers; a client ORB reads it
 * back as its user would and calls the object over 127.0.0.1.
 */
public class ObjectPublisherTest
{
    static ORB sm_server;
    static ORB sm_client;
    static org.omg.CORBA.Object sm_object;

    static class NamespaceServant extends NamespacePOA
    {
        public Any lookup(String[] name)
        {
            Any result = sm_server.create_any();
            result.insert_string("published " + name[0]);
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

    @BeforeClass
    public static void start() throws Exception
    {
        TestLicence.grant();
        sm_server = ORB.init(TestLicence.args("interceptors.publisher"), null);
        POA root = POAHelper.narrow(sm_server.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        sm_object = root.servant_to_reference(new NamespaceServant());
        sm_client = ORB.init(TestLicence.args("interceptors.reader"), null);
    }

    @AfterClass
    public static void stop()
    {
        sm_client.destroy();
        sm_server.destroy();
    }

    /**
     * Reads a "key = reference" entry as written by a publisher and calls the object.
     */
    private static String call(String entry, String key)
    {
        assertTrue(entry, entry.startsWith(key + " = IOR:"));
        String ior = entry.substring(key.length() + 3).trim();
        Namespace target = NamespaceHelper.narrow(sm_client.string_to_object(ior));
        return target.lookup(new String[] { key }).extract_string();
    }

    @Test
    public void fileObjectPublisherWritesTheReferenceToItsFile() throws Exception
    {
        File file = File.createTempFile("published", ".ref");
        file.deleteOnExit();
        new FileObjectPublisher(sm_server, file.getPath()).publish("first", sm_object);
        new FileObjectPublisher(sm_server, file.getPath()).publish("namespace", sm_object);

        // Each publish replaces the file's entry.
        String entry = new String(Files.readAllBytes(file.toPath()));
        assertEquals("published namespace", call(entry, "namespace"));
    }

    @Test
    public void fileObjectPublisherReportsAFileItCannotWrite() throws Exception
    {
        File dir = Files.createTempDirectory("published").toFile();
        dir.deleteOnExit();
        File missing = new File(dir, "missing");
        try
        {
            new FileObjectPublisher(sm_server, new File(missing, "object.ref").getPath())
                .publish("namespace", sm_object);
            fail("publish into a missing directory reported no failure");
        }
        catch (RuntimeException expected)
        {
        }
    }

    @Test
    public void defaultObjectPublisherPrintsTheReference()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try
        {
            new DefaultObjectPublisher(sm_server).publish("namespace", sm_object);
        }
        finally
        {
            System.setOut(stdout);
        }
        assertEquals("published namespace", call(out.toString(), "namespace"));
    }
}
