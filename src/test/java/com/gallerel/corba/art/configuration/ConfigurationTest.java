package com.gallerel.corba.art.configuration;

import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;

import static org.junit.Assert.*;

public class ConfigurationTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @BeforeClass
    public static void licence()
    {
        TestLicence.grant();
    }

    private static Configuration config(ORB orb) throws Exception
    {
        return ConfigurationHelper.narrow(orb.resolve_initial_references("IT_Configuration"));
    }

    private static int get_long(Configuration config, String name) throws TypeMismatch
    {
        IntHolder value = new IntHolder();
        assertTrue(name, config.get_long(name, value));
        return value.value;
    }

    @Test
    public void readsTheDomainFileByScope() throws Exception
    {
        ORB orb = ORB.init(TestLicence.args("local.config"), null);
        ORB single = ORB.init(TestLicence.args("local.single"), null);
        try
        {
            Configuration config = config(orb);
            StringHolder text = new StringHolder();
            assertTrue(config.get_string("plugins:poa:ClassName", text));
            assertEquals("com.gallerel.corba.poa.POAPlugIn", text.value);
            assertEquals(2, get_long(config, "thread_pool:initial_threads"));
            ConfigListHolder list = new ConfigListHolder();
            assertTrue(config.get_list("binding:client_binding_list", list));
            assertArrayEquals(new String[] { "POA_Coloc", "GIOP+IIOP" }, list.value);
            assertFalse(config.get_string("no:such:name", text));

            // The nested scope "local.single" overrides a value and falls back to "local".
            config = config(single);
            assertEquals(1, get_long(config, "thread_pool:initial_threads"));
            assertTrue(config.get_list("orb_plugins", list));
            assertArrayEquals(new String[] { "local_log_stream" }, list.value);
        }
        finally
        {
            orb.destroy();
            single.destroy();
        }
    }

    @Test
    public void anArgumentWinsOverTheFile() throws Exception
    {
        ORB orb = ORB.init(TestLicence.args("local.args", "-ORBthread_pool:initial_threads", "7"), null);
        try
        {
            assertEquals(7, get_long(config(orb), "thread_pool:initial_threads"));
        }
        finally
        {
            orb.destroy();
        }
    }

    @Test(timeout = 30000)
    public void aListThatRefersToItselfIsNotFound() throws Exception
    {
        ORB orb = ORB.init(TestLicence.args("local.cycle", "-ORBcycle:list", "%{cycle:list}"), null);
        try
        {
            assertFalse(config(orb).get_list("cycle:list", new ConfigListHolder()));
        }
        finally
        {
            orb.destroy();
        }
    }

    @Test
    public void includesAndComments() throws Exception
    {
        write("included.cfg", "# included\nlocal { thread_pool:initial_threads = 3; };\n");
        write("top.cfg", "include \"" + new File(TestLicence.DOMAINS_DIR, "default-domain.cfg")
              + "\";  # the shipped file\ninclude \"included.cfg\";\n");
        ORB orb = ORB.init(new String[] { "-ORBid", "local.include",
                                          "-ORBconfig_domains_dir", m_dir.getRoot().getPath(),
                                          "-ORBdomain_name", "top" }, null);
        try
        {
            assertEquals(3, get_long(config(orb), "thread_pool:initial_threads"));
        }
        finally
        {
            orb.destroy();
        }
    }

    @Test
    public void aMissingOrBrokenDomainFileIsRefused() throws Exception
    {
        try
        {
            ORB.init(TestLicence.args("local.missing", "-ORBdomain_name", "no-such-domain"), null);
            fail("booted without a domain file");
        }
        catch (INITIALIZE ex)
        {
            assertTrue(ex.getMessage(), ex.getMessage().startsWith(CoreExceptionMessages.CANT_OPEN_ORB_CONFIG_FILE_MSG));
            assertTrue(ex.getMessage(), ex.getMessage().contains("no-such-domain.cfg"));
        }
        write("broken.cfg", "orb_plugins = [\"local_log_stream\"]\nlocal { };\n");
        try
        {
            ORB.init(new String[] { "-ORBid", "local.broken",
                                    "-ORBconfig_domains_dir", m_dir.getRoot().getPath(),
                                    "-ORBdomain_name", "broken" }, null);
            fail("booted from a broken domain file");
        }
        catch (INITIALIZE ex)
        {
            assertTrue(ex.getMessage(), ex.getMessage().startsWith(CoreExceptionMessages.ERROR_PARSING_CONFIG_FILE_MSG));
            assertTrue(ex.getMessage(), ex.getMessage().contains("line 2"));
        }
    }

    @Test
    public void aBooleanIsNoLong() throws Exception
    {
        ORB orb = ORB.init(TestLicence.args("local.mismatch"), null);
        try
        {
            get_long(config(orb), "orb_management:retrieve_existing_orb");
            fail("a boolean was read as a long");
        }
        catch (TypeMismatch expected)
        {
        }
        finally
        {
            orb.destroy();
        }
        try
        {
            ORB.init(TestLicence.args("local.badlong", "-ORBthread_pool:initial_threads", "true"), null);
            fail("booted with a thread count that is no number");
        }
        catch (INITIALIZE ex)
        {
            assertEquals(CoreExceptionMessages.TYPE_MISMATCH_FOR_CONFIG_VAR_MSG + "thread_pool:initial_threads",
                         ex.getMessage());
        }
    }

    private void write(String name, String text) throws IOException
    {
        FileWriter out = new FileWriter(new File(m_dir.getRoot(), name));
        out.write(text);
        out.close();
    }
}
