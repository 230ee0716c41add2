package com.gallerel.common.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Test;

public class TesterTest
{
    /** A test program on Tester: one note, two failures, then exit. */
    public static void main (String[] args)
    {
        Tester t = new Tester ("suite", args);
        t.info ("started");
        t.fail ("step one");
        t.fail ("step two", new Exception ("boom"));
        t.exit ();
    }

    /** Runs main above in its own JVM; returns its exit code, its standard error in err[0]. */
    static int run (String log_property, String[] err) throws Exception
    {
        File err_file = File.createTempFile ("tester", ".err");
        Process p = new ProcessBuilder (System.getProperty ("java.home") + "/bin/java",
                                        "-cp", System.getProperty ("java.class.path"),
                                        "-Dcom.gallerel.TestLog=" + log_property,
                                        TesterTest.class.getName ())
            .redirectError (err_file).start ();
        int rc = p.waitFor ();
        err[0] = new String (Files.readAllBytes (err_file.toPath ()), "UTF-8");
        return rc;
    }

    @Test
    public void logsToTheTestLogFileAndExitsWithTheFailureCount () throws Exception
    {
        File log = File.createTempFile ("tester", ".log");
        String[] err = new String[1];
        assertEquals (2, run (log.getPath (), err));

        String text = new String (Files.readAllBytes (log.toPath ()), "UTF-8");
        assertTrue (text, text.startsWith ("suite::...started\n"
                                           + "suite::FAILED during \"step one\"\n"
                                           + "suite::FAILED during \"step two\" with: java.lang.Exception: boom\n"
                                           + "suite::Start - Stack Trace :\n"
                                           + "suite::java.lang.Exception: boom\n"));
        assertTrue (text, text.endsWith ("suite::End   - Stack Trace\n"));
        // the stack trace goes to standard error as well, and nothing else does
        assertTrue (err[0], err[0].startsWith ("java.lang.Exception: boom"));
    }

    @Test
    public void logsToStandardErrorWithoutTheProperty () throws Exception
    {
        String[] err = new String[1];
        assertEquals (2, run ("", err));
        assertTrue (err[0], err[0].startsWith ("suite::...started\nsuite::FAILED during \"step one\"\n"));
    }

    @Test
    public void logsToItsFrameWhenAskedTo ()
    {
        Assume.assumeFalse ("needs a display (Xvfb)", GraphicsEnvironment.isHeadless ());
        Tester t = new Tester ("framed", new String[0]);
        t.info ("before the frame");
        t.create_log_frame ("test log");
        try
        {
            t.info ("not yet");
            t.use_log_frame (true);
            t.use_log_writer (false);
            t.fail ("shown");
            assertEquals ("FAILED during \"shown\"\n", t.m_text_area.getText ());
        }
        finally
        {
            t.m_frame.dispose ();
        }
    }
}
