package com.gallerel.corba.ots_lite;

import com.gallerel.corba.TestLicence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.IMP_LIMIT;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.ResourceHelper;
import org.omg.CosTransactions.ResourcePOA;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.SynchronizationHelper;
import org.omg.CosTransactions.SynchronizationPOA;
import org.omg.CosTransactions.TransactionFactoryHelper;
import org.omg.CosTransactions.Vote;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import static org.junit.Assert.*;

/**
 * OTS Lite behind TransactionCurrent, in an ORB of the domain file's "ots" scope.
 */
public class OTSLiteTest
{
    static ORB sm_orb;
    static POA sm_root;
    static Current sm_current;
    static List<String> sm_log = Collections.synchronizedList(new ArrayList<String>());

    static class RecordingResource extends ResourcePOA
    {
        public Vote prepare() { sm_log.add("prepare"); return Vote.VoteCommit; }
        public void rollback() { sm_log.add("rollback"); }
        public void commit() { sm_log.add("commit"); }
        public void commit_one_phase() { sm_log.add("commit_one_phase"); }
        public void forget() { sm_log.add("forget"); }
    }

    static class RecordingSynchronization extends SynchronizationPOA
    {
        public void before_completion() { sm_log.add("before_completion"); }
        public void after_completion(Status s) { sm_log.add("after_completion:" + s.value()); }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        TestLicence.grant();
        sm_orb = ORB.init(TestLicence.args("ots.lite"), null);
        sm_root = POAHelper.narrow(sm_orb.resolve_initial_references("RootPOA"));
        sm_current = CurrentHelper.narrow(sm_orb.resolve_initial_references("TransactionCurrent"));
    }

    @AfterClass
    public static void stop()
    {
        sm_orb.shutdown(true);
        sm_orb.destroy();
    }

    private static Coordinator begin_with_participants() throws Exception
    {
        sm_log.clear();
        sm_current.begin();
        // The coordinator of the transaction just begun on this thread.
        Coordinator coord = sm_current.get_control().get_coordinator();
        // A synchronization and a resource together, so each log shows the order of both kinds of
        // callback.
        coord.register_synchronization(SynchronizationHelper.narrow(
            sm_root.servant_to_reference(new RecordingSynchronization())));
        coord.register_resource(ResourceHelper.narrow(
            sm_root.servant_to_reference(new RecordingResource())));
        return coord;
    }

    @Test
    public void commitAndRollbackDriveTheOnePhaseProtocol() throws Exception
    {
        assertNotNull(TransactionFactoryHelper.narrow(
            sm_orb.resolve_initial_references("TransactionFactory")));
        assertEquals(Status._StatusNoTransaction, sm_current.get_status().value());

        begin_with_participants();
        assertEquals(Status._StatusActive, sm_current.get_status().value());
        sm_current.commit(false);
        // before_completion precedes commit_one_phase, and after_completion receives the final
        // status.
        assertEquals("[before_completion, commit_one_phase, after_completion:"
                     + Status._StatusCommitted + "]", sm_log.toString());
        assertEquals(Status._StatusNoTransaction, sm_current.get_status().value());

        begin_with_participants();
        sm_current.rollback();
        // Rollback skips before_completion.
        assertEquals("[rollback, after_completion:" + Status._StatusRolledBack + "]",
                     sm_log.toString());
        assertEquals(Status._StatusNoTransaction, sm_current.get_status().value());
    }

    @Test
    public void transactionThatOutlivesItsTimeoutIsRolledBack() throws Exception
    {
        int timeout = sm_current.get_timeout();
        // The 1-second timeout applies to the transaction begun next; the finally restores the old
        // value even if begin fails, so later tests keep it.
        sm_current.set_timeout(1);
        try
        {
            begin_with_participants();
        }
        finally
        {
            sm_current.set_timeout(timeout);
        }
        // Polls up to 50 × 100 ms = 5 s for the timeout rollback, stopping early once it is
        // logged.
        for (int i = 0; i < 50 && !sm_log.contains("rollback"); i++)
        {
            Thread.sleep(100);
        }
        assertEquals("[rollback, after_completion:" + Status._StatusRolledBack + "]",
                     sm_log.toString());
        try
        {
            // The timed-out transaction stays this thread's current one until this commit reports
            // the rollback.
            sm_current.commit(false);
            fail("commit after the time-out");
        }
        catch (TRANSACTION_ROLLEDBACK expected)
        {
        }
        // The failed commit leaves the thread with no transaction.
        assertEquals(Status._StatusNoTransaction, sm_current.get_status().value());
    }

    @Test
    public void rollbackOnlyMakesCommitRollBack() throws Exception
    {
        begin_with_participants();
        sm_current.rollback_only();
        assertEquals(Status._StatusMarkedRollback, sm_current.get_status().value());
        try
        {
            sm_current.commit(false);
            fail("commit of a transaction marked rollback only");
        }
        catch (TRANSACTION_ROLLEDBACK expected)
        {
        }
        // Commit of a transaction marked rollback-only runs rollback, with no before_completion.
        assertEquals("[rollback, after_completion:" + Status._StatusRolledBack + "]",
                     sm_log.toString());
    }

    @Test
    public void oneResourceOnlyAndNoNesting() throws Exception
    {
        Coordinator coord = begin_with_participants();
        try
        {
            try
            {
                // begin_with_participants already registered one resource, so this second one
                // exceeds the limit.
                coord.register_resource(ResourceHelper.narrow(
                    sm_root.servant_to_reference(new RecordingResource())));
                fail("a second resource");
            }
            catch (IMP_LIMIT expected)
            {
            }
            try
            {
                sm_current.begin();
                fail("a nested begin");
            }
            catch (SubtransactionsUnavailable expected)
            {
            }
        }
        finally
        {
            // Rolled back in finally so the outer transaction does not outlive the test.
            sm_current.rollback();
        }
    }

    @Test
    public void failedInitialisationReportsItsOwnError()
    {
        // OTS Lite's init_complete finds no RootPOA; the shutdown that follows must not hide
        // that error.
        try
        {
            ORB.init(TestLicence.args("ots.broken", "-ORBinitial_references:RootPOA:plugin", "none"),
                     null);
            fail("an ORB without a RootPOA");
        }
        catch (INITIALIZE expected)
        {
        }
    }

    @Test
    public void suspendAndResume() throws Exception
    {
        begin_with_participants();
        String name = sm_current.get_transaction_name();
        // suspend detaches the transaction from the thread until resume reattaches the same one.
        org.omg.CosTransactions.Control control = sm_current.suspend();
        assertEquals(Status._StatusNoTransaction, sm_current.get_status().value());
        sm_current.resume(control);
        assertEquals(name, sm_current.get_transaction_name());
        sm_current.commit(false);
        // contains, not equality, because the log also holds the synchronization's calls.
        assertTrue(sm_log.contains("commit_one_phase"));
    }
}
