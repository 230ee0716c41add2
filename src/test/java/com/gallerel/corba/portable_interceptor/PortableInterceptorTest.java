package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_CFR.Binding;
import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_CFR.CompoundNameHelper;
import com.gallerel.corba.IT_CFR.ErrorType;
import com.gallerel.corba.IT_CFR.Listener;
import com.gallerel.corba.IT_CFR.ListenerRegistration;
import com.gallerel.corba.IT_CFR.ListenerTargetRange;
import com.gallerel.corba.IT_CFR.Namespace;
import com.gallerel.corba.IT_CFR.NamespaceHelper;
import com.gallerel.corba.IT_CFR.NamespacePOA;
import com.gallerel.corba.TestLicence;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.IOP.ServiceContext;
import org.omg.IOP.TaggedComponent;
import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.CurrentHelper;
import org.omg.PortableInterceptor.ForwardRequest;
import org.omg.PortableInterceptor.IORInfo;
import org.omg.PortableInterceptor.IORInterceptor;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ServerRequestInfo;
import org.omg.PortableInterceptor.ServerRequestInterceptor;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * Portable interceptors registered by an ORBInitializer, on a server ORB and a client ORB that
 * talk over 127.0.0.1 (scope "interceptors" of the shipped domain file). The interceptors write
 * what they see to one list.
 */
public class PortableInterceptorTest
{
    /**
     * The same ID is used by the client to send the slot value and by the server for its reply
     * context.
     */
    static final int CONTEXT_ID = 0x47410001;
    /**
     * establish_components puts this tag with COMPONENT_DATA into every reference the server ORB
     * makes.
     */
    static final int COMPONENT_TAG = 0x47410002;
    static final byte[] COMPONENT_DATA = { 7, 8, 9 };

    /**
     * Synchronized because interceptors add events on ORB threads while tests read the list.
     */
    static final List events = Collections.synchronizedList(new ArrayList());
    /**
     * Written by every ORB that runs Initializer; tests use it only through sm_client.
     */
    static int sm_slot;
    static byte[] sm_component;
    /**
     * Read and cleared by the next send_request, so only one call is forwarded.
     */
    static org.omg.CORBA.Object sm_forward_to;

    static Properties sm_props = new Properties();
    static ORB sm_server;
    static ORB sm_client;
    static Namespace sm_a;
    static Namespace sm_b;
    static Namespace sm_c;

    /**
     * Public because the ORB creates it by class name from the ORBInitializerClass property.
     */
    public static class Initializer extends LocalObject implements ORBInitializer
    {
        public void pre_init(ORBInitInfo info)
        {
            try
            {
                // A checked exception from registration becomes a RuntimeException and makes
                // ORB.init fail.
                sm_slot = info.allocate_slot_id();
                info.add_client_request_interceptor(new ClientSide());
                info.add_server_request_interceptor(new ServerSide());
                info.add_ior_interceptor(new IORSide());
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }
        }

        public void post_init(ORBInitInfo info)
        {
        }
    }

    static class ClientSide extends LocalObject implements ClientRequestInterceptor
    {
        /**
         * An empty name makes the interceptor anonymous, so every ORB may register one without a
         * DuplicateName.
         */
        public String name() { return ""; }
        public void destroy() { }

        public void send_request(ClientRequestInfo ri) throws ForwardRequest
        {
            events.add("send_request " + ri.operation());
            // reply_status is not available in send_request. If it were readable, the extra event
            // would break every expected list.
            expect_bad_inv_order(ri, "reply_status");
            try
            {
                // NO_RESOURCES means the request has no argument list, as with stub calls, so only
                // DII calls log "arguments".
                events.add("arguments " + ri.arguments().length);
            }
            catch (NO_RESOURCES ex)
            {
            }
            // Raises BAD_PARAM on a reference without the tag; every server reference carries it
            // from IORSide.
            sm_component = ri.get_effective_component(COMPONENT_TAG).component_data;
            Any slot = null;
            try
            {
                slot = ri.get_slot(sm_slot);
            }
            catch (org.omg.PortableInterceptor.InvalidSlot ex)
            {
                throw new RuntimeException(ex);
            }
            // The slot holds an empty Any unless a test put a string in it; only then is a context
            // sent.
            if (slot.type().kind().value() == org.omg.CORBA.TCKind._tk_string)
            {
                ServiceContext context =
                    new ServiceContext(CONTEXT_ID, slot.extract_string().getBytes());
                // With replace false, the second add of the same ID must raise BAD_INV_ORDER.
                ri.add_request_service_context(context, false);
                try
                {
                    ri.add_request_service_context(context, false);
                    events.add("duplicate context accepted");
                }
                catch (BAD_INV_ORDER ex)
                {
                }
            }
            // Cleared before throwing so the forwarded retry, which passes send_request again,
            // goes through.
            org.omg.CORBA.Object forward_to = sm_forward_to;
            sm_forward_to = null;
            if (forward_to != null)
            {
                throw new ForwardRequest(forward_to);
            }
        }

        public void send_poll(ClientRequestInfo ri) { }

        public void receive_reply(ClientRequestInfo ri)
        {
            events.add("receive_reply " + ri.operation() + " "
                       + new String(ri.get_reply_service_context(CONTEXT_ID).context_data));
            // received_exception may only be read in receive_exception.
            expect_bad_inv_order(ri, "received_exception");
        }

        public void receive_exception(ClientRequestInfo ri)
        {
            // The status is 1 for a system exception and 2 for a user exception, as the expected
            // lists show.
            events.add("receive_exception " + ri.received_exception_id() + " " + ri.reply_status());
        }

        public void receive_other(ClientRequestInfo ri)
        {
            events.add("receive_other " + ri.operation());
        }
    }

    static class ServerSide extends LocalObject implements ServerRequestInterceptor
    {
        public String name() { return ""; }
        public void destroy() { }

        public void receive_request_service_contexts(ServerRequestInfo ri)
        {
            // Stays empty when the client sent no context (BAD_PARAM), so the event is just the
            // operation name.
            String context = "";
            try
            {
                context = " " + new String(ri.get_request_service_context(CONTEXT_ID).context_data);
            }
            catch (org.omg.CORBA.BAD_PARAM ex)
            {
            }
            events.add("receive_request_service_contexts " + ri.operation() + context);
            // The arguments are not yet available at this point.
            expect_bad_inv_order(ri, "arguments");
        }

        public void receive_request(ServerRequestInfo ri)
        {
            events.add("receive_request " + ri.operation());
            if (ri.operation().equals("rebind"))
            {
                // Raising here stops the call before the servant runs. The client gets
                // NO_PERMISSION, and send_exception still runs.
                throw new NO_PERMISSION();
            }
        }

        public void send_reply(ServerRequestInfo ri)
        {
            // Status 0 for a normal reply.
            events.add("send_reply " + ri.reply_status());
            // "replied" is seven bytes, an odd length, which
            // replyContextOfOddLengthReachesAGiop11Client relies on.
            ri.add_reply_service_context(new ServiceContext(CONTEXT_ID, "replied".getBytes()), false);
        }

        public void send_exception(ServerRequestInfo ri)
        {
            events.add("send_exception " + ri.reply_status());
        }

        public void send_other(ServerRequestInfo ri)
        {
            events.add("send_other " + ri.reply_status());
        }
    }

    static class IORSide extends LocalObject implements IORInterceptor
    {
        public String name() { return ""; }
        public void destroy() { }

        public void establish_components(IORInfo info)
        {
            info.add_ior_component(new TaggedComponent(COMPONENT_TAG, COMPONENT_DATA));
        }
    }

    /**
     * Reads an attribute that the interception point does not allow; it must raise BAD_INV_ORDER.
     */
    static void expect_bad_inv_order(org.omg.PortableInterceptor.RequestInfo ri, String attribute)
    {
        try
        {
            // Any name other than these two is treated as received_exception, which needs a
            // ClientRequestInfo.
            if (attribute.equals("reply_status"))
                ri.reply_status();
            else if (attribute.equals("arguments"))
                ri.arguments();
            else
                ((ClientRequestInfo)ri).received_exception();
            // Logged only when the read did not throw; no expected list contains it.
            events.add(attribute + " readable");
        }
        catch (BAD_INV_ORDER ex)
        {
        }
    }

    static class NamespaceServant extends NamespacePOA
    {
        private String m_name;

        NamespaceServant(String name) { m_name = name; }

        public Any lookup(String[] name)
        {
            Any result = sm_server.create_any();
            // For servant A and the name {"x"} this gives "A:x". Only the first name component is
            // used.
            result.insert_string(m_name + ":" + name[0]);
            return result;
        }

        public void unbind(String[] name) throws CFRException
        {
            throw new CFRException(ErrorType.INVALID_NAME);
        }

        public Binding[] list_bindings()
        {
            // A system exception from the servant itself, for
            // systemExceptionReachesReceiveExceptionOnce.
            throw new NO_PERMISSION();
        }

        public void rebind(String[] name, Any value)
        {
            events.add("servant rebind");
        }

        public void rename(String[] old_name, String[] new_name) { }
        public void bind(String[] name, Any value) { }
        public Namespace create_namespace(String[] name) { return null; }
        public void destroy_namespace(String[] name) { }
        public ListenerRegistration register_listener(String[] name, ListenerTargetRange range,
                                                      Listener cb) { return null; }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        TestLicence.grant();
        Properties props = sm_props;
        // The ORB runs the initializer whose class name follows this prefix. The value is not
        // used.
        props.put("org.omg.PortableInterceptor.ORBInitializerClass." + Initializer.class.getName(), "");
        // Both ORBs get the same properties, so both get all three interceptors, and both sides
        // log to one list.
        sm_server = ORB.init(TestLicence.args("interceptors.server"), props);
        POA root = POAHelper.narrow(sm_server.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        String a = sm_server.object_to_string(root.servant_to_reference(new NamespaceServant("A")));
        String b = sm_server.object_to_string(root.servant_to_reference(new NamespaceServant("B")));
        String c = sm_server.object_to_string(root.servant_to_reference(new NamespaceServant("C")));

        sm_client = ORB.init(TestLicence.args("interceptors.client"), props);
        sm_a = NamespaceHelper.narrow(sm_client.string_to_object(a));
        sm_b = NamespaceHelper.narrow(sm_client.string_to_object(b));
        sm_c = NamespaceHelper.narrow(sm_client.string_to_object(c));
    }

    @AfterClass
    public static void stop()
    {
        sm_client.destroy();
        sm_server.destroy();
    }

    @Before
    public void clear()
    {
        // events is static, so it is emptied before each test for the expected lists to start
        // clean.
        events.clear();
    }

    @Test
    public void registrationsAreLoggedToTheLocalLogStream() throws Exception
    {
        File file = new File("target/interceptors-event-log.txt");
        // Deleted first so the assertions see only what this ORB writes.
        file.delete();
        ORB orb = ORB.init(TestLicence.args("interceptors.logged"), sm_props);
        orb.destroy();
        String log = new String(Files.readAllBytes(file.toPath()));
        assertTrue(log, log.contains("client interceptor registered"));
        assertTrue(log, log.contains("server interceptor registered"));
        assertTrue(log, log.contains("IOR interceptor registered"));
    }

    @Test
    public void replyAndUserExceptionPassTheInterceptionPoints() throws Exception
    {
        assertEquals("A:x", sm_a.lookup(new String[] { "x" }).extract_string());
        try
        {
            sm_a.unbind(new String[] { "x" });
            fail();
        }
        catch (CFRException expected)
        {
        }
        // Each call shows client send, server contexts, server receive, then the server reply and
        // the client receive. The unbind call ends with status 2, a user exception, at both ends.
        assertEquals(Arrays.asList(new String[] {
            "send_request lookup", "receive_request_service_contexts lookup",
            "receive_request lookup", "send_reply 0", "receive_reply lookup replied",
            "send_request unbind", "receive_request_service_contexts unbind",
            "receive_request unbind", "send_exception 2",
            "receive_exception IDL:IT_CFR/CFRException:1.0 2" }), events);
    }

    @Test
    public void collocatedCallPassesTheInterceptionPoints()
    {
        // The server ORB calls its own object, through the POA_Coloc binding.
        Namespace local =
            NamespaceHelper.narrow(sm_server.string_to_object(sm_client.object_to_string(sm_a)));
        // Client and server points both run in sm_server, yet give the same sequence as a remote
        // call.
        assertEquals("A:y", local.lookup(new String[] { "y" }).extract_string());
        assertEquals(Arrays.asList(new String[] {
            "send_request lookup", "receive_request_service_contexts lookup",
            "receive_request lookup", "send_reply 0", "receive_reply lookup replied" }), events);
    }

    @Test
    public void diiRequestGivesItsArgumentsToTheInterceptors()
    {
        org.omg.CORBA.Request request = sm_a._request("lookup");
        // One in argument, so send_request logs "arguments 1".
        CompoundNameHelper.insert(request.add_in_arg(), new String[] { "x" });
        // tk_any matches lookup's Any result.
        request.set_return_type(sm_client.get_primitive_tc(TCKind.tk_any));
        request.invoke();
        // Only a DII request has an argument list; the stubs' stream requests give none.
        assertEquals(Arrays.asList(new String[] {
            "send_request lookup", "arguments 1", "receive_request_service_contexts lookup",
            "receive_request lookup", "send_reply 0", "receive_reply lookup replied" }), events);
    }

    @Test
    public void slotValueTravelsInAServiceContext() throws Exception
    {
        org.omg.PortableInterceptor.Current current =
            CurrentHelper.narrow(sm_client.resolve_initial_references("PICurrent"));
        Any value = sm_client.create_any();
        value.insert_string("from the client thread");
        current.set_slot(sm_slot, value);
        try
        {
            sm_a.lookup(new String[] { "x" });
        }
        finally
        {
            // Reset to an empty Any so that later calls on this thread send no context.
            current.set_slot(sm_slot, sm_client.create_any());
        }
        // Index 1 is the server's first event, which carries the slot value.
        assertEquals("receive_request_service_contexts lookup from the client thread", events.get(1));
        // The second add of the context must have been refused.
        assertFalse(events.contains("duplicate context accepted"));
    }

    @Test
    public void iorInterceptorComponentIsInTheReference()
    {
        sm_b.lookup(new String[] { "x" });
        // sm_component was read by the client interceptor from B's reference.
        assertArrayEquals(COMPONENT_DATA, sm_component);
    }

    @Test
    public void forwardRequestFromSendRequestReachesTheOtherObject()
    {
        // C is called only here, since its binding keeps the forward.
        sm_forward_to = sm_b;
        // send_request appears twice: the first call is forwarded before it is sent, and the retry
        // goes to B, which answers "B:x".
        assertEquals("B:x", sm_c.lookup(new String[] { "x" }).extract_string());
        assertEquals(Arrays.asList(new String[] {
            "send_request lookup", "send_request lookup",
            "receive_request_service_contexts lookup", "receive_request lookup",
            "send_reply 0", "receive_reply lookup replied" }), events);
    }

    @Test
    public void systemExceptionReachesReceiveExceptionOnce()
    {
        try
        {
            sm_a.list_bindings();
            fail();
        }
        catch (NO_PERMISSION expected)
        {
        }
        // The exception is seen once on each side, with status 1, a system exception.
        assertEquals(Arrays.asList(new String[] {
            "send_request list_bindings", "receive_request_service_contexts list_bindings",
            "receive_request list_bindings", "send_exception 1",
            "receive_exception IDL:omg.org/CORBA/NO_PERMISSION:1.0 1" }), events);
    }

    @Test
    public void exceptionFromReceiveRequestStopsTheServant() throws Exception
    {
        try
        {
            sm_a.rebind(new String[] { "x" }, sm_client.create_any());
            fail();
        }
        catch (NO_PERMISSION expected)
        {
        }
        // The servant's rebind never ran.
        assertFalse(events.contains("servant rebind"));
        // Index 3 follows send_request, receive_request_service_contexts and receive_request.
        assertEquals("send_exception 1", events.get(3));
    }

    @Test
    public void replyContextOfOddLengthReachesAGiop11Client() throws Exception
    {
        // The server's reply service context "replied" is 7 bytes long, so with GIOP 1.1 the
        // request id after it lies behind CDR padding.
        ORB client = ORB.init(TestLicence.args("interceptors.giop11",
            "-ORBpolicies:iiop:client_version_policy", "1.1",
            "-ORBpolicies:relative_roundtrip_timeout", "10000"), sm_props);
        try
        {
            // The string comes from sm_client, but it names object A on the server.
            Namespace a = NamespaceHelper.narrow(client.string_to_object(sm_client.object_to_string(sm_a)));
            assertEquals("A:x", a.lookup(new String[] { "x" }).extract_string());
            assertTrue(events.toString(), events.contains("receive_reply lookup replied"));
        }
        finally
        {
            client.destroy();
        }
    }
}
