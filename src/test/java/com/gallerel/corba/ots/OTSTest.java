package com.gallerel.corba.ots;

import com.gallerel.corba.TestLicence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.TRANSACTION_REQUIRED;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.ResourceHelper;
import org.omg.CosTransactions.ResourcePOA;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.Synchronization;
import org.omg.CosTransactions.SynchronizationHelper;
import org.omg.CosTransactions.SynchronizationPOA;
import org.omg.CosTransactions.Vote;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * A transaction that travels with a call from a client ORB to a server ORB over 127.0.0.1, and
 * the transaction policy (type 36) of the server's POAs.
 */
public class OTSTest
{
    static ORB sm_server;
    static ORB sm_client;
    static Current sm_current;
    /**
     * Servants add entries on ORB threads while the test thread reads them, hence the synchronized
     * list.
     */
    static List<String> sm_log = Collections.synchronizedList(new ArrayList<String>());

    static class RecordingResource extends ResourcePOA
    {
        public Vote prepare() { sm_log.add("prepare"); return Vote.VoteCommit; }
        public void rollback() { sm_log.add("rollback"); }
        public void commit() { sm_log.add("commit"); }
        public void commit_one_phase() { sm_log.add("commit_one_phase"); }
        public void forget() { sm_log.add("forget"); }
    }

    /**
     * A transactional object: its one operation (before_completion of the IDL it borrows)
     * registers the server's resource in the transaction the server's Current sees, if any.
     */
    static class TransactionalObject extends SynchronizationPOA
    {
        ORB m_orb;
        Resource m_resource;

        public void before_completion()
        {
            try
            {
                Current current = CurrentHelper.narrow(
                    m_orb.resolve_initial_references("TransactionCurrent"));
                // Logged before the check, so a call with no transaction still logs "server "
                // followed by an empty name, as policyErrors expects.
                sm_log.add("server " + current.get_transaction_name());
                if (current.get_control() != null)
                {
                    // Only a call that carries a transaction enlists the resource, which then
                    // takes part in the client's commit or rollback.
                    current.get_control().get_coordinator().register_resource(m_resource);
                }
            }
            catch (Exception ex)
            {
                // before_completion declares no checked exceptions, so any failure reaches the
                // client as INTERNAL.
                throw new INTERNAL(ex.toString());
            }
        }

        public void after_completion(Status s)
        {
        }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        TestLicence.grant();
        sm_server = ORB.init(TestLicence.args("ots.server"), null);
        sm_client = ORB.init(TestLicence.args("ots.client"), null);
        sm_current = CurrentHelper.narrow(
            sm_client.resolve_initial_references("TransactionCurrent"));
    }

    @AfterClass
    public static void stop()
    {
        // shutdown(true) waits for requests in progress before destroy.
        sm_client.shutdown(true);
        sm_client.destroy();
        sm_server.shutdown(true);
        sm_server.destroy();
    }

    private static Policy transaction_policy(ORB orb, Any value) throws PolicyError
    {
        return orb.create_policy(36, value);
    }

    private static Any ushort(short value)
    {
        Any any = sm_server.create_any();
        any.insert_ushort(value);
        return any;
    }

    /**
     * The client's reference to a transactional object in a new server POA with the given
     * transaction policy value.
     */
    private static Synchronization transactional_object(String poa_name, short tpv)
        throws Exception
    {
        return transactional_object(sm_server, poa_name, tpv);
    }

    private static Synchronization transactional_object(ORB server, String poa_name, short tpv)
        throws Exception
    {
        POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
        // Each call adds a child of the root POA; names must differ within one ORB, or create_POA
        // throws AdapterAlreadyExists.
        POA poa = root.create_POA(poa_name, root.the_POAManager(),
                                  new Policy[] { transaction_policy(server, ushort(tpv)) });
        TransactionalObject servant = new TransactionalObject();
        servant.m_orb = server;
        // The resource lives in the root POA, without the transaction policy set on the child POA.
        servant.m_resource = ResourceHelper.narrow(
            root.servant_to_reference(new RecordingResource()));
        String ior = server.object_to_string(poa.id_to_reference(poa.activate_object(servant)));
        // The child shares the root's manager, so this activates both; calling it again for a
        // later POA is allowed.
        root.the_POAManager().activate();
        // Narrowed through the client ORB, so calls leave it and carry the client's transaction
        // context.
        return SynchronizationHelper.narrow(sm_client.string_to_object(ior));
    }

    @Test
    public void transactionTravelsWithTheCall() throws Exception
    {
        // 2: Requires_shared
        Synchronization target = transactional_object("requires", (short) 2);

        sm_log.clear();
        sm_current.begin();
        String name = sm_current.get_transaction_name();
        target.before_completion();
        assertEquals("[server " + name + "]", sm_log.toString());
        sm_current.commit(false);
        // One resource was registered, so commit uses the one-phase protocol and prepare is never
        // called.
        assertEquals("[server " + name + ", commit_one_phase]", sm_log.toString());

        sm_log.clear();
        sm_current.begin();
        name = sm_current.get_transaction_name();
        target.before_completion();
        sm_current.rollback();
        assertEquals("[server " + name + ", rollback]", sm_log.toString());
        // After rollback the client thread has no transaction left.
        assertEquals(Status._StatusNoTransaction, sm_current.get_status().value());
    }

    @Test
    public void standardInterpositionRecreatesTheTransaction() throws Exception
    {
        // The server's own TransactionFactory recreates the imported transaction, and registers
        // an interposed resource with the client's coordinator.
        ORB server = ORB.init(TestLicence.args("ots.standard",
                                               "-ORBplugins:ots:interposition_style", "standard"),
                              null);
        try
        {
            Synchronization target = transactional_object(server, "requires", (short) 2);
            sm_log.clear();
            sm_current.begin();
            String name = sm_current.get_transaction_name();
            target.before_completion();
            sm_current.commit(false);
            // The server logs the client's transaction name even after recreating the transaction
            // through its own factory.
            assertEquals("[server " + name + ", commit_one_phase]", sm_log.toString());
        }
        finally
        {
            // The extra ORB is shut down in finally so its threads do not outlive the test.
            server.shutdown(true);
            server.destroy();
        }
    }

    @Test
    public void jitTransactionOfAnInterceptorCurrent() throws Exception
    {
        // With jit_transactions the coordinator is made when first needed, on the thread
        // context of the Current that asks.
        ORB orb = ORB.init(TestLicence.args("ots.jit", "-ORBplugins:ots:jit_transactions", "true"),
                           null);
        try
        {
            // A Current bound to a new thread context, not the Current of the calling thread.
            Current current = com.gallerel.corba.IT_CosTransactions.CurrentHelper.narrow(
                orb.resolve_initial_references("TransactionCurrent"))
                .interceptor_transaction_current(
                    new com.gallerel.corba.art.binding.ThreadContextImpl(orb, false));
            current.begin();
            assertNotNull(current.get_control());
            assertTrue(current.get_transaction_name().length() > 0);
            current.rollback();
            assertEquals(Status._StatusNoTransaction, current.get_status().value());
        }
        finally
        {
            orb.shutdown(true);
            orb.destroy();
        }
    }

    @Test
    public void automaticPolicyCommitsInTheReply() throws Exception
    {
        // 7: Automatic_shared - without a client transaction the server begins one and
        // commits it before its reply goes out.
        Synchronization target = transactional_object("automatic", (short) 7);
        sm_log.clear();
        target.before_completion();
        // Two entries: the server's line, whose name the server chose, then commit_one_phase; only
        // the second is checked exactly.
        assertEquals(2, sm_log.size());
        assertEquals("commit_one_phase", sm_log.get(1));
    }

    @Test
    public void policyErrors() throws Exception
    {
        try
        {
            // Runs before any begin, so the client has no transaction to commit.
            sm_current.commit(false);
            fail("commit with no transaction");
        }
        catch (NoTransaction expected)
        {
        }

        try
        {
            // A new POA name, because "requires" already exists in sm_server.
            transactional_object("requires_without", (short) 2).before_completion();
            fail("a call without a transaction to a POA that requires one");
        }
        catch (TRANSACTION_REQUIRED expected)
        {
        }

        // 1: Allows_none
        Synchronization target = transactional_object("allows_none", (short) 1);
        sm_log.clear();
        target.before_completion();
        // No transaction came with the call, so the name is empty and no resource was registered.
        assertEquals("[server ]", sm_log.toString());
        sm_current.begin();
        try
        {
            target.before_completion();
            fail("a call with a transaction to a POA that allows none");
        }
        catch (INVALID_TRANSACTION expected)
        {
        }
        finally
        {
            // Rolled back in finally so the client thread carries no transaction into other tests.
            sm_current.rollback();
        }
    }

    @Test
    public void policyFactoryRefusesBadValues()
    {
        Any text = sm_server.create_any();
        text.insert_string("requires");
        try
        {
            // A string where an unsigned short is expected.
            transaction_policy(sm_server, text);
            fail("a transaction policy from a string");
        }
        catch (PolicyError expected)
        {
            assertEquals(2, expected.reason); // BAD_POLICY_TYPE
        }
        try
        {
            transaction_policy(sm_server, ushort((short) 9));
            fail("transaction policy value 9");
        }
        catch (PolicyError expected)
        {
            assertEquals(3, expected.reason); // BAD_POLICY_VALUE
        }
    }
}
