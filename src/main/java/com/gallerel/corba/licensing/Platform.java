package com.gallerel.corba.licensing;

/**
 * Creates a platform string from the native appearance
 * of the system property 'os.name'
 */
public class Platform
{
    /**
     * Only the exact os.name values tested here are renamed. Any other value is returned as it
     * stands, and platform-locked entries must match that text exactly.
     */
    public static String get_platform()
    {
        String the_value = System.getProperty("os.name");

        //Map Win32 platforms

        if (the_value.equals("Windows NT") )
        {
            return new String("Win32");
        }
        //Map Sun platforms
        if (the_value.equals("SunOS"))
        {
            return new String("Sun");
        }
        if (the_value.equals("Compaq's Digital UNIX"))
        {
            return new String("Tru64");
        }
        // return os.name without the mapping
        else
        {
            return the_value;
        }

    }
}
