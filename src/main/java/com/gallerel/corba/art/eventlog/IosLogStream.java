/*
 * Abstract base for log streams that turn each report into one line of text on a BufferedWriter.
 * Subclasses implement report_event and report_message and pass their own writer to
 * report_event_to_stream or report_message_to_stream. Both helpers end in report, which builds the
 * line from the time, id, source location, severity letter and text, then writes it, adds a
 * newline and flushes. An IOException while writing is swallowed, so a failed write loses that
 * line without reaching the caller.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Logging.LogStream;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.omg.CORBA.Any;

abstract class IosLogStream extends org.omg.CORBA.LocalObject implements LogStream
{  
  public IosLogStream()
  {
  }

  /**
   * Any of the low four bits gives 'I'. The values 16, 32 and 64 give W, E and F only as exact
   * values, so a combined value such as 48 gives '?'.
   */
  private char get_priority_text(short severity){
    if((severity & 0x0F) > 0) return 'I';
    if(severity == 16) return 'W';
    if(severity == 32) return 'E';
    if(severity == 64) return 'F';
    return '?';
  }
  
  void report(BufferedWriter writer, String id, String file, int line, short severity, int timestamp ,String message)
  {
    String timestamp_s = null;
    
    // Make Date out of the timestamp.
    //
    Date date = new Date(((long)timestamp) * 1000);
    // The timestamp is in seconds and is widened to long before the multiply to milliseconds.
    // Date.toString yields weekday, month name, day, time, zone and year; the loop reads all six
    // in one pass and skips the first two. The month number comes from a Calendar instead of the
    // name, so 0 in UTC gives "00:00:00 1/01/1970".
    StringTokenizer tok = new StringTokenizer(date.toString());
    
    while( tok.hasMoreTokens() )
      {
	tok.nextToken();
	tok.nextToken();
	String day = tok.nextToken();
	String time = tok.nextToken();
	String zone = tok.nextToken();
	String year = tok.nextToken();
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	int month = cal.get(Calendar.MONTH) + 1;
	timestamp_s = new StringBuffer(time).append(" ").append(month).append("/").append(day).append("/").append(year).toString();
      }
    
    String output =new StringBuffer(timestamp_s).append(" [").append(id).append("] ").append("(").append(file).append(":").append(line).append(") ").append(get_priority_text(severity)).append(" - ").append(message).toString();
    
    try {
      writer.write(output);
      writer.newLine();
      writer.flush();
    } catch (IOException e){}
  }

  public abstract void report_event(String id, String file, int line, short severity, int timestamp, Any event);
  
  void report_event_to_stream(BufferedWriter writer, String id, String file, int line, short severity, int timestamp, Any event)
  {
    String event_type = null;
    // The event is logged as its TypeCode repository id; on BadKind event_type stays null and the
    // line ends in "null".
    org.omg.CORBA.TypeCode event_tc = event.type();
    
    try
      {
	// Try to get the ID for this TypeCode.
	//            
	event_type = event_tc.id();
      }
    catch(org.omg.CORBA.TypeCodePackage.BadKind e)
      {
      }
    
    report( writer, id, file, line, severity, timestamp, event_type);
  }


  public abstract void report_message( String id, String file, int line, short severity, int timestamp, String description, Any[] params);

  void report_message_to_stream(BufferedWriter writer, String id, String file, int line, short severity, int timestamp, String description, Any[] params)
    {
      report( writer, id, file, line, severity, timestamp, MsgFormat.format_message( description, params ));
    }
  
  public String toString()
  {
    return "IosLogStream";
  }
}
