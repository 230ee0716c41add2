package com.gallerel.transaction.manager;

import com.gallerel.transaction.JTATestEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.InitialContext;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The TransactionManager that JTATransactionManagerFactory hands out through JNDI from an ORB
 * with jta_manager in its plug-ins: XA resources and synchronizations enlisted in its
 * transactions are driven by OTS Lite through the plug-in's Resource and Synchronization
 * servants.
 */
public class JTATransactionManagerTest
{
    static JTATestEnvironment sm_env;
    static TransactionManager sm_tm;
    /**
     * Synchronized because callbacks can arrive on ORB threads rather than the test's thread.
     */
    static List<String> sm_log = Collections.synchronizedList(new ArrayList<String>());

    static class RecordingXAResource implements XAResource
    {
        /**
         * When nonzero, commit logs and then throws XAException with this code.
         */
        int m_xa_error;

        public void start(Xid xid, int flags) { sm_log.add("start:" + flags); }
        public void end(Xid xid, int flags) { sm_log.add("end:" + flags); }
        public int prepare(Xid xid) { sm_log.add("prepare"); return XA_OK; }
        public void commit(Xid xid, boolean one_phase) throws XAException
        {
            sm_log.add("commit:" + one_phase);
            if (m_xa_error != 0) throw new XAException(m_xa_error);
        }
        public void rollback(Xid xid) { sm_log.add("rollback"); }
        public void forget(Xid xid) { sm_log.add("forget"); }
        public Xid[] recover(int flag) { return new Xid[0]; }
        /**
         * Only the same instance counts as the same resource manager. A second instance is another
         * one, and re-enlisting the same one joins its branch.
         */
        public boolean isSameRM(XAResource other) { return other == this; }
        public int getTransactionTimeout() { return 0; }
        public boolean setTransactionTimeout(int seconds) { return false; }
    }

    static class RecordingSynchronization implements Synchronization
    {
        public void beforeCompletion() { sm_log.add("beforeCompletion"); }
        public void afterCompletion(int status) { sm_log.add("afterCompletion:" + status); }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        sm_env = new JTATestEnvironment("jta.manager");
        sm_tm = (TransactionManager)new InitialContext().lookup("TransactionManager");
    }

    @AfterClass
    public static void stop()
    {
        sm_env.stop();
    }

    @Test
    public void enlistedResourceAndSynchronizationFollowTheOutcome() throws Exception
    {
        assertTrue(sm_tm instanceof JTATransactionManagerImpl);
        // The log is static and shared, so each test clears it first.
        sm_log.clear();
        sm_tm.begin();
        assertEquals(Status.STATUS_ACTIVE, sm_tm.getStatus());
        Transaction tx = sm_tm.getTransaction();
        assertSame(tx, sm_tm.getTransaction());
        assertTrue(tx.enlistResource(new RecordingXAResource()));
        tx.registerSynchronization(new RecordingSynchronization());
        sm_tm.commit();
        // A single resource commits in one phase (commit:true) with no prepare. beforeCompletion
        // comes before it, and afterCompletion comes after it with the final status.
        assertEquals("[start:0, beforeCompletion, commit:true, afterCompletion:"
                     + Status.STATUS_COMMITTED + "]", sm_log.toString());
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_tm.getStatus());
        assertNull(sm_tm.getTransaction());

        sm_log.clear();
        sm_tm.begin();
        tx = sm_tm.getTransaction();
        tx.enlistResource(new RecordingXAResource());
        tx.registerSynchronization(new RecordingSynchronization());
        sm_tm.rollback();
        // Rollback calls no beforeCompletion.
        assertEquals("[start:0, rollback, afterCompletion:" + Status.STATUS_ROLLEDBACK + "]",
                     sm_log.toString());
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_tm.getStatus());
    }

    @Test
    public void rollbackOnlyRefusesEnlistingAndMakesCommitRollBack() throws Exception
    {
        sm_log.clear();
        sm_tm.begin();
        Transaction tx = sm_tm.getTransaction();
        tx.enlistResource(new RecordingXAResource());
        // From here on, enlisting throws IllegalStateException, and commit rolls back and throws
        // RollbackException.
        sm_tm.setRollbackOnly();
        assertEquals(Status.STATUS_MARKED_ROLLBACK, tx.getStatus());
        try
        {
            tx.enlistResource(new RecordingXAResource());
            fail("enlisting in a transaction marked rollback-only");
        }
        catch (IllegalStateException expected)
        {
        }
        try
        {
            sm_tm.commit();
            fail("commit of a transaction marked rollback-only");
        }
        catch (RollbackException expected)
        {
        }
        // Only the first resource was started. The refused one left no entry.
        assertEquals("[start:0, rollback]", sm_log.toString());
        try
        {
            // The failed commit still ended the transaction, so there is none left to commit.
            sm_tm.commit();
            fail("commit without a transaction");
        }
        catch (IllegalStateException expected)
        {
        }
    }

    @Test
    public void suspendEndsTheBranchesAndResumeStartsThemAgain() throws Exception
    {
        sm_log.clear();
        sm_tm.begin();
        RecordingXAResource resource = new RecordingXAResource();
        sm_tm.getTransaction().enlistResource(resource);
        // A second enlistment of the same resource manager joins its branch.
        sm_tm.getTransaction().enlistResource(resource);
        Transaction tx = sm_tm.suspend();
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_tm.getStatus());
        assertEquals(Status.STATUS_ACTIVE, tx.getStatus());
        sm_tm.resume(tx);
        assertSame(tx, sm_tm.getTransaction());
        sm_tm.commit();
        // Flags in order: 0, then TMJOIN for the second enlistment, TMSUSPEND on suspend, TMRESUME
        // on resume. No end call comes before the one-phase commit.
        assertEquals("[start:0, start:" + XAResource.TMJOIN + ", end:" + XAResource.TMSUSPEND
                     + ", start:" + XAResource.TMRESUME + ", commit:true]", sm_log.toString());
    }

    @Test
    public void xaErrorsBecomeSystemExceptions() throws Exception
    {
        sm_tm.begin();
        Transaction tx = sm_tm.getTransaction();
        tx.enlistResource(new RecordingXAResource());
        try
        {
            // OTS Lite takes one resource per transaction.
            tx.enlistResource(new RecordingXAResource());
            fail("a second resource manager");
        }
        catch (SystemException expected)
        {
            assertTrue(expected.getMessage(), expected.getMessage().contains("IMP_LIMIT"));
        }
        // Rolled back so the next begin finds no transaction on this thread.
        sm_tm.rollback();

        sm_log.clear();
        sm_tm.begin();
        RecordingXAResource failing = new RecordingXAResource();
        // XAER_RMERR makes commit throw after it logs.
        failing.m_xa_error = XAException.XAER_RMERR;
        sm_tm.getTransaction().enlistResource(failing);
        try
        {
            sm_tm.commit();
            fail("commit that the resource fails");
        }
        catch (SystemException expected)
        {
            // The Resource servant names the XA error from the xa-errors bundle, then raises
            // INTERNAL.
            assertTrue(expected.getMessage(), expected.getMessage().contains("INTERNAL"));
        }
        // Commit was tried once, in one phase, and no rollback followed.
        assertEquals("[start:0, commit:true]", sm_log.toString());
        // Even a failed commit leaves no transaction behind.
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_tm.getStatus());
    }
}
