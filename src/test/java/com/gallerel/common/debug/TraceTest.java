package com.gallerel.common.debug;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TraceTest
{
    StringWriter m_out = new StringWriter();

    @Before
    public void traceHere()
    {
        Trace.set_trace_writer(new PrintWriter(m_out));
        // %c and %m become the caller's class and method, and %s becomes the text.
        Trace.set_trace_format("[%c.%m] %s");
    }

    @After
    public void traceOff()
    {
        // Levels, format and writer are static, so they are reset for the tests that follow.
        Trace.set_trace_levels(":0");
        Trace.set_trace_format(null);
        Trace.set_trace_writer(null);
    }

    @Test
    public void writesWhatTheLevelsLetThrough()
    {
        // the first entry that matches the caller's class decides
        Trace.set_trace_levels("TraceTest:3,:7v");
        // TraceTest:3 is the first match for this class, so :7v is never used here.
        Trace.Out("hello");
        // 4 is deeper than level 3.
        Trace.Out(4, "too deep");
        // The matching entry has no v, so verbose output is dropped.
        Trace.OutV("not verbose");
        Trace.Error("bad");
        // The text and the value are joined without a separator.
        Trace.Out("n=", 5);
        assertEquals("[TraceTest.writesWhatTheLevelsLetThrough] hello\n"
                     + "[TraceTest.writesWhatTheLevelsLetThrough] ERROR: bad\n"
                     + "[TraceTest.writesWhatTheLevelsLetThrough] n=5\n", m_out.toString().replace("\r", ""));
    }

    @Test
    public void apiEntryIsTracedWithoutVerbose()
    {
        Trace.set_trace_levels(":5");
        Trace.APIEnter();
        // Level 5 without v drops the verbose entry, but plain API entry and exit pass.
        Trace.APIEnterV();
        Trace.APIExit();
        assertEquals("[TraceTest.apiEntryIsTracedWithoutVerbose] Enter API method: apiEntryIsTracedWithoutVerbose\n"
                     + "[TraceTest.apiEntryIsTracedWithoutVerbose] Exit API method: apiEntryIsTracedWithoutVerbose\n",
                     m_out.toString().replace("\r", ""));
    }

    @Test
    public void classTraceKeepsTheLevelOfItsCreator()
    {
        Trace.set_trace_levels(":2v");
        ClassTrace ct = new ClassTrace();
        // The ClassTrace already holds level 2 verbose, so this change does not reach it.
        Trace.set_trace_levels(":0");
        ct.Warning("careful");
        ct.WarningV("verbose");
        ct.Out("too deep");
        assertEquals("[TraceTest.classTraceKeepsTheLevelOfItsCreator] Warning: careful\n"
                     + "[TraceTest.classTraceKeepsTheLevelOfItsCreator] Warning: verbose\n",
                     m_out.toString().replace("\r", ""));
    }
}
