package com.gallerel.common.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import org.junit.Test;

public class ContextAdapterTest
{
    @Test
    public void aSubclassAnswersWhatItOverridesAndNothingElse() throws Exception
    {
        Hashtable env = new Hashtable();
        env.put("k", "v");
        EventContextAdapter ctx = new EventContextAdapter(env) {
            // environment is read at lookup time, after the caller's table was cleared.
            public Object lookup(String name) { return "found " + name + " " + environment.get("k"); }
        };
        // The context must keep "k" after the caller's table is cleared, so it may not share that
        // table.
        env.clear();
        assertEquals("found x v", ctx.lookup("x"));
        try {
            // bind is not overridden, so the adapter refuses it.
            ctx.bind("x", "y");
            fail();
        } catch (OperationNotSupportedException ex) {
        }
        try {
            // The event methods refuse as well, even before the null listener is looked at.
            ctx.removeNamingListener(null);
            fail();
        } catch (OperationNotSupportedException ex) {
        }
    }

    @Test(expected = OperationNotSupportedException.class)
    public void dirContextAdapterLeavesTheDirectoryOperationsOut() throws NamingException
    {
        // Only these six overloads are supplied, with a null environment. getAttributes is left to
        // the adapter, which refuses it.
        new DirContextAdapter(null) {
            public void bind(String n, Object o, javax.naming.directory.Attributes a) {}
            public void bind(javax.naming.Name n, Object o, javax.naming.directory.Attributes a) {}
            public javax.naming.directory.DirContext createSubcontext(String n, javax.naming.directory.Attributes a) { return null; }
            public javax.naming.directory.DirContext createSubcontext(javax.naming.Name n, javax.naming.directory.Attributes a) { return null; }
            public void rebind(String n, Object o, javax.naming.directory.Attributes a) {}
            public void rebind(javax.naming.Name n, Object o, javax.naming.directory.Attributes a) {}
        }.getAttributes("x");
    }
}
