package com.gallerel.common.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallerel.common.pool.PoolMessages;
import com.gallerel.common.shell.ShellMessages;

import org.junit.Test;

public class ProductExceptionTest
{
    @Test
    public void findsTheTextOfItsMessage()
    {
        ProductException ex = new ProductException(ShellMessages.MISSING_PARAMETER, "-o", "file");
        assertEquals("The option -o needs its parameter file", ex.getMessage());
        assertEquals("The option -o needs its parameter file", ex.getLocalizedMessage());
        // toString appends the bracketed message id and a newline to the text.
        assertEquals("The option -o needs its parameter file [IT_Shell:5]\n", ex.toString());
    }

    @Test
    public void marksMissingTextsAndWrongArgumentCounts()
    {
        // A message number with no text gives a placeholder instead of an exception.
        assertEquals("(Text of error message not found)",
                     new ProductException(new MessageDef(ShellMessages.class, 99, 0)).getMessage());
        // USAGE expects one argument. With none, %0 stays and the mismatch notes are appended.
        assertEquals("Usage: %0 " + MessageDef.ARG_MISMATCH_TEXT + "\n(Wrong number of arguments passed)",
                     new ProductException(ShellMessages.USAGE).getMessage());
    }

    @Test
    public void containsTheMessagesOfItsDetails()
    {
        ProductException inner = new ProductException(ShellMessages.FAILED);
        ProductRuntimeException outer = new ProductRuntimeException(PoolMessages.OBJECT_CREATION_EXCEPTION, "x", inner);
        // The inner exception, passed last, is searched as a detail of the outer one.
        assertTrue(outer.containsMessage(ShellMessages.FAILED));
        assertFalse(outer.containsMessage(ShellMessages.DONE));
        // The search goes down through the wrapped exceptions, here two levels.
        assertTrue(new ProductException(outer).containsMessage(PoolMessages.OBJECT_CREATION_EXCEPTION));
    }
}
