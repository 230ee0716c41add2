/*
 * Runs license installation from the command line. With a -src file it installs the licenses and
 * prints a summary; without one it opens InstallerGUI for the chosen destination. Both paths hand
 * the work to LicenseProcessor, where an empty destination means the platform default path.
 */
package com.gallerel.common.license.install;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class LicenseInstaller
{
    /**
     * Prints every system property to standard output as a "key = value" line.
     */
    void
    get_props ()
    {
        Properties    system_props = System.getProperties ();
        Enumeration   keys         = system_props.keys ();

        while (keys.hasMoreElements ())
        {
            String k = (String) keys.nextElement ();
            String v = System.getProperty (k);
            String prop_string = k + " = " + v;
            System.out.println (prop_string);
        }
    } // end get_props ()


    public static void
    main (String[] args)
    {
        String usage_str = "\n"
                           + "  Usage: java com.gallerel.common.license.install.LicenseInstaller \n"
                           + "           -dest < file into which licenses will be installed>\n"
                           + "           [-src < file containing licenses to install>]";

        String  src_arg  = "";
        String  dest_arg = "";
        int     num_args = args.length;

        // Only 0, 2 or 4 arguments pass, so every flag can have a value; for example, "x -dest y"
        // (3 arguments) is rejected here.
        if (num_args == 1  ||  num_args == 3  ||  num_args  > 4 )
        {
            System.out.println (usage_str);
            System.exit (1);
        }

        for (int i  =  0; i < num_args; i++)
        {
            // Only the all-lower and all-upper spellings match, so "-Dest" gets the usage text. A
            // repeated flag overwrites its earlier value.
            if (args[i].equals ("-dest")  ||  args[i].equals ("-DEST"))
	    {
                // Flags can only sit at even positions, since any other token there exits. The
                // count is also even, so ++i never runs past the end.
                dest_arg  =  args[++i];
	    }

            else if (args[i].equals ("-src")  ||  args[i].equals ("-SRC"))
	    {
                src_arg  =  args[++i];
	    }

            else
	    {
                System.out.println (usage_str);
                System.exit (1);
	    }

        }

        if (src_arg.equals (""))
	{
            try
	    {
                // If the system look and feel cannot be set, Swing keeps its default one.
                UIManager.setLookAndFeel
                    (UIManager.getSystemLookAndFeelClassName ());
	    }

            catch (Exception e)
	    { }

            // Create the GUI object
            InstallerGUI gui = new InstallerGUI (dest_arg);
            gui.setBounds       (300, 300, 350, 250);
            gui.setVisible      (true);
            // Closing the window disposes it, which fires windowClosed and ends the program with
            // status 0.
            gui.setDefaultCloseOperation
                (JFrame.DISPOSE_ON_CLOSE);
            gui.addWindowListener (new WindowAdapter ()
                {
                    public void windowClosed (WindowEvent e) {System.exit (0);}
                });
	}

        else
	{
            File src_file = new File (src_arg);

            if (src_file.exists ())
	    {
                // The exit status is 0 even when some licenses were invalid; only a missing source
                // file gives 1.
                LicenseProcessor install  =  new LicenseProcessor (src_file, dest_arg);
                String   res_msg  =  " License installation completed. \n"
                                     + install.get_good_results ()
                                     + install.get_bad_results ()
                                     + "\n"
                                     + install.get_old_results ()
                                     + "\n"
                                     + install.get_invalid_results ();
                System.out.println (res_msg);
                System.exit (0);
	    }

            else
	    {
                String err_msg = "The source file " + src_file
                                 + " doesn't exist.";
                System.out.println   (err_msg);
                System.exit          (1);
	    }

	} // end else

    } // end main ()

}
