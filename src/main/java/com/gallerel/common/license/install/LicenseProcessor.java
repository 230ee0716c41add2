/*
 * Installs licenses by running an external verifier program on each line and writing the lines
 * that pass into a new licenses.txt next to the destination. The constructor does all the work
 * through install_licenses. That method checks any licenses already at the destination, then the
 * source file, feeding both through verify_licenses into one temporary file, and finally renames
 * files into place. The get_ methods turn the counters and paths set during that run into the
 * summary text.
 */
package com.gallerel.common.license.install;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

class LicenseProcessor
{
    /**
     * The counts cover lines from both the existing destination file and the source file, since
     * each verify_licenses call adds to them.
     */
    int good_licenses = 0;
    int bad_licenses = 0;
    /**
     * Path the previous license file was renamed to; set only when a destination file existed.
     */
    String old_str;
    String log_str;
    boolean existing_license_file = false;

    public
    LicenseProcessor (File src_file, String dest_file)
    {
        install_licenses (src_file, dest_file);
    }


    /**
     * Uses the singular only for exactly 1: 0 gives " 0 invalid licenses." and 1 gives " 1 invalid
     * license.".
     */
    public String get_bad_results ()
    {
        String result_end_str;

        if (bad_licenses == 1)
	    {
            result_end_str = " invalid license.";
	    }

        else result_end_str = " invalid licenses.";

        String result_str = " " + bad_licenses + result_end_str;

        return result_str;
    }

    public String get_good_results ()
    {
        String result_end_str;

        if (good_licenses == 1)
	    {
            result_end_str = " valid license. \n";
	    }

        else result_end_str = " valid licenses. \n";

        String result_str = " " + good_licenses + result_end_str;

        return result_str;
    }

    /**
     * Empty when nothing failed, which matches install_licenses deleting the log in that case.
     */
    public String get_invalid_results ()
    {
        String result_str = "" ;

        if (bad_licenses > 0)
	    {
            result_str = " The invalid licenses are listed in \n" +
                         log_str + "\n";
	    }

        return result_str;
    }


    public String get_old_results ()
    {
        String result_str = "";

        if (existing_license_file)
	    {
            result_str =
                " The old license file has been renamed to \n" + old_str;
	    }

        return result_str;
    }


    void
    install_licenses (File   src_file,
                      String dest_file)
    {
        String platform_str    = "Unknown";
        String default_path    = "";
        String destination_str;

        // Only the first seven characters of os.name are compared, so any name beginning with
        // "Windows" selects the Windows default.
        if (System.getProperty ("os.name").regionMatches (
                                                          0, "Windows", 0, 7))
	{
            platform_str = "Windows";

            default_path = File.separator
                           + "Program Files" + File.separator + "iona"
                           + File.separator + "etc" + File.separator +
                "licenses.txt";
	}

        else
	{
            platform_str = "Unix";
            default_path = File.separator
                           + "etc" + File.separator + "opt" + File.separator +
                "iona" + File.separator + "licenses.txt";
	}

        // An empty destination string falls back to the platform default path.
        if (dest_file.length () > 0)
	{
            destination_str = dest_file;
	}

        else
	{
            destination_str = default_path;
	}


        // Date and time parameters for naming new detail file.
        Calendar  cal = Calendar.getInstance ();

        String    mon     = Integer.toString (cal.get(Calendar.MONTH) + 1);
        String    day     = Integer.toString (cal.get(Calendar.DAY_OF_MONTH));
        String    year    = Integer.toString (cal.get(Calendar.YEAR));
        String    hour    = Integer.toString (cal.get(Calendar.HOUR_OF_DAY));
        String    min     = Integer.toString (cal.get(Calendar.MINUTE));
        String    sec     = Integer.toString (cal.get(Calendar.SECOND));

        // The fields are joined without padding, so month 3, day 4, hour 2, minute 5 and second 9
        // give the year followed by 34259.
        String    date_prefix = year + mon + day + hour + min + sec;
        String    tmp_prefix  = year + mon + day + hour + min + sec;

        // End date and time parameters for naming new detail file.

        File dest_ptr  = new File (destination_str);
        // The absolute form lets getParent work for a bare name: "licenses.txt" alone has no
        // parent, but its absolute path has the working directory as parent.
        File des_fi_ptr  = new File (dest_ptr.getAbsolutePath ());
        String dest_dir  = des_fi_ptr.getParent ();
        // The temporary, log and renamed-old files all go in the destination's directory, named
        // from the same timestamp.
        String temp_str  = dest_dir + File.separator +"license_" + tmp_prefix + ".tmp";

        File tmp_ptr      = new File (temp_str);
        log_str  = des_fi_ptr.getParent () + File.separator +
            "invalid_license_" + date_prefix + ".log";
        File log_ptr      = new File (log_str);
        String output_str = "source is: " + src_file + "\n"
                            + "source exists: " + src_file.exists () + "\n"
                            + "destination is: " + dest_file + "\n"
                            + "platform is: " + platform_str + "\n"
                            + "default is: "  + default_path + "\n"
                            + "dest file is: "   + des_fi_ptr  + "\n"
                            + "dest exists: " + des_fi_ptr.exists () + "\n"
                            + "tmp is: "      + tmp_ptr      + "\n"
                            + "log is: "      + log_ptr;
        try
	    {
            // FileWriter creates or empties the temporary and log files before the source is
            // opened.
            BufferedWriter out_fil = new BufferedWriter (new FileWriter (tmp_ptr));
            BufferedWriter log_fil = new BufferedWriter (new FileWriter (log_ptr));
            BufferedReader src_fil = new BufferedReader (new FileReader (src_file));

            boolean my_bool = des_fi_ptr.exists ();
		  
            // Existing licenses are checked first, so those still valid lead the new file. Failing
            // ones go to the same log and counters as new ones.
            if (my_bool)
            {
                existing_license_file = true;
                BufferedReader exi_fil = new BufferedReader (new FileReader (des_fi_ptr));

                verify_licenses (exi_fil, out_fil, log_fil);

                exi_fil.close ();

                // The old file moves aside only after it has been read and closed.
                old_str = dest_dir + File.separator + "license_" + date_prefix
                    + ".txt";
                File old_ptr = new File (old_str);
                des_fi_ptr.renameTo     (old_ptr);
            }

            verify_licenses (src_fil, out_fil, log_fil);
            out_fil.close ();
            log_fil.close ();

            // The final name is always licenses.txt in the destination's directory, whatever the
            // destination was called: "/x/my.lic" ends up as "/x/licenses.txt".
            String dest_str = dest_dir + File.separator + "licenses.txt";
            File   new_license_file = new File (dest_str);
            tmp_ptr.renameTo (new_license_file);

            // The log is kept only when at least one line failed.
            if (bad_licenses == 0)
		{
                log_ptr.delete ();
		}
        }

	    catch (FileNotFoundException e)
            {
                // Each failure is printed and the method returns; the counts keep whatever was
                // processed before it.
                System.out.println ("File not found: " + e);
            }

	    catch (SecurityException e)
	    {
                System.out.println ("Security exception: " + e);
            }

	    catch (IOException e)
	    {
                System.out.println ("IOException: " + e);
            }

    } // end install_licenses ()


    /**
     * Sorts lines by the verifier's exit code: on 0 the line is copied to out_fil; on any other
     * code the line and a cause go to log_fil. Neither writer is closed here, so the caller can
     * pass the same ones for several inputs.
     */
    void
    verify_licenses (BufferedReader    src_fil,
                     BufferedWriter    out_fil,
                     BufferedWriter    log_fil)
    {
        boolean eof = false;
        String err_str_1 = "Failure cause: license expired.";
        String err_str_2 = "Failure cause: license corrupted.";
        // Verifier program name; the .exe suffix is added on Windows.
        String logging_call = "itlicense_ver";

        if (System.getProperty ("os.name").regionMatches (
                                                          0, "Windows", 0, 7))
	{
            logging_call = "itlicense_ver.exe";
	}

        int    call_res;

        String system_property  = System.getProperty ("java.class.path");
        String path_sep         = System.getProperty ("path.separator");
        String file_sep         = System.getProperty ("file.separator");
        StringTokenizer tk_ptr  = new StringTokenizer (system_property,
                                                       path_sep,
                                                       false);

        Process  proc_ptr1;
        String path  = null;

        int    num_toke;

        // Locate the license verifier in the class path.
        try
        {
            // Class path entries are tried in order, and the first one holding the verifier wins.
            for (num_toke = tk_ptr.countTokens ();
                 num_toke > 0;
                 num_toke--)
                {
                    String temp_str = tk_ptr.nextToken ();
                    File file_ptr = new File (temp_str
                                      + file_sep
                                      + logging_call);
                    if (file_ptr.exists ())
                    {
                        path  = new String (temp_str
                                            + file_sep
                                            + logging_call);
                        break;
                    }
                }
	    } // end try

        catch (SystemException e)
	    {
            throw e;
	    }


        try
        {
            while (!eof)
            {
                String temp_str  =  src_fil.readLine  ();

                if (temp_str == null)
		{
                    eof  =  true;
		}

                // Lines containing a '#' are skipped.
                else if (temp_str.indexOf ('#')  ==  -1)
		{
                    // A line with '#' anywhere is skipped and left out of the new file. Every
                    // other line, empty ones included, is appended to the verifier path, and
                    // Runtime.exec splits the result at whitespace into program and arguments.
                    proc_ptr1  =
                        Runtime.getRuntime ().exec (path  +  " "  +  temp_str);
                    call_res = proc_ptr1.waitFor ();

                    String res_str  = path  +  " "  +  temp_str
                                      +  " "  +  "Result: "  +  call_res;

                    System.out.println (res_str);

                    if (call_res == 0)
		    {
                        good_licenses++;
                        out_fil.write    (temp_str, 0, temp_str.length ());
                        out_fil.newLine  ();
		    }

                    else
		    {
                        bad_licenses++;
                        log_fil.write    (temp_str, 0, temp_str.length ());
                        log_fil.newLine  ();

                        // Exit code 7 is logged as an expired license; any other non-zero code is
                        // logged as corrupted.
                        switch (call_res)
			{
			case 7:
                        {
                            log_fil.write    (err_str_1, 0, err_str_1.length ());
                            log_fil.newLine  ();
                            break;
                        }

			default:
                        {
                            log_fil.write    (err_str_2, 0, err_str_2.length ());
                            log_fil.newLine  ();
                            break;
                        }

			} // end switch
		    }
		}
	    }
        }

        catch (InterruptedException e)
	    {
            // An interruption or read error is printed and ends the loop, leaving the remaining
            // lines unread.
            System.out.println ("Interrupted exception: " + e);
	    }

        catch (IOException e)
	    {
            System.out.println ("IOException: " + e);
	    }

    } // end verify_licenses ()

} // end LicenseProcessor class
