package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CFR.ConfigScopeHelper;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.IT_PortableServer.PERSISTENCE_MODE_POLICY_ID;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicyValue;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicyValueHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.binding.IORProxy;
import com.gallerel.corba.example.ExampleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * Job 2: corbaloc: and iioploc: URLs reach the object that an IOR names.
 */
public class URLTest
{
    /**
     * The ORBs and profiles are shared by all tests; they are created once before the class and
     * destroyed after it.
     */
    private static ORB sm_server;
    private static ORB sm_client;
    private static Profile_1_0 sm_transient;
    private static Profile_1_0 sm_persistent;

    @BeforeClass
    public static void start() throws Exception
    {
        TestLicence.grant();
        sm_server = ORB.init(TestLicence.args("url_server"), null);
        sm_client = ORB.init(TestLicence.args("url_client"), null);
        POA root = POAHelper.narrow(sm_server.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        sm_transient = profile(root.servant_to_reference(new ExampleServer.Scope("transient")));

        // A direct persistent POA with a user id gives an object key of ASCII bytes only, which
        // an iioploc URL can carry as it is.
        Any mode = sm_server.create_any();
        PersistenceModePolicyValueHelper.insert(mode, PersistenceModePolicyValue.DIRECT_PERSISTENCE);
        POA persistent = root.create_POA("url", root.the_POAManager(), new Policy[] {
            root.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
            root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
            sm_server.create_policy(PERSISTENCE_MODE_POLICY_ID.value, mode)});
        persistent.activate_object_with_id("obj".getBytes("US-ASCII"), new ExampleServer.Scope("persistent"));
        sm_persistent = profile(persistent.id_to_reference("obj".getBytes("US-ASCII")));
    }

    @AfterClass
    public static void stop()
    {
        sm_client.destroy();
        sm_server.destroy();
    }

    private static Profile_1_0 profile(org.omg.CORBA.Object ref)
    {
        // The reference goes through its string form, so the profile is the one a client decodes.
        org.omg.CORBA.Object obj = sm_client.string_to_object(sm_server.object_to_string(ref));
        return (Profile_1_0)((IORProxy)((ObjectImpl)obj)._get_delegate()).get_ior().profiles()[0];
    }

    private static String name(String url)
    {
        return ConfigScopeHelper.narrow(sm_client.string_to_object(url)).name();
    }

    private static String address(Profile_1_0 profile)
    {
        // The port is masked to read as unsigned, so ports above 32767 appear as the positive
        // number a URL needs.
        return "127.0.0.1:" + (profile.port() & 0xffff) + "/";
    }

    @Test
    public void corbalocReachesTheObjectByItsEscapedKey()
    {
        StringBuffer key = new StringBuffer();
        byte[] bytes = sm_transient.object_key();
        for (int i = 0; i < bytes.length; i++)
        {
            // Each byte is written as %xx. OR-ing with 0x100 forces three hex digits, and
            // substring(1) keeps a leading zero: 0x0a gives "10a" and then "0a", and -1 gives
            // 0x1ff and then "ff".
            key.append('%').append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
        }
        assertEquals("transient", name("corbaloc:iiop:" + address(sm_transient) + key));
        // An empty protocol in corbaloc means iiop, so this must reach the same object.
        assertEquals("transient", name("corbaloc::" + address(sm_transient) + key));
    }

    @Test
    public void iiopLocReachesTheObjectByItsKey() throws Exception
    {
        // The persistent key is ASCII only, so it goes into the URL unescaped.
        String key = new String(sm_persistent.object_key(), "US-ASCII");
        assertEquals("persistent", name("iioploc://" + address(sm_persistent) + key));
        // A "1.2@" version prefix is accepted; "2.0@" below must be rejected.
        assertEquals("persistent", name("iioploc://1.2@" + address(sm_persistent) + key));
    }

    @Test
    public void malformedUrlsGiveBadParam()
    {
        // In order: no protocol before the address, no key, no host, an unsupported version, no
        // scheme, and an unknown scheme.
        String[] urls = {
            "corbaloc:127.0.0.1/key",
            "iioploc://127.0.0.1:1234",
            "iioploc:///key",
            "iioploc://2.0@127.0.0.1:1234/key",
            "nourl",
            "nosuchscheme:key"};
        for (int i = 0; i < urls.length; i++)
        {
            try
            {
                sm_client.string_to_object(urls[i]);
                fail(urls[i] + " gave no BAD_PARAM");
            }
            catch (BAD_PARAM expected)
            {
            }
        }
    }
}
