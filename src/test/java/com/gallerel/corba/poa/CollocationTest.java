package com.gallerel.corba.poa;

import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.example.ExampleServer;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * Job 4: a call within the ORB of the servant takes the collocated path: it runs on the calling
 * thread, while a call from another ORB runs on a thread of the server's work queue.
 */
public class CollocationTest
{
    static class Recording extends ExampleServer.Scope
    {
        /**
         * Written on a server work-queue thread for the remote call and read on the test thread,
         * hence volatile.
         */
        volatile Thread m_thread;

        Recording()
        {
            super("recording");
        }

        public Any scope_lookup(String[] name, String[] path, BooleanHolder relative)
            throws com.gallerel.corba.IT_CFR.CFRException
        {
            // The thread that runs the servant tells the collocated path from the remote one.
            m_thread = Thread.currentThread();
            return super.scope_lookup(name, path, relative);
        }
    }

    @Test
    public void callInTheSameOrbIsCollocated() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("coloc_server"), null);
        ORB client = ORB.init(TestLicence.args("coloc_client"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            // Activated before any call so requests are not held by the POA manager.
            root.the_POAManager().activate();
            Recording servant = new Recording();
            String ior = server.object_to_string(root.servant_to_reference(servant));
            BooleanHolder relative = new BooleanHolder();

            // Narrowed through the servant's own ORB, so this call takes the collocated path.
            ConfigScope local = ConfigScopeHelper.narrow(server.string_to_object(ior));
            String local_result =
                local.scope_lookup(new String[] {"n"}, new String[] {"p"}, relative).extract_string();
            assertSame(Thread.currentThread(), servant.m_thread);

            ConfigScope remote = ConfigScopeHelper.narrow(client.string_to_object(ior));
            // Both paths must give the same result; only the thread that ran the servant differs.
            assertEquals(local_result,
                remote.scope_lookup(new String[] {"n"}, new String[] {"p"}, relative).extract_string());
            assertNotSame(Thread.currentThread(), servant.m_thread);
            assertEquals("p:n", local_result);
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }
}
