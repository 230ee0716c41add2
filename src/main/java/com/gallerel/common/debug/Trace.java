package com.gallerel.common.debug;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * <i>Trace</i> provides a simple mechanism for programmers to add tracing to their code.
 * <ul>
 * <li> Tracing uses static methods only to keep the application's simple.
 * <li> Tracing allows users to trace as little or as much as they like.  They can choose
 *      specific levels for all classes or for classes whose names contain a 
 *      given pattern.  
 * <li> Users can also request verbose (detailed) tracing.
 * <li> The format of the trace line in the log can be configured.
 * <li> The seven levels of trace are:
 *     <ul>
 *     <li> ERROR - exceptions and other error conditions
 *     <li> WARNING - warning conditions which are not errors (such as obsoleted configurations)
 *     <li> OUT - programmer generated messages
 *     <li> DUMP - for buffer dumps
 *     <li> API - for API entry and exit messages
 *     <li> METHOD - for method entry and exit messages
 *     <li> LIFECYCLE - for constructors and finalizers
 *     </ul>
 * </ul>
 * <p>
 * <b> Configuration </b>
 * <ul>
 * <li> Trace levels can be controlled with the TraceLevels property.  Set them to turn off
 *      tracing (:0), all tracing (:80, a number larger than highest level), or specific tracing.
 * <li> Trace destination - set the TraceFile property to a valid location and the default
 *      writer will write to the specified file.
 * <li> The tracing format can be set with the TraceFormat property.  The formatting pieces are 
 *      specified in the application as noted below.  For example ...
 *      <ul>
 *      <li> "%c.java %s", just shows the class name and the msg
 *      <li> "%c.java %m() %s", shows the class name and method name with the msg
 *      <li> "(Line: %l) %m %s", shows the line number, method name and msg
 *      </ul>
 * </ul>
 */
public class Trace {
    /** Property for the trace level specification */
    final public static String LEVELS_PROPERTY = "com.gallerel.TraceLevels";
    /** Property for the trace layout format */
    final public static String FORMAT_PROPERTY = "com.gallerel.TraceFormat";
    /** Property for trace output file name */
    final public static String FILE_PROPERTY = "com.gallerel.TraceFile";
    /** Default level specification */
    final public static String LEVELS_DEFAULT = ":0";
    /** Default format specification */
    final public static String FORMAT_DEFAULT = "[%c.java] %s";
    /** Default trace destination */
    final public static PrintWriter WRITER_DEFAULT = new PrintWriter(System.err);
    /** The unformatted or <i>simple</i> class name  */
    final public static char FORMAT_CLASS = 'c';
    /** The unformatted or <i>simple</i> package name  */
    final public static char FORMAT_SIMPLE_PACKAGE = 'p';
    /** The <i>full</i> package name  */
    final public static char FORMAT_FULL_PACKAGE = 'f';
    /** The method name  */
    final public static char FORMAT_METHOD = 'm';
    /** The line number in the source code  */
    final public static char FORMAT_LINE = 'l';
    /** The Java thread of the trace generator */
    final public static char FORMAT_THREAD_ID = 't';
    /** The date of the trace generation */
    final public static char FORMAT_DATE = 'd';
    /** The message  */
    final public static char FORMAT_MESSAGE = 's';
    /** The full caller line of the trace layout */
    final public static char FORMAT_EXTENDED = 'x';
    /** String of formatting characters */
    final public static String FORMAT_CHARS = "cpfmltdsx";
    /** Error trace level */
    final public static int ERROR = 1;
    /** Warning trace level */
    final public static int WARNING = 2;
    /** Out trace level */
    final public static int OUT = 3;
    /** Dump trace level */
    final public static int DUMP = 4;
    /** API trace level */
    final public static int API = 5;
    /** Method trace level */
    final public static int METHOD = 6;
    /** Object lifecycle (constructors and finalizers) trace level */
    final public static int LIFECYCLE = 7;
    /** Convenient string if buffer is null when tracing dump */
    final public static String[] NULL_BUFF = {"{null}" };
    /** The default date format */
    final public static String DEFAULT_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss.SSS";
    /** The highest trace level contained in the trace level specification */
    static private int sm_highest_level;
    /** Stores trace level information (one element for each TraceLevel definition) */
    static private Vector sm_trace_levels;
    /** A vector containing the dynamic elements of the trace layout format as Characters */
    static private Vector sm_format_dynamic;
    /** A vector containing the static parts of the trace layout format */
    static private Vector sm_format_static;
    /** Where all trace is written */
    static private PrintWriter sm_writer;
    /** The format of the date in the TraceLine */
    static private SimpleDateFormat sm_date_format = 
        new SimpleDateFormat(DEFAULT_DATE_FORMAT);

    static {
        // Order matters: levels come first so sm_highest_level is set before any trace call, and
        // the writer comes before the format so a level-parse warning has somewhere to go.
        set_trace_levels(null);
        // A null writer means "use the TraceFile property if set, else System.err".
        set_trace_writer(null);
        // A null format means "use the TraceFormat property, else FORMAT_DEFAULT"; write() needs
        // both format vectors to be non-null.
        set_trace_format(null);
    }

    /**
     * Traces entry into the calling API method if 
     * tracing for the API level is enabled,  else 
     * nothing.
     */
    static public void APIEnter() {
        // This cheap check skips the stack walk in TraceCallerInfo when no entry reaches API
        // level.
        if (sm_highest_level < API)
            return;
        // Depth 1 resolves the frame that called APIEnter, so the method name reported is the
        // caller's method, not this one.
        trace(API, false, "Enter API method: ", (new TraceCallerInfo(1)).method_name());     
    }     

    /**
     * Traces entry into the calling API method (verbose) if 
     * tracing for the API level is enabled,  else 
     * nothing.
     */
    static public void APIEnterV() {
        if (sm_highest_level < API)
            return;
        // This passes verbose=true, so the line is written only when the matching TraceLevel entry
        // carries the "v" suffix.
        trace(API, true, "Enter API method: ", (new TraceCallerInfo(1)).method_name());     
    }     

    /**
     * Traces exit from the calling API method if 
     * tracing for the API level is enabled,  else 
     * nothing.
     */
    static public void APIExit() {
        if (sm_highest_level < API)
            return;
        // Exit is non-verbose here; APIExitV is the verbose variant.
        trace(API, false, "Exit API method: ", (new TraceCallerInfo(1)).method_name());        
    }     

    /**
     * Traces exit from the calling API method (verbose) if 
     * tracing for the API level is enabled,  else 
     * nothing.
     */
    static public void APIExitV() {
        if (sm_highest_level < API)
            return;
        trace(API, true, "Exit API method: ", (new TraceCallerInfo(1)).method_name());        
    }     

    /**
     * Traces construction of the calling class if 
     * tracing for the LIFECYCLE level is enabled,  else 
     * nothing.
     */
    static public void Constructor() {
        if (sm_highest_level < LIFECYCLE)
            return;
        // unscoped_class_name gives the caller's class, e.g. "Foo" for
        // "a.b.Foo.<init>(Foo.java:10)".
        trace(LIFECYCLE, 
              false, 
              "Constructing: ", 
              (new TraceCallerInfo(1)).unscoped_class_name());        
    }     

    /**
     * Traces construction of the calling class (verbose) if 
     * tracing for the LIFECYCLE level is enabled,  else 
     * nothing.
     */
    static public void ConstructorV() {
        if (sm_highest_level < LIFECYCLE)
            return;
        trace(LIFECYCLE, 
              true, 
              "Constructing: ", 
              (new TraceCallerInfo(1)).unscoped_class_name());        
    }     

    /**
     * Formats a block of memory (buffer) into the trace stream.
     * <pre>
     * The format is:
     *       0...5...10..15..20..25..30..35..40..45..50.
     *     0008   97 102  45 105 100  45 101   1 
     *     0017   66   0  32 101 109 112 116 121 
     * </pre>
     * @param level  trace level
     * @param msg  Message to write to trace.
     * @param buf  Buffer of data to dump.
     */
    static public void Dump(int level, String msg, byte[] buf) {
        // Any level above the highest configured level is dropped before the buffer is formatted.
        if (sm_highest_level < level) {
            return;
        }
        int length = 0;
        // A null buffer keeps length 0, and get_buffer_dump then returns NULL_BUFF, so a single
        // "{null}" line is traced.
        if (buf != null)
            length = buf.length;  
        // One trace line is written per eight-byte chunk, each prefixed with msg.
        String[] buff = get_buffer_dump(buf,  0, length);
        // The null test stops at unfilled slots of the returned array.
        for (int i=0; i < buff.length && buff[i] != null; i++) 
            trace(level, false, msg, buff[i]);
    }     

    /**
     * Formats a block of memory (buffer) into the trace stream.
     * <pre>
     * The format is:
     *       0...5...10..15..20..25..30..35..40..45..50.
     *     0008   97 102  45 105 100  45 101   1 
     *     0017   66   0  32 101 109 112 116 121 
     * </pre>
     * @param level  trace level
     * @param msg  Message to write to trace.
     * @param buf  Buffer of data to dump.
     * @param offset  The first byte in the buffer to start dumping (0 begining).  
     * @param length  The number of bytes to dump.
     */
    static public void Dump(int level, String msg, byte[] buf, int offset, int length) {
        if (sm_highest_level < level) {
            return;
        }
        // Out-of-range offset and length are clamped inside get_buffer_dump rather than rejected.
        String[] buff = get_buffer_dump(buf, offset, length);
        for (int i=0; i < buff.length && buff[i] != null; i++) 
            trace(level, false, msg, buff[i]);
    }     

    /**
     * Equivalent to Dump(DUMP, msg, buf),  if 
     * dumping for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     * @param buf  Buffer of data to dump.
     */
    static public void Dump(String msg, byte[] buf) {
        if (sm_highest_level < DUMP) {
            return;
        }
        int length = 0;
        if (buf != null)
            length = buf.length;  
        String[] buff = get_buffer_dump(buf,  0, length);
        for (int i=0; i < buff.length && buff[i] != null; i++) 
            trace(DUMP, false, msg, buff[i]);
    }     

    /**
     * Equivalent to Dump(DUMP, msg, buf, offset, length);  
     * @param offset  The first byte in the buffer to start dumping (0 begining).  
     * @param length  The number of bytes to dump.
     */
    static public void Dump(String msg, byte[] buf, int offset, int length) {
        if (sm_highest_level < DUMP)
            return;
        String[] buff = get_buffer_dump(buf, offset, length);
        for (int i=0; i < buff.length && buff[i] != null; i++) 
            trace(DUMP, false, msg, buff[i]);
    }     

    /**
     * Verbose dump of the buffer at the DUMP level,  if 
     * dumping for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     * @param buf  Buffer of data to dump.
     */
    static public void DumpV(String msg, byte[] buf) {
        if (sm_highest_level < DUMP) {
            return;
        }
        int length = 0;
        if (buf != null)
            length = buf.length;  
        String[] buff = get_buffer_dump(buf,  0, length);
        for (int i=0; i < buff.length && buff[i] != null; i++) 
            trace(DUMP, true, msg, buff[i]);
    }     

    /**
     * Verbose dump of part of the buffer at the DUMP level, if 
     * dumping for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     * @param buf  Buffer of data to dump.
     * @param offset  The first byte in the buffer to start dumping (0 begining).  
     * @param length  The number of bytes to dump.
     */
    static public void DumpV(String msg, byte[] buf, int offset, int length) {
        if (sm_highest_level < DUMP)
            return;
        String[] buff = get_buffer_dump(buf, offset, length);
        for (int i=0; i < buff.length && buff[i] != null; i++) 
            trace(DUMP, true, msg, buff[i]);
    }     

    /**
     * Traces the exception and its stack trace at the ERROR level if tracing 
     * for this level is enabled,  else 
     * nothing.
     * @param e  exception to write to trace stream.
     */
    static public void Error(Exception e) { 
        // A null e throws NullPointerException here. The message may be null, and it is then
        // printed as "null".
        trace(ERROR, false, "ERROR: ", e.getMessage(), e);
    }     

    /**
     * Traces the message at the ERROR level if tracing 
     * for this level is enabled,  else 
     * nothing.
     * @param msg  message to write to trace stream.
     */
    static public void Error(String msg) { 
        trace(ERROR, false, "ERROR: ", msg);
    }     

    /**
     * Traces the message and the exception's stack trace at the ERROR level if 
     * tracing for this level is enabled,  else 
     * nothing.
     * @param msg  message to write to trace stream.
     * @param e  exception to write to trace stream.
     */
    static public void Error(String msg, Exception e) { 
        trace(ERROR, false, "ERROR: ", msg, e);
    }     

    /**
     * Verbose form of Error(e).
     * @param e  exception to write to trace stream.
     */
    static public void ErrorV(Exception e) { 
        trace(ERROR, true, "ERROR: ", e.getMessage(), e);
    }     

    /**
     * Verbose form of Error(msg).
     * @param msg  message to write to trace stream.
     */
    static public void ErrorV(String msg) { 
        trace(ERROR, true, "ERROR: ", msg);
    }     

    /**
     * Verbose form of Error(msg, e).
     * @param msg  message to write to trace stream.
     * @param e  exception to write to trace stream.
     */
    static public void ErrorV(String msg, Exception e) { 
        trace(ERROR, true, "ERROR: ", msg, e);
    }     

    /**
     * Traces finalization of the calling class if 
     * tracing for the LIFECYCLE level is enabled,  else 
     * nothing.
     */
    static public void Finalizer() {
        if (sm_highest_level < LIFECYCLE) {
            return;
        }
        trace(LIFECYCLE, 
              false, 
              "Finalizing: ", 
              (new TraceCallerInfo(1)).unscoped_class_name());        
    }     

    /**
     * Traces finalization of the calling class (verbose) if 
     * tracing for the LIFECYCLE level is enabled,  else 
     * nothing.
     */
    static public void FinalizerV() {
        if (sm_highest_level < LIFECYCLE) {
            return;
        }
        trace(LIFECYCLE, 
              true, 
              "Finalizing: ", 
              (new TraceCallerInfo(1)).unscoped_class_name());        
    }     

    /**
     * Traces entry into the calling method if 
     * tracing for the METHOD level is enabled,  else 
     * nothing.
     */
    static public void MethodEnter() {
        if (sm_highest_level < METHOD) {
            return;
        }
        trace(METHOD, false, "Enter method: ", (new TraceCallerInfo(1)).method_name());        
    }     

    /**
     * Traces entry into the calling method (verbose) if 
     * tracing for the METHOD level is enabled,  else 
     * nothing.
     */
    static public void MethodEnterV() {
        if (sm_highest_level < METHOD) {
            return;
        }
        trace(METHOD, true, "Enter method: ", (new TraceCallerInfo(1)).method_name());        
    }     

    /**
     * Traces exit from the calling method if 
     * tracing for the METHOD level is enabled,  else 
     * nothing.
     */
    static public void MethodExit() {
        if (sm_highest_level < METHOD) {
            return;
        }
        trace(METHOD, false, "Exit method: ", (new TraceCallerInfo(1)).method_name());        
    }     

    /**
     * Traces exit from the calling method (verbose) if tracing 
     * for the METHOD level is enabled,  else 
     * nothing.
     */
    static public void MethodExitV() {
        if (sm_highest_level < METHOD) {
            return;
        }
        trace(METHOD, true, "Exit method: ", (new TraceCallerInfo(1)).method_name());        
    }   

    /**
     * Writes the message if 
     * tracing for the given level is enabled,  else 
     * nothing.
     * @param level  trace level
     * @param msg  Message to write to trace.
     */
    static public void Out(int level, String msg) {
        // An empty prefix makes the trace line the message alone.
        trace(level, false, "", msg); 
    }

    /**
     * Writes the message and value if 
     * tracing for the given level is enabled,  else 
     * nothing.
     * @param level  trace level
     * @param msg  Message to write to trace.
     * @param value  value to write to trace.
     */
    static public void Out(int level, String msg, float value) {
        // The float is appended by string concatenation, e.g. "x=" + 1.5f gives "x=1.5".
        trace(level, false, msg, value);
    }

    /**
     * Writes the message and value if 
     * tracing for the given level is enabled,  else 
     * nothing.
     * @param level  trace level
     * @param msg  Message to write to trace.
     * @param value  value to write to trace.
     */
    static public void Out(int level, String msg, int value) {
        trace(level, false, msg, value);
    }

    /**
     * Writes the message and value if 
     * tracing for the given level is enabled,  else 
     * nothing.
     * @param level  trace level
     * @param msg  Message to write to trace.
     * @param value  value to write to trace.
     */
    static public void Out(int level, String msg, Object value) {
        trace(level, false, msg, value);
    }

    /**
     * Writes the message and value if 
     * tracing for the given level is enabled,  else 
     * nothing.
     * @param level  trace level
     * @param msg  Message to write to trace.
     * @param value  value to write to trace.
     */
    static public void Out(int level, String msg, String value) {
        trace(level, false, msg, value); 
    }

    /**
     * Equivalent to Out(OUT, <i> msg </i>), if 
     * tracing for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     */
    static public void Out(String msg) {
        trace(OUT, false, "", msg); 
    }

    /**
     * Equivalent to Out(OUT, msg, value), if 
     * tracing for the OUT level is enabled,  else 
     * nothing.
     * @param msg  First part of the Message to write to trace.
     */
    static public void Out(String msg, float value) {
        trace(OUT, false, msg, value);
    }

    /**
     * Equivalent to Out(OUT, <i> msg </i>, <i> value </i>) if 
     * tracing for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     */
    static public void Out(String msg, int value) {
        trace(OUT, false, msg, value);
    }

    /**
     * Equivalent to Out(OUT, <i> msg </i>, <i> value </i>), 
     * if tracing for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     */
    static public void Out(String msg, Object value) {
        trace(OUT, false, msg, value);
    }

    /**
     * Equivalent to Out(OUT, <i> msg </i>, <i> value </i>) if 
     * tracing for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     */
    static public void Out(String msg, String value) {
        trace(OUT, false, msg, value); 
    }

    /**
     * Verbose form of Out(OUT, msg).
     * @param msg  Message to write to trace.
     */
    static public void OutV(String msg) {
        trace(OUT, true, "", msg); 
    }

    /**
     * Verbose form of Out(OUT, msg, value).
     * @param msg  Message to write to trace.
     */
    static public void OutV(String msg, float value) {
        trace(OUT, true, msg, value);
    }

    /**
     * Verbose form of Out(OUT, msg, value).
     * @param msg  Message to write to trace.
     */
    static public void OutV(String msg, int value) {
        trace(OUT, true, msg, value);
    }

    /**
     * Verbose form of Out(OUT, msg, value).
     * @param msg  Message to write to trace.
     */
    static public void OutV(String msg, Object value) {
        trace(OUT, true, msg, value);
    }

    /**
     * Verbose form of Out(OUT, msg, value).
     * @param msg  Message to write to trace.
     */
    static public void OutV(String msg, String value) {
        trace(OUT, true, msg, value); 
    }

    /**
     * Equivalent to Out(WARNING, <i> msg </i>), 
     * if tracing for this level is enabled,  else 
     * nothing.
     * @param msg  Message to write to trace.
     */
    static public void Warning(String msg) {
        // The level check is done inside trace(), so no early return is needed here.
        trace(WARNING, false, "Warning: ", msg);
    }     

    /**
     * Verbose form of Warning(msg).
     * @param msg  Message to write to trace.
     */
    static public void WarningV(String msg) {
        trace(WARNING, true, "Warning: ", msg);
    }     

    /**
     * Formatting of a byte buffer, eight bytes per line.
     * <pre>
     *
     *             0...5...10..15..20..25..30..35..40..45..50.
     *             0000   97 100  45 105 100  45 101  97 ad-id-ea
     *             0008   66   0  32 101 109 112 116 121 B. empty
     *
     * </pre>
     * @param buff
     * @param starting
     * @param length
     * @return String array containing buffer formatted for dump stream
     */
    static protected String[] get_buffer_dump(byte[] buff, int starting, int length) {
        // A null buffer returns the shared NULL_BUFF array; callers must not modify it.
        if (buff == null)
            return NULL_BUFF;
        // An invalid start is reset to 0 instead of throwing, so a bad offset dumps from the
        // beginning.
        if (starting < 0 || starting >= buff.length)
            starting = 0;
        // Length is clamped to the end of the buffer, e.g. start 6, length 10 on an 8-byte buffer
        // gives length 2.
        if (starting+length > buff.length)
            length = buff.length - starting;
        // Ending is inclusive. With length 0 it is starting-1, so the loop below never runs and an
        // empty array is returned.
        int ending = starting + length - 1;
        // The line count is rounded up: 17 bytes gives 2 full lines plus 1 more, 3 in all.
        int lines = length/8;
        if (length % 8 != 0)
            lines += 1;
        String[] dumps = new String[lines];
        int line_index = 0;
        // Each pass renders up to eight bytes as one line, in two groups of four.
        for (int i = starting; i <= ending; i += 8) {
            StringBuffer pub_sb = new StringBuffer("");
            // The offset column is zero-padded to four digits, e.g. 8 becomes "0008". Offsets
            // above 9999 widen the column.
            StringBuffer pub_temp_sb = 
                new StringBuffer(toPaddedDec(i, 4, '0') + "   ");
            StringBuffer prv_temp_sb = new StringBuffer();
            // Two passes of four bytes each cover the eight-byte line.
            for (int j = i; j < i+8; j += 4) {
                if (j > ending) {
                    break;
                }
                for (int k = j; k < j+4; k++) {
                    if (k > ending) {
                        break;     
                    }
                    // Bytes outside printable ASCII 32..127 are shown as '.' in the text column;
                    // negative Java bytes are included in that range.
                    if (buff[k] < 32 || buff[k] >= 128)
                        prv_temp_sb.append('.');
                    else
                        prv_temp_sb.append((char)buff[k]);
                }
                // A single space separates the two four-byte groups.
                pub_temp_sb.append(" ");

                /// bytes are signed, so they are converted to their unsigned int value

                pub_temp_sb.append(toPaddedDec(((buff[j] >= 0) ? buff[j] : 256 + buff[j]), 4, ' '));
                // The nested checks stop at ending, so a short last line prints only the bytes
                // that remain.
                if (j+1 <= ending) {
                    pub_temp_sb.append(toPaddedDec(((buff[j+1] >= 0) ? buff[j+1] : 256 + buff[j+1]), 4, ' '));
                    if (j+2 <= ending) {
                        pub_temp_sb.append(toPaddedDec(((buff[j+2] >= 0) ? buff[j+2] : 256 + buff[j+2]), 4, ' '));
                        if (j+3 <= ending) {
                            pub_temp_sb.append(toPaddedDec(((buff[j+3] >= 0) ? buff[j+3] : 256 + buff[j+3]), 4, ' '));
                        }
                    }
                }
            }
            // Padding to column 47 keeps the text column aligned on a short last line.
            while (pub_temp_sb.length() < 47)
                pub_temp_sb.append(" ");
            pub_sb.append(pub_temp_sb.toString());
            pub_sb.append(prv_temp_sb.toString());
            dumps[line_index++] = pub_sb.toString();
        }
        return dumps;
    }     

    /**
     * The application writes trace to this writer.  By default, trace is written to System.err, 
     * or to a file (if the property is set).
     * @return  PrintWriter  The PrintWriter to which this callers trace lines are written.
     */
    public static PrintWriter get_trace_writer() {
        // sm_writer is null only if set_trace_writer has not yet run.
        if (sm_writer != null)
            return sm_writer;
        return WRITER_DEFAULT;
    }

    /**
     * Sets the pattern used for the date in trace lines; null is ignored.
     * @param date_format  SimpleDateFormat pattern
     */
    public static void set_trace_date_format(String date_format) {
        // applyPattern throws IllegalArgumentException on an invalid pattern. The date formatter
        // is shared and used inside synchronized write().
        if (date_format != null)
            sm_date_format.applyPattern(date_format);
    }

    /**
     * This method will validate and store the trace layout format.  The <i>format</i>
     * argument has the following parameters:
     * <pre>
     * c - simple class name
     * p - simple package name
     * f - full package name
     * s - the trace message passed as a parameter
     * m - method name
     * d - formatted date
     * l - line number in source
     * t - thread
     * x - full caller line
     * </pre>
     * @param format  The new layout format for the trace stream.
     */
    public static void set_trace_format(String format) {
        // An explicit format skips the property lookup entirely.
        if (format == null) {
            try {
                // getProperty can throw SecurityException under a security manager, and the catch
                // below falls back to the default.
                format = System.getProperty(FORMAT_PROPERTY);
                if (format == null || format.length() == 0)
                    format = FORMAT_DEFAULT;
            } 
            catch (Exception ex) {
                format = FORMAT_DEFAULT;
            }

        }
        // Fresh vectors are built and then swapped in. Writers already running may still see a
        // half-built format.
        sm_format_static = new Vector();
        sm_format_dynamic = new Vector();
        if (format != null) {
            int starting_index = 0;
            // Invariant: static parts alternate with dynamic codes, with static element i printed
            // before dynamic element i.
            while (format.indexOf("%", starting_index) >= 0) {
                int dyn_index = format.indexOf("%", starting_index);
                // A '%' as the last character has no code after it, so it stays in the trailing
                // static text.
                if (dyn_index >= format.length() - 1)   
                    break;
                Character fmt_char = 
                    new Character((char)format.charAt(dyn_index + 1));
                // Unknown codes such as "%z" are left as literal text, and the search resumes
                // after the '%'.
                if (FORMAT_CHARS.indexOf(fmt_char.charValue()) >= 0) {
                    // An empty static part keeps the two vectors index-aligned when codes are
                    // adjacent, e.g. "%c%s".
                    if (starting_index == dyn_index) 
                        sm_format_static.addElement("");
                    else {
                        String str = format.substring(starting_index, dyn_index);
                        sm_format_static.addElement(str);
                    }
                    sm_format_dynamic.addElement(fmt_char);
                    starting_index = dyn_index+2;
                    // When the format ends on a code there is no trailing static text, so static
                    // and dynamic counts are equal.
                    if (starting_index >= format.length()) {
                        format = null;
                        break; 
                    } 
                    // The rest is re-based to index 0, so later substrings are relative to the
                    // shortened format.
                    format = format.substring(starting_index);
                    starting_index = 0;
                }
                else
                    starting_index = dyn_index + 1;
            }
            // Trailing literal text, e.g. the " end" in "%s end", becomes the last static element
            // with no code after it.
            if (format != null) {
                sm_format_static.addElement(format);
            }
        }
    }

    /**
     * Controls tracing for the application.
     * @param level  
     */
    public void set_trace_levels(int level) {
        // This sets the single global level directly and replaces all patterns. Unlike the String
        // form, it may also lower sm_highest_level.
        sm_highest_level = level;
        sm_trace_levels = new Vector();
        // The empty pattern matches every class.
        TraceLevel tl = new TraceLevel("", level, false);
        sm_trace_levels.addElement(tl);
    }

    /**
     * Controls tracing for the application.  This method will attempt to set the 
     * levels based on the incoming level string.  An entry is either ":level", which
     * applies to all classes, or "pattern:level", which applies to classes whose 
     * names contain the pattern.  A trailing "v" on the level requests verbose tracing.
     * @param level_strings  The trace level specification in the above format.
     */
    public static void set_trace_levels(String level_strings) {
        if (level_strings == null) {
            try {
                // getProperty may throw SecurityException. Both that and an unset property fall
                // back to ":0".
                level_strings = System.getProperty(LEVELS_PROPERTY);
            } 
            catch (Exception ex) {
                level_strings = LEVELS_DEFAULT;
            }
            if (level_strings == null)
                level_strings = LEVELS_DEFAULT;
        }
        // The list is replaced, but sm_highest_level is never reset here, so it only grows across
        // calls.
        sm_trace_levels = new Vector();
        int level = 0;
        boolean verbose = false;
        // Delimiters are returned as tokens so that "pattern:level" entries can be told apart from
        // ":level" entries.
        StringTokenizer st = new StringTokenizer(level_strings, 
                                                 ",:", 
                                                 true);
        try {
            while (st.hasMoreTokens()) {
                // Each entry starts with verbose off and level 0.
                level = 0;
                verbose = false;
                String token = st.nextToken();
                // A leading ":" means a global entry, e.g. ":5v" gives pattern "", level 5,
                // verbose.
                if (token.equals(":")) {
                    token = st.nextToken();
                    if (token.endsWith("v")) {
                        verbose = true;
                        token = token.substring(0, token.length() - 1);
                    }
                    // A non-numeric level throws NumberFormatException. It is caught below, which
                    // leaves only the entries parsed so far.
                    level = Integer.parseInt(token);
                    // sm_highest_level is the fast-reject bound that every trace call checks
                    // first.
                    if (level > sm_highest_level)
                        sm_highest_level = level;
                    TraceLevel tl = new TraceLevel("", level, verbose);
                    sm_trace_levels.addElement(tl);
                    // skip the separator following the entry
                    if (st.hasMoreTokens())
                        st.nextToken();
                    continue;
                }
                // Without a following ":level", e.g. "Foo,", the pattern is stored with level 0.
                String next_token = st.nextToken();
                if (next_token.equals(",")) {
                    TraceLevel tl = new TraceLevel(token, 0, false);
                    sm_trace_levels.addElement(tl);
                    continue;
                }
                // This token is assumed to be the level after the ":" that was just consumed as
                // next_token.
                String level_token = st.nextToken();
                if (level_token.endsWith("v")) {
                    verbose = true;
                    level_token = level_token.substring(0, level_token.length() - 1);
                }
                // Pattern entry, e.g. "Foo:3" gives pattern "Foo", level 3.
                level = Integer.parseInt(level_token);
                if (level > sm_highest_level)
                    sm_highest_level = level;
                TraceLevel tl = new TraceLevel(token, level, verbose);
                sm_trace_levels.addElement(tl);
                // skip the separator following the entry
                next_token = st.nextToken();
            }
        } 
        catch (Exception ex) {
            // When the input ends right after an entry, nextToken throws NoSuchElementException,
            // and that also lands here and prints the warning.
            if (sm_writer != null)
                sm_writer.println("WARNING...trace level format error");
        }
    }

    /**
     * This method controls the where trace is dumped to.  By default, this is System.err,
     * but users can control this dump location in one of two ways:
     * <ul>
     * <li> set the trace file property ("com.gallerel.TraceFile") to a file location and System.err
     * will be changed to a FileOutputStream to this destination
     * <li> set this PrintWriter to any destinatation.  For example,
     * to write trace to a FileOutputStream do something like:
     * <pre>
     *     PrintWriter pw = new PrintWriter(new FileOutputStream("yogi.file"));
     *     Trace.set_trace_writer(pw);
     * </pre>
     * </ul>
     * @param writer  The PrintWriter to which this callers trace lines are written.
     */
    public static void set_trace_writer(PrintWriter writer) {
        // A null writer means the TraceFile property is used if it is set, and System.err
        // otherwise.
        if (writer == null) {
            try {
                String file_name = System.getProperty(FILE_PROPERTY);
                // The file is opened for overwrite, not append. An unopenable path falls back to
                // System.err through the catch.
                if (file_name != null && file_name.length() > 0)	
                    sm_writer = new PrintWriter(new FileOutputStream(file_name));
                else
                    sm_writer = WRITER_DEFAULT;
            }
            catch (Exception ex) {
                sm_writer = WRITER_DEFAULT;
            }
        }
        else
            sm_writer = writer;
    }

    /**
     * Utility method that converts ints to a fixed size decimal representation padded
     * with the proper character.
     * @param val  The integer value to be handled.
     * @param size  The final width of the converted number.
     * @param pad  The character to be used to pad the converted number.
     * @return  String  The converted and padded number.  */
    private static String toPaddedDec(int val, int size, char pad) {  
        // The value is not truncated when it is longer than size.
        String temp = Integer.toString(val);
        while (temp.length() < size) {
            temp = pad + temp;
        }
        return temp;
    }

    /**
     * Utility method that converts ints to a fixed size hex representation padded
     * with the proper character.
     * @param val  The integer value to be handled.
     * @param size  The final width of the converted number.
     * @param pad  The character to be used to pad the converted number.
     * @return  String  The converted and padded number.  */
    private static String toPaddedHex(int val, int size, char pad) {  
        // Same padding as toPaddedDec, but in lowercase hexadecimal.
        String temp = Integer.toHexString(val);
        while (temp.length() < size) {
            temp = pad + temp;
        }
        return temp;
    }

    /**
     * Checks trace checking and tries to validate that this trace line
     * should be written.
     * @param trace_level  trace level      
     * @param msg  message to write to trace stream.
     * @param value  float value to write to trace stream.
     */
    static private void trace(int trace_level, 
                              boolean verbose, 
                              String msg, 
                              float value) {
        // The cheap global bound is tested before any stack walk.
        if (trace_level > sm_highest_level)
            return;
        // Depth 2 skips this trace method and the public Trace method, landing on the user's
        // frame.
        TraceCallerInfo tci = new TraceCallerInfo(2);
        // The per-class pattern decides here, and verbose lines require a "v" on the matching
        // entry.
        if (tci.trace_on(trace_level, verbose))
            write(msg + value, tci);
    }

    /**
     * Checks trace checking and tries to validate that this trace line
     * should be written.
     * @param trace_level  trace level      
     * @param msg  message to write to trace stream.
     * @param value  int value to write to trace stream.
     */
    static private void trace(int trace_level, 
                              boolean verbose, 
                              String msg, 
                              int value) {
        if (trace_level > sm_highest_level)
            return;
        TraceCallerInfo tci = new TraceCallerInfo(2);
        if (tci.trace_on(trace_level, verbose))
            write(msg + value, tci);
    }

    /**
     * Checks trace checking and tries to validate that this trace line
     * should be written.
     * @param trace_level  trace level      
     * @param msg  message to write to trace stream.
     * @param obj  Object value to write to trace stream.
     */
    static protected void trace(int trace_level, 
                                boolean verbose, 
                                String msg, 
                                Object obj) {
        // This is the same check as the other trace overloads.
        if (trace_level > sm_highest_level)
            return;
        TraceCallerInfo tci = new TraceCallerInfo(2);
        if (tci.trace_on(trace_level, verbose)) {
            // A null object is printed as "(null)" rather than through toString.
            String value = "(null)";
            if (obj != null)
                value = obj.toString();
            write(msg + value, tci);
        }
    }

    /**
     * Checks trace checking and tries to validate that this trace line
     * should be written.
     * @param trace_level  trace level      
     * @param msg  message to write to trace stream.
     * @param value  String value to write to trace stream.
     */
    static private void trace(int trace_level, 
                              boolean verbose, 
                              String msg, 
                              String value) {
        if (trace_level > sm_highest_level)
            return;
        TraceCallerInfo tci = new TraceCallerInfo(2);
        if (tci.trace_on(trace_level, verbose))
            write(msg + value, tci);
    }

    /**
     * Checks trace checking and tries to validate that this trace line
     * should be written.
     * @param trace_level  trace level      
     * @param msg  message to write to trace stream.
     * @param msg2  second message to write to trace stream.
     * @param e  Exception whose stack trace is written to trace stream.
     */
    static private void trace(int trace_level, 
                              boolean verbose, 
                              String msg, 
                              String msg2,
                              Exception e) {
        // A null e throws NullPointerException at printStackTrace below when tracing is on.
        if (trace_level > sm_highest_level)  
            return;
        TraceCallerInfo tci = new TraceCallerInfo(2);
        if (tci.trace_on(trace_level, verbose)) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            // The stack trace text is appended after a space, so the trace line spans several
            // lines.
            write(msg + msg2 + " " + sw.toString(), tci);
        }
    }

    /**
     * Returns the TraceLevels stored in this trace.
     */
    protected static Enumeration trace_level_elements() {
        // This returns the live Vector enumeration. A concurrent set_trace_levels swaps in a new
        // vector, and the old enumeration keeps reading the old one.
        return sm_trace_levels.elements();
    }     

    /**
     * Writes one trace line in the configured layout format.
     * @param msg  The trace message.
     * @param tci  Information about the caller of trace.
     */
    protected static synchronized void write(String msg, TraceCallerInfo tci) {
        // Static and dynamic parts are interleaved. There can be one more static part than dynamic
        // codes, for trailing text.
        for (int i=0; i < sm_format_static.size(); i++) {   
            Object obj = sm_format_static.elementAt(i);
            if (obj != null)
                sm_writer.print((String)obj);
            if (i < sm_format_dynamic.size()) {
                Character transtype = (Character)sm_format_dynamic.elementAt(i);
                switch (transtype.charValue()) {
                    case FORMAT_MESSAGE :
                        sm_writer.print(msg);
                        break;
                    case FORMAT_CLASS :
                        sm_writer.print(tci.unscoped_class_name());
                        break;
                    case FORMAT_SIMPLE_PACKAGE :
                        sm_writer.print(tci.unscoped_package_name());
                        break;
                    case FORMAT_FULL_PACKAGE :
                        sm_writer.print(tci.full_package_name());
                        break;
                    case FORMAT_METHOD :
                        sm_writer.print(tci.method_name());
                        break;
                    case FORMAT_LINE :
                        sm_writer.print(tci.line());
                        break;
                    case FORMAT_THREAD_ID :
                        // This prints Thread.toString(), which includes the thread name.
                        sm_writer.print(Thread.currentThread());
                        break;
                    case FORMAT_DATE :
                        // SimpleDateFormat is not thread-safe. It is used only inside this
                        // synchronized method.
                        sm_writer.print(sm_date_format.format(new Date()));
                        break;
                    case FORMAT_EXTENDED :
                        sm_writer.print(tci.caller());
                        break;
                }
            }
        }
        // Every trace line is flushed immediately, so output is not lost on a crash, at the cost
        // of speed.
        sm_writer.println("");  
        sm_writer.flush();  
    }     

}
