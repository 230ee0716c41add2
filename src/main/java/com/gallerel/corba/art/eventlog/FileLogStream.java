package com.gallerel.corba.art.eventlog;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Date;

import org.omg.CORBA.Any;

/**
 * Sends data to a file.
 */


public class FileLogStream extends IosLogStream
{
    /**
     * The file name.
     */
    String m_filename;
    /**
     * Roll the file daily, adding a date stamp
     * into the file name.
     */ 
    boolean m_roll_file;

    public FileLogStream(String filename, boolean roll)
    {
        m_filename = filename;
        m_roll_file = roll;
    }

    /**
     * Get the filename to use, based on the
     * time.
     */
    private String get_filename(int timestamp)
    {
        // When rolling is off, the plain file name is used unchanged.
        String fname = null;

        if (m_roll_file)
        {
            // Get the day and the month.
            Date d = new Date((long) timestamp * 1000);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);

            // The Calendar class starts the month at zero.
            month = (month % 12) + 1;

            // Get the year.
            int year = c.get(Calendar.YEAR);

            StringBuffer sb = new StringBuffer();
            sb.append(m_filename);
            sb.append(".");

            if (month < 10) { sb.append("0"); }
            sb.append(month);

            // The day is not zero-padded, so 1 Nov and 11 Jan can produce the same name: ".111"
            // followed by the year.
            sb.append(day);

            sb.append(year);

            // For example, base "log", 5 March 2024 gives "log.0352024".
            fname = sb.toString();
        }
        else
        {
            fname = m_filename;
        }

        return fname;
    }

    /**
     * Sends an event to the file.  Opens the file on every invocation.
     */
    public void report_event(String appid,
                             String scope,
                             int    event,
                             short  priority,
                             int    timestamp,
                             Any    event_data)
    {
        String current_name = get_filename(timestamp);
        try
        {
            RandomAccessFile raf = new RandomAccessFile(current_name, "rw");
            // Seeking to the current length makes each write append to existing content.
            raf.seek(raf.length());
            FileDescriptor fd = raf.getFD();
            // The writer wraps the same descriptor, so its output lands at the position set by the
            // seek.
            BufferedWriter w = new BufferedWriter(new FileWriter(fd));
            report_event_to_stream(w, appid, scope, event, priority, timestamp, event_data);
        }
        catch(IOException e)
        {
            // Not much that we can do here.
        }
    }

    /**
     * Sends a message to the file.  Opens the file on every invocation.
     */
    public void report_message(String appid,
                               String scope,
                               int    event,
                               short  priority,
                               int    timestamp,
                               String description,
                               Any[]  parameters)
    {
        String current_name = get_filename(timestamp);
        try
        {
            // Opening per call lets each record land in the file that matches its own timestamp
            // when the file rolls.
            RandomAccessFile raf = new RandomAccessFile(current_name, "rw");
            raf.seek(raf.length());
            FileDescriptor fd = raf.getFD();
            BufferedWriter w = new BufferedWriter(new FileWriter(fd));
            report_message_to_stream(w, appid, scope, event, priority, timestamp, description, parameters);
        }
        catch(IOException e)
        {
            // Not much that we can do here.
        }
    }

    public String
    toString()
    {
        return "FileLogStream";
    }

}
