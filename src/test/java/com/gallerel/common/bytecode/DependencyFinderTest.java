package com.gallerel.common.bytecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallerel.common.i18n.ProductException;
import com.gallerel.common.shell.ShellMessages;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DependencyFinderTest
{
    static final String CLASSES = "target/classes/com/gallerel/common/";

    static String run(String... args) throws Exception
    {
        // main prints to System.out. The stream is swapped for the call and restored even when
        // main throws.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The PrintStream flushes on every println, so the buffer holds all output once main
        // returns.
        System.setOut(new PrintStream(out, true));
        try {
            DependencyFinder.main(args);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    public void listsThePackagesOfAFileAndAFolder() throws Exception
    {
        // Pool uses the i18n exceptions; the pool package itself is not listed
        assertEquals("Packages:\ncom/gallerel/common/i18n\n", run(CLASSES + "pool/Pool.class").replace("\r", ""));

        // JWizardPanel's folder reaches the awt layouts; -v adds the class names
        String out = run("-v", CLASSES + "swing/wizard");
        // The package list comes first, then the class names that -v adds, one per line.
        assertTrue(out, out.startsWith("Packages:\ncom/gallerel/common/awt\nClassnames:\n"));
        assertTrue(out, out.contains("com.gallerel.common.awt.StackLayout\n"));
    }

    @Test
    public void fastSkipsTheClassPath() throws Exception
    {
        // ArgumentParser reaches ProductException, whose own dependencies are in its package;
        // DependencyFinder reaches shell, and through it (without -f) i18n
        String deep = run(CLASSES + "bytecode/DependencyFinder.class");
        // The -f run is verbose so that the class names it did reach can be checked too.
        String fast = run("-f", "-v", CLASSES + "bytecode/DependencyFinder.class");
        assertTrue(deep, deep.contains("com/gallerel/common/i18n"));
        // Without -f the search follows the referenced classes into i18n. With -f it stops at the
        // file's own references.
        assertFalse(fast, fast.contains("com/gallerel/common/i18n"));
        assertTrue(fast, fast.contains("com.gallerel.common.shell.ArgumentParser"));
    }

    @Test
    public void noArgumentGivesTheUsage() throws Exception
    {
        try {
            run();
            // With no arguments main must throw, so reaching this line fails the test.
            fail();
        } catch (ProductException ex) {
            assertTrue(ex.containsMessage(ShellMessages.USAGE));
            assertEquals("Usage: [ -v,-verbose ] [ -f,-fast ] file...", ex.getMessage());
        }
    }
}
