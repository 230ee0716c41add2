package com.gallerel.common.bytecode;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;

public class ClassIntrospectorTest
{
    @Test
    public void readsThePackageOfABuiltClassFile() throws Exception
    {
        // The path is relative to the working directory, so the test needs the built classes under
        // target/.
        try (InputStream in = new FileInputStream(
                 "target/classes/com/gallerel/common/bytecode/ClassIntrospector.class")) {
            ClassIntrospector ci = new ClassIntrospector(in);
            assertEquals("com.gallerel.common.bytecode", ci.getPackageName());
            assertEquals(ClassIntrospector.class.getName(), ci.getClassName());
        }
    }

    /** Its lambda puts method handle, method type and dynamic-call entries in the constant pool. */
    static class UsesALambda
    {
        Runnable m_task = () -> System.out.println("run");
    }

    @Test
    public void readsTheNameOfAClassThatUsesALambda() throws Exception
    {
        try (InputStream in = new FileInputStream(
                 "target/test-classes/com/gallerel/common/bytecode/ClassIntrospectorTest$UsesALambda.class")) {
            ClassIntrospector ci = new ClassIntrospector(in);
            // Passing shows that the reader gets past the constant-pool entry kinds a lambda adds.
            assertEquals(UsesALambda.class.getName(), ci.getClassName());
        }
    }

    @Test(expected = ClassFormatError.class)
    public void refusesAFileThatIsNoClassFile() throws Exception
    {
        // Bytes without the class-file magic number must raise ClassFormatError, not return an
        // empty result.
        new ClassIntrospector(new ByteArrayInputStream("not a class file".getBytes("UTF-8")));
    }
}
