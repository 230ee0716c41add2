/*
 * Log stream that writes each event and message report as one line on standard error, using the
 * shared formatting in IosLogStream.
 */
package com.gallerel.corba.art.eventlog;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;

import org.omg.CORBA.Any;

/**
   Logstream that delivers message and event reports to stderr.
*/
public class StdErrLogStream extends IosLogStream
{
  public void report_event(String id, String file, int line, short severity, int timestamp, Any event)
    {
      // A new BufferedWriter wraps System.err on each call; report flushes it, so no output is
      // left buffered between calls.
      report_event_to_stream(new BufferedWriter(new OutputStreamWriter(System.err)), id, file, line, severity, timestamp, event);
    }
  
  public void report_message(String id, String file, int line, short severity, int timestamp, String description, Any[] params)
    {
      report_message_to_stream(new BufferedWriter(new OutputStreamWriter(System.err)), id, file, line, severity, timestamp, description, params);
    }

  public String toString()
  {
    return "StdErrLogStream";
  }
}
