package com.gallerel.common.debug;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Level and verbose flag are read once at construction, so later changes to the trace settings do
 * not affect an existing instance.
 */
public class ClassTrace
  {
    /**
     * Create a new ClassTrace object.
     * The tracing level and verbosity are determined from the caller and
     * stored locally with the ClassTrace object at construction.
     */
    public ClassTrace()
      {
	// The argument 1 is passed so the level and verbosity come from the class that created this
	// object rather than from ClassTrace itself.
	TraceCallerInfo tci = new TraceCallerInfo(1);
	m_tci = tci;
	m_level = tci.trace_level();
	m_verbose = tci.verbose();
      } // ClassTrace( )
		
    // Call these for method entry/exit output
    /**
     * trace method entry only if level >= 5
     */
    public void APIEnter()
      {
	if (!check_level(5, false)) return;
				
	// Caller info is built only after the level check passes, so the lookup is skipped when
	// tracing is off; the same 1 selects the method that called APIEnter.
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Enter API method: ", caller.method_name());
      } // APIEnter( )
    /**
     * trace only if level >= 5 and level is verbose
     */
    public void APIEnterV()
      {
	if (!check_level(5, true)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Enter API method: ", caller.method_name());
      } // APIEnterV( )
    /**
     * trace only if level >= 5
     */
    public void APIExit()
      {
	if (!check_level(5, false)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Exit API method: ", caller.method_name());
      } // APIExit( )
    /**
     * trace only if level >= 5 and level is verbose
     */
    public void APIExitV()
      {
	if (!check_level(5, true)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Exit API method: ", caller.method_name());
      } // APIExitV( )
		
    /**
     * Call from constructor to trace the object's creation if trace level >= 7
     */
    public void Constructor()
      {
	if (!check_level(7, false)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	// Constructor and Finalizer report the class name, not the method name, since the caller is
	// the constructor or finalize method.
	trace("Constructing: ", caller.unscoped_class_name());
      } // Constructor( )
    /**
     * Call from constructor to trace the object's creation if trace level >= 7
     * and level is verbose
     */
    public void ConstructorV()
      {
	if (!check_level(7, true)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Constructing: ", caller.unscoped_class_name());
      } // ConstructorV( )
		
    /**
     * Trace a buffer to the debug file.
     * Only traces if level is >= 4.
     * 
     * @param level not used; the fixed level 4 is checked instead.
     * @param desc a String description of the buffer contents
     * @param buffer the buffer to trace
     */
    public void Dump(int level, String desc, byte[] buffer)
      {
	// The level argument is ignored; only level 4 decides whether to dump.
	if (!check_level(4, false)) return;
				
	String[] buffer_dump = null;
				
	if (buffer != null)
	  {
	    buffer_dump = Trace.get_buffer_dump(buffer, 0, buffer.length);
	  }
	else
	  {
	    // A null buffer is still passed on with a zero range instead of being skipped, so the dump
	    // decides what a null buffer prints.
	    buffer_dump = Trace.get_buffer_dump(buffer, 0, 0);
	  }
				
	// The dump array may end in unused null entries; output stops at the first null line.
	for (int i = 0; (i < buffer_dump.length) && (buffer_dump[i]) != null; i++)
	  {
	    trace(desc, buffer_dump[i]);
	  }
      } // Dump( )

    /**
     * Trace a buffer to the debug file.
     * Only traces if level is >= 4.
     * 
     * @param level not used; the fixed level 4 is checked instead.
     * @param desc a String description of the buffer contents
     * @param buffer the buffer to trace
     * @param start start index in buffer inclusive
     * @param end end index in buffer exclusive
     * 
     */
    public void Dump(int level, String desc, byte[] buffer, int start, int end)
      {
	if (!check_level(4, false)) return;
				
	// No null or range check here; start and end go straight to the dump, which must handle a null
	// buffer or an end past its length.
	String[] buffer_dump = Trace.get_buffer_dump(buffer, start, end);
				
	for (int i = 0; (i < buffer_dump.length) && (buffer_dump[i]) != null; i++)
	  {
	    trace(desc, buffer_dump[i]);
	  }
      } // Dump( )

    /**
     * Trace a buffer to the debug file.
     * Only traces if level is >= 4.
     * 
     * @param desc a String description of the buffer contents
     * @param buffer the buffer to trace
     */
    public void Dump(String desc, byte[] buffer)
      {
	if (!check_level(4, false)) return;
				
	String[] buffer_dump = null;
				
	if (buffer != null)
	  {
	    buffer_dump = Trace.get_buffer_dump(buffer, 0, buffer.length);
	  }
	else
	  {
	    buffer_dump = Trace.get_buffer_dump(buffer, 0, 0);
	  }
				
	for (int i = 0; (i < buffer_dump.length) && (buffer_dump[i]) != null; i++)
	  {
	    trace(desc, buffer_dump[i]);
	  }
      } // Dump( )

    /**
     * Trace a buffer to the debug file.
     * Only traces if level is >= 4.
     * 
     * @param desc a String description of the buffer contents
     * @param buffer the buffer to trace
     * @param start start index in buffer inclusive
     * @param end end index in buffer exclusive
     * 
     */
    public void Dump(String desc, byte[] buffer, int start, int end)
      {
	if (!check_level(4, false)) return;
				
	String[] buffer_dump = Trace.get_buffer_dump(buffer, start, end);
				
	for (int i = 0; (i < buffer_dump.length) && (buffer_dump[i]) != null; i++)
	  {
	    trace(desc, buffer_dump[i]);
	  }
      } // Dump( )

    /**
     * Trace a buffer to the debug file.
     * Only traces if level is >= 4 and verbose is set.
     * 
     * @param desc a String description of the buffer contents
     * @param buffer the buffer to trace
     */
    public void DumpV(String desc, byte[] buffer)
      {
	if (!check_level(4, true)) return;
				
	String[] buffer_dump = null;
				
	if (buffer != null)
	  {
	    buffer_dump = Trace.get_buffer_dump(buffer, 0, buffer.length);
	  }
	else
	  {
	    buffer_dump = Trace.get_buffer_dump(buffer, 0, 0);
	  }
				
	for (int i = 0; (i < buffer_dump.length) && (buffer_dump[i]) != null; i++)
	  {
	    trace(desc, buffer_dump[i]);
	  }
      } // DumpV( )

    /**
     * Trace a buffer to the debug file.
     * Only traces if level is >= 4 and verbose is set.
     * 
     * @param desc a String description of the buffer contents
     * @param buffer the buffer to trace
     * @param start start index in buffer inclusive
     * @param end end index in buffer exclusive
     * 
     */
    public void DumpV(String desc, byte[] buffer, int start, int end)
      {
	if (!check_level(4, true)) return;
				
	String[] buffer_dump = Trace.get_buffer_dump(buffer, start, end);
				
	for (int i = 0; (i < buffer_dump.length) && (buffer_dump[i]) != null; i++)
	  {
	    trace(desc, buffer_dump[i]);
	  }
      } // DumpV( )

    /**
     * Trace the exception information to the debug file.
     * Only traces if level is >= 1;
     * 
     * @param e The exception object whose information is to be traced.
     */
    public void Error(Exception e)
      {
	if (!check_level(1, false)) return;
				
	// Uses e.getMessage(), so a null exception throws before anything is written, and a null
	// message prints as "null".
	trace("ERROR: ", e.getMessage(), e);
      } // Error( )

    /**
     * Trace the Error Strings to the debug file.
     * Only traces if level is >= 1;
     * 
     * @param msg the message to be traced.
     */
    public void Error(String msg)
      {
	if (!check_level(1, false)) return;
				
	trace("ERROR: ", msg);
      } // Error( )

    /**
     * Trace the exception information to the debug file.
     * Only traces if level is >= 1;
     * 
     * @param errMsg error message string to trace
     * @param e The exception object whose information is to be traced.
     */
    public void Error(String errMsg, Exception e)
      {
	if (!check_level(1, false)) return;
				
	trace("ERROR: ", errMsg, e);
      } // Error( )

    /**
     * Trace the exception information to the debug file.
     * Only traces if level is >= 1 and verbose;
     * 
     * @param e The exception object whose information is to be traced.
     */
    public void ErrorV(Exception e)
      {
	if (!check_level(1, true)) return;
				
	trace("ERROR: ", e.getMessage(), e);
      } // ErrorV( )

    /**
     * Trace the Error Strings to the debug file.
     * Only traces if level is >= 1 and verbose;
     * 
     * @param msg the message to be traced.
     */
    public void ErrorV(String msg)
      {
	if (!check_level(1, true)) return;
				
	trace("ERROR: ", msg);
      } // ErrorV( )

    /**
     * Trace the exception information to the debug file.
     * Only traces if level is >= 1 and verbose;
     * 
     * @param errMsg error message string to trace
     * @param e The exception object whose information is to be traced.
     */
    public void ErrorV(String errMsg, Exception e)
      {
	if (!check_level(1, true)) return;
				
	trace("ERROR: ", errMsg, e);
      } // ErrorV( )

    /**
     * Call from a class finalize( ) method to show the class being finalized
     * if trace level >= 7.
     */
    public void Finalizer()
      {
	if (!check_level(7, false)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Finalizing: ", caller.unscoped_class_name());
      } // Finalizer( )

    /**
     * Call from a class finalize( ) method to show the class being finalized
     * if trace level >= 7 and verbose is set.
     */
    public void FinalizerV()
      {
	if (!check_level(7, true)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Finalizing: ", caller.unscoped_class_name());
      } // FinalizerV( )
		
    /**
     * Call these from other than main methods for method entry/exit output
     * if trace level >= 6
     */
    public void MethodEnter()
      {
	if (!check_level(6, false)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Enter method: ", caller.method_name());
      } // MethodEnter( )

    /**
     * Call these from other than main methods for method entry/exit output
     * if trace level >= 6 and verbose is set.
     */
    public void MethodEnterV()
      {
	if (!check_level(6, true)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Enter method: ", caller.method_name());
      } // MethodEnterV( )

    /**
     * Call these from other than main methods for method entry/exit output
     * if trace level >= 6
     */
    public void MethodExit()
      {
	if (!check_level(6, false)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Exit method: ", caller.method_name());
      } // MethodExit( )

    /**
     * Call these from other than main methods for method entry/exit output
     * if trace level >= 6 and verbose is set.
     */
    public void MethodExitV()
      {
	if (!check_level(6, true)) return;
				
	TraceCallerInfo caller = new TraceCallerInfo(1);
	trace("Exit method: ", caller.method_name());
      } // MethodExitV( )
		
    /**
     * Essential output to trace file if trace level >= level.
     * 
     * @param level trace level to use compare to package trace level.
     * @param msg the message to write to the debug file.
     */
    public void Out(int level, String msg)
      {
	// The caller picks the level, so 0 or less always traces and any level above the cached one
	// never does.
	if (!check_level(level, false)) return;
				
	trace("", msg);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= level.
     * 
     * @param level trace level to use compare to package trace level.
     * @param msg the message to write to the debug file.
     * @param value the float to write to the debug file.
     */
    public void Out(int level, String msg, float value)
      {
	if (!check_level(level, false)) return;
				
	trace(msg, value);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= level.
     * 
     * @param level trace level to use compare to package trace level.
     * @param msg the message to write to the debug file.
     * @param value the int to write to the debug file.
     */
    public void Out(int level, String msg, int value)
      {
	if (!check_level(level, false)) return;
				
	trace(msg, value);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= level.
     * 
     * @param level trace level to use compare to package trace level.
     * @param msg the message to write to the debug file.
     * @param obj the Object whose toString( ) method will be called for output.
     * A null must be passsed in as (Object)null otherwise the compiler will
     * try to use the String method.
     */
    public void Out(int level, String msg, Object obj)
      {
	if (!check_level(level, false)) return;
				
	// A null object prints as "(null)" instead of throwing on toString; a bare null argument
	// resolves to the String overload, which prints "null".
	if (obj == null) obj = "(null)";
	trace(msg, obj.toString());
      } // Out( )

    /**
     * Essential output to trace file if trace level >= level.
     * 
     * @param level trace level to use compare to package trace level.
     * @param msg the message to write to the debug file.
     * @param s the string to write to the debug file.
     */
    public void Out(int level, String msg, String s)
      {
	if (!check_level(level, false)) return;
				
	trace(msg, s);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= 3.
     * 
     * @param msg the message to write to the debug file.
     */
    public void Out(String msg)
      {
	// Out without a level uses 3, Warning uses 2 and Error uses 1, so errors show at the lowest
	// levels and entry or exit tracing (5 and 6) and construction (7) only at higher ones.
	if (!check_level(3, false)) return;
				
	trace("", msg);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= 3.
     * 
     * @param msg the message to write to the debug file.
     * @param value the float to write to the debug file.
     */
    public void Out(String msg, float value)
      {
	if (!check_level(3, false)) return;
				
	trace(msg, value);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= 3.
     * 
     * @param msg the message to write to the debug file.
     * @param value the int to write to the debug file.
     */
    public void Out(String msg, int value)
      {
	if (!check_level(3, false)) return;
				
	trace(msg, value);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= 3.
     * 
     * @param msg the message to write to the debug file.
     * @param obj the Object whose toString( ) method will be called for output.
     * A null must be passsed in as (Object)null otherwise the compiler will
     * try to use the String method.
     */
    public void Out(String msg, Object obj)
      {
	if (!check_level(3, false)) return;
				
	if (obj == null) obj = "(null)";
	trace(msg, obj.toString());
      } // Out( )

    /**
     * Essential output to trace file if trace level >= 3.
     * 
     * @param msg the message to write to the debug file.
     * @param s the string to write to the debug file.
     */
    public void Out(String msg, String s)
      {
	if (!check_level(3, false)) return;
				
	trace(msg, s);
      } // Out( )

    /**
     * Essential output to trace file if trace level >= 3 and verbose is set.
     * 
     * @param msg the message to write to the debug file.
     */
    public void OutV(String msg)
      {
	if (!check_level(3, true)) return;
				
	trace("", msg);
      } // OutV( )

    /**
     * Essential output to trace file if trace level >= 3 and verbose is set.
     * 
     * @param msg the message to write to the debug file.
     * @param value the float to write to the debug file.
     */
    public void OutV(String msg, float value)
      {
	if (!check_level(3, true)) return;
				
	trace(msg, value);
      } // OutV( )

    /**
     * Essential output to trace file if trace level >= 3 and verbose is set.
     * 
     * @param msg the message to write to the debug file.
     * @param value the int to write to the debug file.
     */
    public void OutV(String msg, int value)
      {
	if (!check_level(3, true)) return;
				
	trace(msg, value);
      } // OutV( )

    /**
     * Essential output to trace file if trace level >= 3 and verbose is set.
     * 
     * @param msg the message to write to the debug file.
     * @param obj the Object whose toString( ) method will be called for output.
     * A null must be passsed in as (Object)null otherwise the compiler will
     * try to use the String method.
     */
    public void OutV(String msg, Object obj)
      {
	if (!check_level(3, true)) return;
				
	if (obj == null) obj = "(null)";
	trace(msg, obj.toString());
      } // OutV( )

    /**
     * Essential output to trace file if trace level >= 3 and verbose is set.
     * 
     * @param msg the message to write to the debug file.
     * @param s the string to write to the debug file.
     */
    public void OutV(String msg, String s)
      {
	if (!check_level(3, true)) return;
				
	trace(msg, s);
      } // OutV( )

    /**
     * Essential output to trace file if trace level >= 2
     * 
     * @param msg the message to write to the debug file.
     */
    public void Warning(String msg)
      {
	if (!check_level(2, false)) return;
				
	trace("Warning: ", msg);
      } // Warning( )

    /**
     * Essential output to trace file if trace level >= 2 and verbose is set.
     * 
     * @param msg the message to write to the debug file.
     */
    public void WarningV(String msg)
      {
	if (!check_level(2, true)) return;
				
	trace("Warning: ", msg);
      } // WarningV( )

    /**
     * check to see if this object should trace or not. Uses the trace level
     * and verbose flags stored when this object was constructed, combined with
     * values passed in this call.
     * 
     * @param level the tracing level to be matched
     * @param verbose true -  only trace if verbose is set
     * 
     * @return true if the object should trace, else it should not.
     */
    private boolean check_level(int level, boolean verbose)
      {
	// Tracing happens only when the cached level is at least the requested one; a verbose request
	// also needs the verbose flag, while a non-verbose one ignores it. With level 5 and no verbose
	// flag, Out(3) traces but OutV(3) does not.
	if ((m_level < level) || (verbose && !m_verbose)) return false;
	return true;
      } // check_level( )

    /**
     * traces the value of a float
     */
    private void trace(String desc, float value)
      {
	// Every write carries the caller info from construction, not from the call site, so output is
	// tagged with the class that created this object.
	Trace.write(desc + value, m_tci);
      }

    /**
     * traces the value of an int
     */
    private void trace(String desc, int value)
      {
	Trace.write(desc + value, m_tci);
      }

    /**
     * traces the value of a String
     */
    private void trace(String desc, String str)
      {
	Trace.write(desc + str, m_tci);
      }

    /**
     * traces the value of an exception
     */
    private void trace(String desc, String str, Exception e)
      {
	// The stack trace goes into a string first so message and trace reach Trace.write as one
	// entry.
	StringWriter sWriter = new StringWriter();
	PrintWriter pWriter = new PrintWriter(sWriter);
	e.printStackTrace(pWriter);
	// The stack trace follows the message after one space, so multi-line traces start on the same
	// line as the message.
	Trace.write(desc + str + " " + sWriter.toString(), m_tci);
      }

    /**
     * caller information object
     */
    private TraceCallerInfo m_tci;

    /**
     * The tracing level for this object, cached at construction.
     */
    private int m_level;

    /**
     * Verbosity flag for this object, cached at construction.
     */
    private boolean m_verbose;
  } // class ClassTrace
