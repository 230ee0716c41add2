package com.gallerel.transaction.user;

import com.gallerel.transaction.JTATestEnvironment;

import javax.naming.InitialContext;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The UserTransaction that JTAUserTransactionFactory hands out through JNDI from an ORB with
 * jta_user in its plug-ins, over the ORB's TransactionCurrent.
 */
public class JTAUserTransactionTest
{
    static JTATestEnvironment sm_env;
    static UserTransaction sm_ut;

    @BeforeClass
    public static void start() throws Exception
    {
        // Started before the lookup, because the "UserTransaction" name is bound through the ORB
        // this environment sets up.
        sm_env = new JTATestEnvironment("jta.user");
        sm_ut = (UserTransaction)new InitialContext().lookup("UserTransaction");
    }

    @AfterClass
    public static void stop()
    {
        sm_env.stop();
    }

    @Test
    public void beginCommitRollbackAndSetRollbackOnly() throws Exception
    {
        // The lookup must give this package's implementation, not a UserTransaction from some
        // other provider.
        assertTrue(sm_ut instanceof JTAUserTransactionImpl);
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_ut.getStatus());
        sm_ut.begin();
        assertEquals(Status.STATUS_ACTIVE, sm_ut.getStatus());
        sm_ut.commit();
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_ut.getStatus());

        sm_ut.begin();
        sm_ut.rollback();
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_ut.getStatus());

        sm_ut.begin();
        sm_ut.setRollbackOnly();
        assertEquals(Status.STATUS_MARKED_ROLLBACK, sm_ut.getStatus());
        try
        {
            // Under JTA, commit on a rollback-only transaction rolls it back and throws
            // RollbackException. The status check below shows that the thread has no transaction
            // after that.
            sm_ut.commit();
            fail("commit of a transaction marked rollback-only");
        }
        catch (RollbackException expected)
        {
        }
        assertEquals(Status.STATUS_NO_TRANSACTION, sm_ut.getStatus());
    }

    @Test
    public void misuseGivesTheJTAExceptions() throws Exception
    {
        // Pass 0 calls commit, pass 1 rollback and pass 2 setRollbackOnly, each with no
        // transaction begun; JTA requires IllegalStateException for each.
        for (int i = 0; i < 3; i++)
        {
            try
            {
                if (i == 0) sm_ut.commit();
                else if (i == 1) sm_ut.rollback();
                else sm_ut.setRollbackOnly();
                fail("call " + i + " without a transaction");
            }
            catch (IllegalStateException expected)
            {
            }
        }
        sm_ut.begin();
        try
        {
            // JTA has no nested transactions, so a second begin on the same thread throws
            // NotSupportedException.
            sm_ut.begin();
            fail("nested begin");
        }
        catch (NotSupportedException expected)
        {
        }
        finally
        {
            // Done in finally so the outer transaction never stays open for later tests on the
            // shared sm_ut.
            sm_ut.rollback();
        }
    }
}
