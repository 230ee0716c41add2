package com.gallerel.corba.poa;

import com.gallerel.corba.TestLicence;

import org.junit.Test;
import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_INOUT;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * Job 3: a DII Request with in, out and inout arguments sent over IIOP to a servant written
 * with DynamicImplementation.
 */
public class DynamicCallTest
{
    /** Serves add(in long a, out long twice, inout long b): returns a + b, sets twice = 2a, b + 1. */
    static class Adder extends DynamicImplementation
    {
        public String[] _all_interfaces(POA poa, byte[] oid)
        {
            return new String[] {"IDL:gallerel.com/Test/Adder:1.0"};
        }

        public void invoke(ServerRequest request)
        {
            ORB orb = _orb();
            // The list gives add's argument modes and types in declaration order.
            // request.arguments needs it to unmarshal the incoming values into these Anys.
            NVList args = orb.create_list(3);
            args.add(ARG_IN.value).value().type(orb.get_primitive_tc(TCKind.tk_long));
            args.add(ARG_OUT.value).value().type(orb.get_primitive_tc(TCKind.tk_long));
            args.add(ARG_INOUT.value).value().type(orb.get_primitive_tc(TCKind.tk_long));
            request.arguments(args);
            try
            {
                // Item 1 is the out argument and brings no value from the client, so only items 0
                // and 2 are read. Indexes 0 to 2 of a three-item list never raise Bounds.
                int a = args.item(0).value().extract_long();
                int b = args.item(2).value().extract_long();
                args.item(1).value().insert_long(2 * a);
                args.item(2).value().insert_long(b + 1);
                Any result = orb.create_any();
                // With the client's 5 and 7, the result is 12, twice is 10 and b comes back as 8.
                result.insert_long(a + b);
                request.set_result(result);
            }
            catch (org.omg.CORBA.Bounds ex)
            {
                throw new RuntimeException(ex);
            }
        }
    }

    @Test
    public void diiRequestReachesADynamicServant() throws Exception
    {
        TestLicence.grant();
        ORB server = ORB.init(TestLicence.args("dsi_server"), null);
        ORB client = ORB.init(TestLicence.args("dsi_client"), null);
        try
        {
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            root.the_POAManager().activate();
            org.omg.CORBA.Object adder = client.string_to_object(
                server.object_to_string(root.servant_to_reference(new Adder())));

            Request request = adder._request("add");
            request.add_in_arg().insert_long(5);
            request.add_out_arg().type(client.get_primitive_tc(TCKind.tk_long));
            request.add_inout_arg().insert_long(7);
            // Without a return type set before invoke, the reply's result could not be extracted
            // as a long.
            request.set_return_type(client.get_primitive_tc(TCKind.tk_long));
            request.invoke();
            // A servant failure arrives in the environment, not as a thrown exception, so it is
            // checked before the values.
            assertNull(request.env().exception());
            assertEquals(12, request.return_value().extract_long());
            // Arguments keep the order they were added in: item 1 is twice, 2 × 5 = 10, and item 2
            // is b, 7 + 1 = 8.
            assertEquals(10, request.arguments().item(1).value().extract_long());
            assertEquals(8, request.arguments().item(2).value().extract_long());
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }
}
