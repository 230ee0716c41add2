package com.gallerel.common.license.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;

public class LicenseInstallerTest
{
    static final String LINES = "first licence line\nsecond licence line\n";

    /** Runs the installer's main in its own JVM, with stubs/ (the refusing verifier) on the class path. */
    static Process run_installer (String... args) throws Exception
    {
        // Four fixed entries: java binary, -cp, class path and main class. The arguments follow
        // from index 4.
        String[] cmd = new String[args.length + 4];
        cmd[0] = System.getProperty ("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-cp";
        cmd[2] = System.getProperty ("java.class.path") + File.pathSeparator + new File ("stubs").getAbsolutePath ();
        cmd[3] = LicenseInstaller.class.getName ();
        System.arraycopy (args, 0, cmd, 4, args.length);
        // Errors are merged into the output, so usage text and reports can be checked in one
        // stream.
        return new ProcessBuilder (cmd).redirectErrorStream (true).start ();
    }

    static String output (Process p) throws Exception
    {
        // All output is read before waitFor, so a full pipe cannot stall the child.
        String out = new String (readAll (p.getInputStream ()), "UTF-8");
        p.waitFor ();
        return out;
    }

    static byte[] readAll (java.io.InputStream in) throws Exception
    {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream ();
        byte[] b = new byte[4096];
        // Stops at end of stream, when read returns -1.
        for (int n; (n = in.read (b)) > 0; )
            buf.write (b, 0, n);
        return buf.toByteArray ();
    }

    static File write (File f, String text) throws Exception
    {
        FileWriter w = new FileWriter (f);
        w.write (text);
        w.close ();
        return f;
    }

    /** The date stamp of the backup and log names: year, month (from 1), day, unpadded. */
    static String today ()
    {
        Calendar cal = Calendar.getInstance ();
        // MONTH counts from 0, hence the + 1. The fields are joined without padding or separator.
        return "" + cal.get (Calendar.YEAR) + (cal.get (Calendar.MONTH) + 1) + cal.get (Calendar.DAY_OF_MONTH);
    }

    @Test
    public void installsFromASourceFileAgainstTheRefusingVerifier () throws Exception
    {
        File dir = Files.createTempDirectory ("licinst").toFile ();
        // An existing destination, which the install is expected to back up.
        File dest = write (new File (dir, "licenses.txt"), "# licences installed before\n");
        File src = write (new File (dir, "new_licenses.txt"), LINES);

        Process p = run_installer ("-dest", dest.getPath (), "-src", src.getPath ());
        String out = output (p);

        // The run exits with 0 even though every line is refused.
        assertEquals (out, 0, p.exitValue ());
        assertTrue (out, out.contains (" 0 valid licenses."));
        assertTrue (out, out.contains (" 2 invalid licenses."));
        // Each line is reported with the verifier's result.
        assertTrue (out, out.contains ("itlicense_ver first licence line Result: 1"));

        // the new licences.txt holds no refused line; the old one is kept under its dated name
        assertEquals ("", new String (Files.readAllBytes (dest.toPath ()), "UTF-8"));
        // The old destination is kept under a name starting with license_ and the date stamp.
        File[] backups = dir.listFiles ((d, n) -> n.startsWith ("license_") && n.endsWith (".txt"));
        assertEquals (1, backups.length);
        assertTrue (backups[0].getName (), backups[0].getName ().startsWith ("license_" + today ()));
        assertEquals ("# licences installed before\n", new String (Files.readAllBytes (backups[0].toPath ()), "UTF-8"));
        // The output names the backup path.
        assertTrue (out, out.contains (backups[0].getPath ()));

        // each refused line goes to the invalid-licence log with its cause
        File[] logs = dir.listFiles ((d, n) -> n.startsWith ("invalid_license_") && n.endsWith (".log"));
        assertEquals (1, logs.length);
        // Each refused line is followed by its failure cause.
        assertEquals ("first licence line\nFailure cause: license corrupted.\n"
                      + "second licence line\nFailure cause: license corrupted.\n",
                      new String (Files.readAllBytes (logs[0].toPath ()), "UTF-8"));
        assertTrue (out, out.contains (logs[0].getPath ()));
    }

    @Test
    public void wrongArgumentsGiveTheUsageText () throws Exception
    {
        // A missing value, an unknown option, and a trailing -src without value.
        for (String[] args : new String[][] { { "-dest" }, { "-from", "x" }, { "-dest", "a", "-src" } })
        {
            Process p = run_installer (args);
            String out = output (p);
            // Wrong arguments exit with 1.
            assertEquals (1, p.exitValue ());
            assertTrue (out, out.contains ("Usage: java " + LicenseInstaller.class.getName () + " \n"));
        }
    }

    @Test
    public void aMissingSourceFileIsReported () throws Exception
    {
        File dir = Files.createTempDirectory ("licinst").toFile ();
        Process p = run_installer ("-dest", new File (dir, "licenses.txt").getPath (), "-src", new File (dir, "none.txt").getPath ());
        String out = output (p);
        assertEquals (1, p.exitValue ());
        assertTrue (out, out.contains ("none.txt doesn't exist."));
        // A missing source leaves the folder empty, with no backup, log or destination.
        assertEquals (0, dir.list ().length);
    }
}
