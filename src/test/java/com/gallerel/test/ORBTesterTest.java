package com.gallerel.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.TRANSIENT;

import com.gallerel.corba.TestLicence;

public class ORBTesterTest
{
    /** A test program on ORBTester: hands an IOR over its files, fails an assertion and a call, is refused an ORB, then exits. */
    public static void main (String[] args)
    {
        // "orbtest" prefixes every line in the log.
        ORBTester t = new ORBTester ("orbtest", args);
        // store writes ior_server.txt and ior_server.ready in the working directory, as the test
        // checks.
        t.store ("server", "IOR:0000");
        t.info ("retrieved " + t.retrieve ("server"));
        t.assert_ (true);
        try
        {
            // A false assertion is counted and logged as a failure, then thrown as BAD_OPERATION.
            t.assert_ (false);
        }
        catch (BAD_OPERATION e)
        {
            t.info ("aborted with " + e.getMessage ());
        }
        t.fail ("connect", new TRANSIENT (com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT.SOCKET_CONNECT_FAILED.value,
                                          CompletionStatus.COMPLETED_NO));
        // no licence is granted in this JVM, so the check refuses the ORB
        if (t.orb_init () == null)
            t.info ("no ORB");
        // Exits with the failure count as its status: three here.
        t.exit ();
    }

    @Test
    public void countsFailuresLogsThemAndExitsWithTheCount () throws Exception
    {
        // The temp directory becomes the child's working directory, so the files from store land
        // in it.
        File dir = Files.createTempDirectory ("orbtester").toFile ();
        File log = new File (dir, "test.log");
        // main runs in its own JVM because exit ends the process. The ORB class properties are
        // passed on, and TestLog names the log file.
        Process p = new ProcessBuilder (System.getProperty ("java.home") + "/bin/java",
                                        "-cp", System.getProperty ("java.class.path"),
                                        "-Dcom.gallerel.TestLog=" + log.getPath (),
                                        "-Dorg.omg.CORBA.ORBClass=" + System.getProperty ("org.omg.CORBA.ORBClass"),
                                        "-Dorg.omg.CORBA.ORBSingletonClass=" + System.getProperty ("org.omg.CORBA.ORBSingletonClass"),
                                        ORBTesterTest.class.getName (),
                                        "-ORBid", "tools.orbtester", "-ORBorb_plugins", "",
                                        "-ORBconfig_domains_dir", TestLicence.DOMAINS_DIR, "-ORBdomain_name", TestLicence.DOMAIN_NAME)
            .directory (dir).redirectErrorStream (true).start ();
        // Drain the merged output so the child cannot block on a full pipe before waitFor.
        while (p.getInputStream ().read () >= 0)
            ;
        // Three failures: the assertion, connect and ORB.init.
        assertEquals (3, p.waitFor ());

        assertEquals ("IOR:0000", new String (Files.readAllBytes (new File (dir, "ior_server.txt").toPath ()), "UTF-8"));
        assertTrue (new File (dir, "ior_server.ready").exists ());
        String text = new String (Files.readAllBytes (log.toPath ()), "UTF-8");
        assertTrue (text, text.startsWith ("orbtest::...retrieved IOR:0000\n"
                                           + "orbtest::FAILED during \"ASSERTION failed!\"\n"
                                           + "orbtest::...aborted with assertion failed\n"
                                           + "orbtest::FAILED during \"connect\" with: org.omg.CORBA.TRANSIENT:"));
        // fail appends the minor code name the same way SystemExceptionDisplayHelper does.
        assertTrue (text, text.contains ("  (SOCKET_CONNECT_FAILED)\n"
                                         + "orbtest::FAILED during \"ORB.init()\" with: org.omg.CORBA.INITIALIZE: "));
        assertTrue (text, text.endsWith ("orbtest::...no ORB\n"));
    }
}
