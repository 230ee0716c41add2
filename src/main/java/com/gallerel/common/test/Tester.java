package com.gallerel.common.test;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * <p>
 * This class is used to implement a general purpose test class that logs all test data to a PrintWriter
 * and optionally a GUI Frame.
 * </p>
 * 
 * <p>
 * By default, log info goes to a PrintWriter which outputs to System.err.
 * This can be overrided by setting a System property whose name is defined 
 * by SM_FILE_PROPERTY. The value of this property should be a filename
 * suitable for instantiating a FileOutputStream. This file will be used for logging in place of the
 * system err.<br>
 * Call set_log_writer(PrintWriter) can be used to set a user-specified PrintWriter before any 
 * calls to exit(), fail() or info() are made.
 * </p>
 * 
 * <p>
 * <b>Note:</b>The default log writer is shared by all instances of object
 * of this class.
 * </p>
 */
public class Tester {
	//
	// The default log Printwriter
	//
	protected static final PrintWriter SM_WRITER_DEFAULT =  new PrintWriter( System.err );
	//
	// The system property name used to identify an alternative file to be used for logging.
	//
	protected static final String	SM_FILE_PROPERTY = "com.gallerel.TestLog" ;
	//
	// An optional Frame, created by create_log_frame().
	//
	protected Frame 		m_frame ;
	//
	// The Frame's data area which is used to echo all log records.
	//
	protected TextArea	m_text_area ;
	//
	// If true, send log data to the Frame.
	//
	protected boolean		m_use_log_frame 	= false ;
	//
	// If true, send log data to a PrintWriter that has either been specified using set_log_writer()
	// or which defaults to System.err
	//
	protected boolean		m_use_log_writer 	= true ;
	//
	// The name given to this Tester instance when it is constructed.
	//
	protected String		m_name;
	//
	// The argument array.
	//
	protected	String[]	m_args;
	//
	// The PrintWriter used when logging.
	//
	protected	PrintWriter m_writer;
	//
	// A simple fail counter.
	//
	protected	int		m_fail;
	
	/**
	 * Logging setup failures are printed and do not abort construction; the default writer is then
	 * used.
	 */
	public Tester(String name, String[] args) {
		m_name = name;
		m_args = args;
		//
		try {
			set_log_writer();
		} catch( Exception exc ) 
		{
			exc.printStackTrace();
		}
	}
	
	/**
	 * Creating the frame alone does not route output to it; use_log_frame(true) must also be
	 * called.
	 */
	public Frame create_log_frame( String name ) 
	{
		m_frame = new Frame(name);
		m_text_area = new TextArea();
		m_frame.add(m_text_area);
		m_frame.setSize( new Dimension( 500, 500 ) );
		m_frame.setVisible( true );
		return m_frame;
	}
	
	/**
	 * <p>
	 * Terminates the program, supplying the number of failures as the exit code.
	 * </p>
	 * 
	 */
	public void exit() 
	{
		// The exit code is the failure count, so zero means every check passed; a count above 255
		// may be truncated by the operating system.
		System.exit( m_fail );
	}
	
	/**
	 * <p>
	 * Called when any sort of test failure occurs.
	 * </p>
	 * 
	 * @param context		The context is usually the name of the test method or the actions being invoked.
	 * 
	 */
	public void fail( String context ) 
	{
		String	msg = "FAILED during \"" + context + "\"";
		log( msg );
		// The counter grows only through fail, so info calls never change the exit code.
		m_fail++;
	}
	
	/**
	 * <p>
	 * Logs a failure together with the exception and prints the exception's stack trace.
	 * </p>
	 * 
	 * @param context			The context of a failure.
	 * @param exc				An exception that is to be logged.
	 */
	
	public void fail( String context, Exception exc ) 
	{
		String	msg = "FAILED during \"" + context + "\"";
		msg += " with: " + exc.toString()  ;
		log( msg );
		m_fail++;	
		// The exception's trace goes through log and then again to System.err.
		print_stack_trace( exc );
	}
	
	/**
	 * <p>
	 * Called whenever any informational message is supplied.
	 * </p>
	 * 
	 * @param text			An informative message
	 */
	public void info( String text ) 
	{
		log ( "..." + text );
	}
	
	/**
	 * <p>
	 * Send logging text to the Frame and/or Print Writer as specified by the data members
	 * m_use_log_frame and m_use_log_writer.
	 * </p>
	 * 
	 * @param text			The text that will be sent to the log destinations.
	 */
	private void log( String text ) 
	{
		// Frame output needs both the flag and a created frame; without create_log_frame it is
		// silently skipped.
		if( m_use_log_frame && m_frame != null && m_text_area != null )
		{
			m_text_area.append( text + "\n");
			m_frame.repaint() ;
		}
		if( m_use_log_writer ) 
		{
			// Each line is prefixed with the tester name, for example "suite::...started", and
			// flushed so output survives an abrupt exit.
			m_writer.println( m_name + "::" + text ) ;
			m_writer.flush();
		}

	}
	/**
	 * <p>
	 * Create a simple stack trace and log that output.
	 * </p> 
	 */
	public synchronized void print_stack_trace()
    {
        // The fresh Throwable records the current call stack, so the trace shows where this method
        // was called.
        print_stack_trace( new Throwable() );
    }

    /**
	 * <p>
     * Create a simple stack trace and log that output. This method is usually used for exceptions. However,
     * all it is doing is calling the Throwable's printStackTrace() method.<br>
     * This output is preceeded by a "Start" message and followed by en "End" message to that it can 
     * be clearly identified when reviewing log data.
     * </p>
     * 
     * @param exc		A Throwable object, but most often one that is an Exception subclass.
     */
    public synchronized void print_stack_trace( Throwable exc )
    {
        // A null argument is replaced with a new Throwable, so a trace of the current stack is
        // logged instead of failing.
        if( exc == null )
            exc = new Throwable();

        try
        {
            StringWriter sw = new StringWriter();
            exc.printStackTrace( new PrintWriter( sw ) );
            StringReader sr = new StringReader( sw.toString() );
            BufferedReader br = new BufferedReader( sr );
            
            log( "Start - Stack Trace :" );
            for( String line = br.readLine(); line != null; line = br.readLine() )
            {
                log( line );
            }
            log( "End   - Stack Trace" );
            // Besides the logged copy, the trace is also printed to System.err directly.
            exc.printStackTrace();   
        }
        catch( IOException iox )
        {
        }
        catch( java.lang.NullPointerException npx )
        {
        }
    }
	
    /**
     * <p>
     * Sets the PrintWriter that is used to output logging data for the test.<br>
     * If any exception is caught, this method defaults to using the static object defined at
     * the head of this class.
     * </p>
     */
	private void set_log_writer( ) 
	{
		Object	obj = null;
		
		try 
		{
			// An empty or unset property falls back to the shared System.err writer; if the file
			// cannot be opened, the default is also used.
			String fname = System.getProperty( SM_FILE_PROPERTY ) ;
			if( fname != null && fname.length() > 0 )
			{
				// The file is opened fresh, so an existing log file is truncated each time a
				// Tester is created.
				PrintWriter pw = new PrintWriter( new FileOutputStream( fname ) );
				set_log_writer( pw ) ;
				return;
			}
		}
		catch( Exception exc ) 
		{
		}
		/*
		 * Default either here or in the catch
		 */
		set_log_writer( SM_WRITER_DEFAULT ) ;
	}
	
	/**
	 * <p>
	 * Set the PrintWriter to be used for logging test data. If this parameter is null,
	 * the default writer selection of set_log_writer() is used.
	 * </p>
	 * 
	 * @param writer			A PrinterWriter.
	 */
	public void set_log_writer( PrintWriter writer ) 
	{
		// Null means reselect the default: the property file if set, else System.err.
		if( writer == null )
			set_log_writer() ;
		else
			m_writer = writer;
	}
	
	/**
	 * <p>
	 * Indicate that text should be send to the Frame.
	 * </p>
	 * 
	 * @param bool				If true, text is sent to the Frame.
	 */
	public void use_log_frame( boolean bool ) 
	{
		m_use_log_frame = bool;
	}
	
	/**
	 * <p>
	 * Indicate that text should be send to the PrintWriter.
	 * </p>
	 * 
	 * @param bool				If true, text is sent to the PrintWriter.
	 */
	public void use_log_writer( boolean bool ) 
	{
		m_use_log_writer = bool;
	}
	
}
