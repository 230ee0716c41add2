package com.gallerel.corba.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Job 1 with two processes: the example client calls the example server from another JVM.
 */
public class ExampleTest
{
    /**
     * Runs LicensedExample in a new JVM with this JVM's java, class path and ORB classes, so both
     * processes use the same ORB implementation. Stderr is inherited so the child's errors show in
     * the test output; stdout is kept for reading.
     */
    private static Process start(String... args) throws Exception
    {
        List<String> command = new ArrayList<String>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("-Dorg.omg.CORBA.ORBClass=" + System.getProperty("org.omg.CORBA.ORBClass"));
        command.add("-Dorg.omg.CORBA.ORBSingletonClass=" + System.getProperty("org.omg.CORBA.ORBSingletonClass"));
        command.add(LicensedExample.class.getName());
        for (int i = 0; i < args.length; i++)
        {
            command.add(args[i]);
        }
        return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    }

    @Test
    public void clientProcessCallsServerProcess() throws Exception
    {
        Process server = start("server");
        try
        {
            BufferedReader server_out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // The server's first stdout line is its IOR; readLine blocks until it is printed, so
            // the client starts only after the server is ready.
            String ior = server_out.readLine();
            assertNotNull(ior);
            assertTrue(ior.startsWith("IOR:"));

            Process client = start("client", ior);
            BufferedReader client_out = new BufferedReader(new InputStreamReader(client.getInputStream()));
            List<String> lines = new ArrayList<String>();
            // Reads to the end of the stream, i.e. until the client closes its stdout, before
            // waiting for its exit.
            for (String line = client_out.readLine(); line != null; line = client_out.readLine())
            {
                lines.add(line);
            }
            assertTrue(client.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, client.exitValue());
            assertEquals("example: x:a:b relative=false", lines.get(0));
            assertEquals("example: c relative=true", lines.get(1));
            assertEquals("empty name: CFRException 0", lines.get(2));
        }
        finally
        {
            // The wait is bounded so that a server that does not stop cannot hold the test.
            server.destroy();
            server.waitFor(10, TimeUnit.SECONDS);
        }
    }
}
