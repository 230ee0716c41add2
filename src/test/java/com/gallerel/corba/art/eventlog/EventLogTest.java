package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TRANSIENT;

import static org.junit.Assert.*;

/**
 * IT_EventLog hands events to the local_log_stream plug-in, which writes the file its
 * configuration names.
 */
public class EventLogTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void messagesGoToTheConfiguredFile() throws Exception
    {
        TestLicence.grant();
        File log = new File(m_dir.getRoot(), "events.log");
        // The "local" scope of the domain file loads local_log_stream.
        ORB orb = ORB.init(TestLicence.args("local.eventlog",
                                            "-ORBplugins:local_log_stream:filename", log.getPath()),
                           null);
        try
        {
            EventLog event_log = EventLogHelper.narrow(orb.resolve_initial_references("IT_EventLog"));
            Any disk = orb.create_any();
            disk.insert_string("/var");
            Any percent = orb.create_any();
            percent.insert_long(97);
            event_log.report_message("IT_TEST", 7, (short)32, "disk %0 is %1%% full",
                                     new Any[] { disk, percent });
            // The default filter passes warnings, errors and fatal errors only.
            event_log.report_message("IT_TEST", 8, (short)1, "just information", new Any[0]);

            String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
            assertTrue(text, text.contains("(IT_TEST:7) E - disk /var is 97% full"));
            assertFalse(text, text.contains("just information"));
        }
        finally
        {
            orb.destroy();
        }
    }

    @Test
    public void systemExceptionParameterIsFormatted()
    {
        Any ex = ORB.init().create_any();
        SystemExceptionStreamable.insert(ex, new TRANSIENT(7, CompletionStatus.COMPLETED_NO));
        String text = MsgFormat.format_message("call failed: %0", new Any[] { ex });
        assertTrue(text, text.startsWith("call failed: org.omg.CORBA.TRANSIENT"));
    }

    @Test
    public void twoDigitParameterIsFormatted()
    {
        Any[] params = new Any[11];
        for (int i = 0; i < params.length; i++)
        {
            params[i] = ORB.init().create_any();
            params[i].insert_long(i);
        }
        assertEquals("got 10!", MsgFormat.format_message("got %10!", params));
    }
}
