package com.gallerel.corba.art.dii;

import com.gallerel.corba.TestLicence;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * DII: a client ORB calls, through a Request with an NVList, a dynamic servant in a server ORB
 * over 127.0.0.1.
 */
public class RequestTest
{
    private static ORB sm_server;
    private static ORB sm_client;
    /**
     * This is the client ORB's view of the server's Adder, rebuilt from its stringified reference.
     */
    private static org.omg.CORBA.Object sm_target;

    /** "add" returns a + b and gives their sum as text in an out argument. */
    static class Adder extends DynamicImplementation
    {
        public String[] _all_interfaces(POA poa, byte[] oid)
        {
            return new String[] { "IDL:test/Adder:1.0" };
        }

        public void invoke(ServerRequest request)
        {
            ORB orb = _orb();
            // The servant must describe every argument with its type before calling
            // request.arguments, which fills in the IN values. arguments is called even for a
            // refused operation, before set_exception.
            NVList args = orb.create_list(3);
            args.add(ARG_IN.value).value().type(orb.get_primitive_tc(TCKind.tk_long));
            args.add(ARG_IN.value).value().type(orb.get_primitive_tc(TCKind.tk_long));
            args.add(ARG_OUT.value).value().type(orb.get_primitive_tc(TCKind.tk_string));
            request.arguments(args);
            if (!"add".equals(request.operation()))
            {
                Any ex = orb.create_any();
                // Minor code 7 is what the client side checks for.
                org.omg.CORBA.BAD_OPERATIONHelper.insert(ex,
                    new BAD_OPERATION(request.operation(), 7, CompletionStatus.COMPLETED_NO));
                request.set_exception(ex);
                return;
            }
            try
            {
                // Items are read by position in the order they were added: a at 0, b at 1, the out
                // text at 2. Example: 40 + 2 gives 42 and "sum 42".
                int sum = args.item(0).value().extract_long() + args.item(1).value().extract_long();
                args.item(2).value().insert_string("sum " + sum);
                Any result = orb.create_any();
                result.insert_long(sum);
                request.set_result(result);
            }
            catch (org.omg.CORBA.Bounds ex)
            {
                throw new RuntimeException(ex);
            }
        }
    }

    @BeforeClass
    public static void boot() throws Exception
    {
        TestLicence.grant();
        sm_server = ORB.init(TestLicence.args("dii_server"), null);
        POA root = POAHelper.narrow(sm_server.resolve_initial_references("RootPOA"));
        // The POA manager must be active before the servant can be reached.
        root.the_POAManager().activate();
        org.omg.CORBA.Object ref = root.servant_to_reference(new Adder());
        sm_client = ORB.init(TestLicence.args("dii_client"), null);
        // The reference is stringified by the server ORB and read by the client ORB, so calls go
        // between two ORBs.
        sm_target = sm_client.string_to_object(sm_server.object_to_string(ref));
    }

    @AfterClass
    public static void destroy()
    {
        sm_client.destroy();
        sm_server.destroy();
    }

    @Test
    public void requestWithAnNVList() throws Exception
    {
        NVList args = sm_client.create_list(3);
        args.add_value("a", long_any(40), ARG_IN.value);
        args.add_value("b", long_any(2), ARG_IN.value);
        Any text = sm_client.create_any();
        // An out argument carries only its type, so the reply value can be decoded into it.
        text.type(sm_client.get_primitive_tc(TCKind.tk_string));
        args.add_value("text", text, ARG_OUT.value);
        Any result = sm_client.create_any();
        result.type(sm_client.get_primitive_tc(TCKind.tk_long));
        NamedValue nv = sm_client.create_named_value("result", result, 0);

        // There is no context; the result NamedValue fixes the return type as long.
        Request request = sm_target._create_request(null, "add", args, nv);
        request.invoke();
        assertNull(request.env().exception());
        assertEquals(42, request.return_value().extract_long());
        assertEquals("sum 42", request.arguments().item(2).value().extract_string());
    }

    @Test
    public void collocatedRequest() throws Exception
    {
        // Reading the reference back in the server ORB makes the call collocated with the servant.
        org.omg.CORBA.Object local = sm_server.string_to_object(sm_client.object_to_string(sm_target));
        Request request = local._request("add");
        request.add_in_arg().insert_long(5);
        request.add_in_arg().insert_long(6);
        Any text = request.add_out_arg();
        text.type(sm_server.get_primitive_tc(TCKind.tk_string));
        request.set_return_type(sm_server.get_primitive_tc(TCKind.tk_long));
        request.invoke();
        assertEquals(11, request.return_value().extract_long());
        assertEquals("sum 11", request.arguments().item(2).value().extract_string());
    }

    @Test
    public void aSystemExceptionOfTheServantIsThrown()
    {
        // The servant does not know "subtract" and answers with BAD_OPERATION, which invoke
        // rethrows on the client.
        Request request = sm_target._request("subtract");
        request.add_in_arg().insert_long(1);
        request.add_in_arg().insert_long(2);
        request.add_out_arg().type(sm_client.get_primitive_tc(TCKind.tk_string));
        request.set_return_type(sm_client.get_primitive_tc(TCKind.tk_long));
        try
        {
            request.invoke();
            fail("an unknown operation succeeded");
        }
        catch (BAD_OPERATION ex)
        {
            assertEquals(7, ex.minor);
        }
    }

    private static Any long_any(int value)
    {
        Any any = sm_client.create_any();
        any.insert_long(value);
        return any;
    }
}
