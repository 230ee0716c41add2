package com.gallerel.corba.example;

import com.gallerel.corba.TestLicence;

/**
 * Test support: runs ExampleServer ("server") or ExampleClient ("client <ior>") in a process of
 * its own, behind the licence check as tests are, booted from the shipped domain file.
 */
public class LicensedExample
{
    /**
     * args[0] selects the role; anything but "server" runs the client, which needs the IOR in
     * args[1].
     */
    public static void main(String[] args) throws Exception
    {
        TestLicence.grant();
        if (args[0].equals("server"))
        {
            ExampleServer.main(TestLicence.args("example_server"));
        }
        else
        {
            String[] orb_args = TestLicence.args("example_client");
            // The IOR goes first, followed by the ORB arguments: {ior, orb_args...}.
            String[] client_args = new String[orb_args.length + 1];
            client_args[0] = args[1];
            System.arraycopy(orb_args, 0, client_args, 1, orb_args.length);
            ExampleClient.main(client_args);
        }
    }
}
