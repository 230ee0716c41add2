package com.gallerel.transaction;

import com.gallerel.corba.TestLicence;
import com.gallerel.corba.location.locator.LocatorStandIn;
import com.gallerel.transaction.manager.JTATransactionManagerFactory;
import com.gallerel.transaction.user.JTAUserTransactionFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Reference;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import org.omg.CORBA.ORB;

/**
 * Test support for JTA and the DataSources: an ORB of the domain file's "jta" scope (jta_manager
 * creates a persistent POA, so the ORB is given the stand-in locator daemon, run in an ORB of its
 * own), and a file-system JNDI context (the served provider) made the default for new
 * InitialContexts, in which
 * "UserTransaction" and "TransactionManager" are bound as References to the project's
 * factories, as a J2EE-style program sets them up.
 */
public final class JTATestEnvironment
{
    public ORB m_orb;
    public ORB m_locator_orb;
    public File m_jndi_dir;

    public JTATestEnvironment(String orb_id) throws Exception
    {
        TestLicence.grant();
        // The locator ORB's id comes from orb_id with dots turned to underscores, so each
        // environment gets its own.
        m_locator_orb = ORB.init(TestLicence.args("jtalocator_" + orb_id.replace('.', '_')), null);
        String locator = m_locator_orb.object_to_string(LocatorStandIn.start(m_locator_orb, "jta-test"));
        m_orb = ORB.init(TestLicence.args(orb_id, "-ORBInitRef", "IT_Locator=" + locator), null);
        m_jndi_dir = Files.createTempDirectory("jta-jndi").toFile();
        // Set as system properties, so every new InitialContext uses this directory, including
        // those made by the factories.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.fscontext.RefFSContextFactory");
        System.setProperty(Context.PROVIDER_URL, m_jndi_dir.toURI().toString());
        InitialContext context = new InitialContext();
        context.rebind("UserTransaction", new Reference(
            UserTransaction.class.getName(), JTAUserTransactionFactory.class.getName(), null));
        context.rebind("TransactionManager", new Reference(
            TransactionManager.class.getName(), JTATransactionManagerFactory.class.getName(), null));
    }

    public void stop()
    {
        // Cleared so later test classes do not reach a deleted directory.
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        System.clearProperty(Context.PROVIDER_URL);
        File[] files = m_jndi_dir.listFiles();
        // listFiles returns null if the directory is gone. Only top-level files are deleted, and
        // deleting the directory fails if anything remains.
        for (int i = 0; files != null && i < files.length; i++)
        {
            files[i].delete();
        }
        m_jndi_dir.delete();
        // The test ORB goes down before the locator ORB it was given.
        m_orb.shutdown(true);
        m_orb.destroy();
        m_locator_orb.shutdown(true);
        m_locator_orb.destroy();
    }
}
