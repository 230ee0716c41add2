package com.gallerel.common.license.install;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

public class InstallerGUITest
{
    @Test
    public void theChoosersOkRunsTheInstall () throws Exception
    {
        // Skipped, not failed, when there is no display.
        Assume.assumeFalse ("needs a display (Xvfb)", GraphicsEnvironment.isHeadless ());
        File dir = Files.createTempDirectory ("licgui").toFile ();
        final File dest = new File (dir, "licenses.txt");
        final File src = LicenseInstallerTest.write (new File (dir, "new_licenses.txt"), LicenseInstallerTest.LINES);

        // the verifier is looked for on the class path
        String class_path = System.getProperty ("java.class.path");
        // Puts stubs/ on the class path so the refusing verifier is found. The old value is
        // restored in finally.
        System.setProperty ("java.class.path", class_path + File.pathSeparator + new File ("stubs").getAbsolutePath ());
        final InstallerGUI[] gui = new InstallerGUI[1];
        try
        {
            // Swing components are built and shown on the event thread.
            SwingUtilities.invokeAndWait (() -> {
                gui[0] = new InstallerGUI (dest.getPath ());
                gui[0].setBounds (300, 300, 350, 250);
                gui[0].setVisible (true);
            });
            // invokeLater lets this thread go on polling while the click is handled.
            SwingUtilities.invokeLater (() -> gui[0].select_button.doClick ());
            // Polls up to 200 × 50 ms = 10 s for the chooser to show.
            for (int i = 0; i < 200 && !gui[0].chooser.isShowing (); i++)
                Thread.sleep (50);
            assertTrue ("the file chooser opens", gui[0].chooser.isShowing ());

            SwingUtilities.invokeAndWait (() -> {
                gui[0].chooser.setSelectedFile (src);
                // Approving starts the install. The OK button appears when it has ended.
                gui[0].chooser.approveSelection ();
            });
            for (int i = 0; i < 200 && !gui[0].ok_button.isVisible (); i++)
                Thread.sleep (50);

            assertTrue (gui[0].ok_button.isVisible ());
            assertFalse (gui[0].select_button.isVisible ());
            String results = gui[0].resultsLabel.getText ();
            // The stub verifier refuses both lines of LINES.
            assertTrue (results, results.contains ("<p> 0 valid licenses."));
            assertTrue (results, results.contains ("<p> 2 invalid licenses."));
            assertTrue (dest.exists ());
            // One invalid-licence log is written next to the destination.
            assertTrue (results, dir.list ((d, n) -> n.startsWith ("invalid_license_")).length == 1);
        }
        finally
        {
            System.setProperty ("java.class.path", class_path);
            if (gui[0] != null)
                SwingUtilities.invokeAndWait (() -> gui[0].dispose ());
        }
    }
}
