package com.gallerel.common.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class JavaSpawnTest
{
    ByteArrayOutputStream m_out = new ByteArrayOutputStream();
    ByteArrayOutputStream m_err = new ByteArrayOutputStream();

    JavaSpawn introspector(String... args)
    {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "com.gallerel.common.bytecode.ClassIntrospector";
        System.arraycopy(args, 0, cmd, 1, args.length);
        JavaSpawn spawn = new JavaSpawn(cmd);
        spawn.setClasspath("target/classes");
        spawn.setOutputStream(m_out);
        spawn.setErrorStream(m_err);
        return spawn;
    }

    /** The pumps may still be copying when the process has ended. */
    static String pumped(ByteArrayOutputStream out, String expected) throws InterruptedException
    {
        for (int i = 0; i < 100 && !out.toString().contains(expected); i++)
            Thread.sleep(50);
        return out.toString();
    }

    @Test
    public void startsAJavaChildPumpsItsOutputAndReportsItsEnd() throws Throwable
    {
        String file = "target/classes/com/gallerel/common/process/Spawn.class";
        JavaSpawn spawn = introspector(file);
        assertEquals(0, spawn.waitForCompletion(60));
        assertEquals(0, spawn.exitValue());
        String expected = "Package of " + file + " is com.gallerel.common.process";
        assertTrue(pumped(m_out, expected).trim().equals(expected));
    }

    @Test
    public void aFailingChildReportsItsStatusAndErrors() throws Exception
    {
        // no file named: the introspector fails
        JavaSpawn spawn = introspector();
        assertEquals(1, spawn.waitForCompletion());
        assertTrue(pumped(m_err, "Exception").contains("Exception"));
    }
}
