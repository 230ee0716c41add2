package com.gallerel.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gallerel.common.pool.PoolMessages;
import com.gallerel.common.shell.ShellMessages;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MessageLogTest
{
    ByteArrayOutputStream m_out = new ByteArrayOutputStream();
    List<MessageLogEvent> m_messages = new ArrayList<MessageLogEvent>();
    List<MessageLogEvent> m_exceptions = new ArrayList<MessageLogEvent>();

    @After
    public void defaultDelegate()
    {
        // The proxy's delegate is global, so the default is restored for the tests that follow.
        MessageLogProxy.setDelegate(new DefaultMessageLog());
    }

    @Test
    public void printsTheTextsOfItsMessageDefinitions()
    {
        new SimpleMessageLog(new PrintStream(m_out, true)).log(ShellMessages.MISSING_PARAMETER, new Object[] {"-o", "file"});
        // trim drops the line end the log adds.
        assertEquals("The option -o needs its parameter file", m_out.toString().trim());
    }

    @Test
    public void listenersHearMessagesAndExceptionsLoggedThroughTheProxy()
    {
        DefaultMessageLog log = new DefaultMessageLog();
        // Output goes to the buffer instead of the log's default stream.
        log.out = new PrintStream(m_out, true);
        log.addMessageLogListener(new MessageLogListener() {
            public void exceptionLogged(MessageLogEvent e) { m_exceptions.add(e); }
            public void messageLogged(MessageLogEvent e) { m_messages.add(e); }
        });
        // Logging.log reaches the log created above, so its listener hears this call and the next.
        Logging.log.log(ShellMessages.DONE);
        Exception cause = new Exception("boom");
        Logging.log.logException(PoolMessages.OBJECT_CREATION_EXCEPTION, MessageLog.ERROR, cause, "boom");

        assertEquals(1, m_messages.size());
        assertEquals("done", m_messages.get(0).getLocalMessage());
        assertEquals(1, m_exceptions.size());
        assertSame(cause, m_exceptions.get(0).getThrowable());
        assertEquals(MessageLog.ERROR, m_exceptions.get(0).getPriority());
        String out = m_out.toString();
        // An exception is printed as its message text, then the stack trace of the cause.
        assertTrue(out, out.startsWith("done\nThe pool could not create an object: boom\njava.lang.Exception: boom"));
    }
}
