/*
 * Gives CORBA test programs one harness that lazily starts an ORB, resolves initial references and
 * passes IOR strings from a server to a client through files in the working directory. All
 * messages go through one writer, prefixed with the tester's name. Each failure bumps a counter
 * that exit() returns as the process status. Failed ORB calls are logged, counted and then
 * rethrown as CORBA system exceptions by abort.
 */
package com.gallerel.test;

import com.gallerel.corba.util.SystemExceptionDisplayHelper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * <p>
 * This class can be used to provide a uniform interface to a variety of
 * tests for particular ORBs.
 * </p>
 */
public class ORBTester
{
 
    public ORBTester
	(
	    String   name,
	    String[] args
	)
    {
	m_name  = name;
	m_args  = args;

	try
	{
	    // Passing null picks the log file named by the com.gallerel.TestLog system property, falling
	    // back to standard error; any exception is swallowed so construction never fails on
	    // logging setup.
	    set_log_writer ( null );
	}
	catch ( Exception x )
	{
	}
    }
    /**
     * Always throws: a CORBA system exception passes through unchanged, any other exception
     * becomes UNKNOWN with its text, and null, meaning a failed assertion, becomes BAD_OPERATION.
     */
    private void abort
	(
	    Exception e
	)
    {
	if ( e != null )
	{
	    if (e instanceof org.omg.CORBA.SystemException)
		throw (org.omg.CORBA.SystemException) e;
	    else
		throw new org.omg.CORBA.UNKNOWN(e.toString());
	}
	else throw new org.omg.CORBA.BAD_OPERATION("assertion failed");
    }

    public void assert_
	(
	    boolean condition
	)
    {
	if ( !condition )
	{
	    fail ( "ASSERTION failed!" );
	    abort ( null );
	}
    }

    public void exit()
    {
	// The status is the failure count, so zero means nothing failed and three failures exit with
	// 3.
	System.exit (m_fail);
    }

    public void fail
	(
	    String operation
	)
    {
	log ( "FAILED during \"" + operation + "\"" );
	++m_fail;
    }

    public void fail
	(
	    String    operation,
	    Exception e
	)
    {
	if (e instanceof org.omg.CORBA.SystemException)
		log( "FAILED during \"" + operation + "\" with: " 
		+ SystemExceptionDisplayHelper.toString( ( org.omg.CORBA.SystemException ) e ) );
	else
		log ( "FAILED during \"" + operation + "\" with: " + e.toString() );
	++m_fail;
    }

    public void info
	(
	    String message
	)
    {
	log ( "..." + message );
    }

    private void log ( String message )
    {
	m_writer.println ( m_name + "::" + message );
	m_writer.flush();
    }

    public synchronized org.omg.CORBA.ORB orb_init()
    {
	// If ORB.init throws, the failure is counted, null is returned and m_orb stays null, so a
	// later call tries again.
	if (m_orb != null) return m_orb;

	try
	{
	    m_orb = org.omg.CORBA.ORB.init( m_args, null);
	}
	catch (Exception e)
	{
	    fail ( "ORB.init()", e);
	}
	return m_orb;
    }


    public org.omg.CORBA.Object resolve
	(
	    String name
	)
    {
	try
	{
	    // Needs orb_init first; without an ORB the NullPointerException is caught here too and
	    // leaves as UNKNOWN.
	    return m_orb.resolve_initial_references(name);
	}
	catch (Exception ex)
	{
	    fail ( "orb.resolve_initial_references()", ex);
	    abort(ex);
	}
	return null;
    }
    
    public synchronized String retrieve
	(
	    String name
	)
    {
	int i = 0;
	boolean bExists = false;
	java.io.File checkFile = new java.io.File("ior_" + name + ".ready");

	// Poll once a second, for up to 60 seconds, for the server's ready file
	while ((i < 60) && (!bExists))
	{
	   System.out.print(i+"\n");

	    // The sleep follows even a successful check, so a file seen on the fifth check is read
	    // after about five seconds.
	    bExists = checkFile.exists();
	    i++; 

	    try
	    {
	        java.lang.Thread.sleep( 1000 );
	    }
	    catch ( InterruptedException ie )
	    {
	    }

	}

	if (!bExists) throw new org.omg.CORBA.INITIALIZE("Time out on waiting for server to produce ior");

	try
	{
	    FileReader fr = new FileReader("ior_" + name + ".txt");
	    BufferedReader br = new BufferedReader( fr );
	    // store writes the IOR without a line break, so the first line holds all of it.
	    String ior = br.readLine();
	    return ior;
	}
	catch (java.io.IOException ioe)
	{
	    fail("reading ior_" + name + ".txt", ioe);
	    abort(ioe);
	}
	return null;
    }

    public org.omg.PortableServer.POA root_POA()
    {
	try
	{
	    org.omg.PortableServer.POA poa = org.omg.PortableServer.POAHelper.narrow(m_orb.resolve_initial_references("RootPOA"));
	    return poa;
	}
	catch (Exception ex)
	{
	    fail ( "obtain root_POA reference", ex);
	    abort(ex);
	}
	return null;
    }

    public void run()
    {
	try
	{
	    m_orb.run();
	}
	catch (Exception e)
	{
	    fail ( "orb.run()", e);
	    abort(e);
	}
    }

    private void set_log_writer
	(
	    PrintWriter writer
	)
    {
	if ( writer == null )
	{
	    Object o = null;
	    try
	    {
	        String file_name 
		= System.getProperty ( SM_FILE_PROPERTY );

	        if ( 
		    file_name != null &&
		    file_name.length() > 0
		)
	        {
		    // FileOutputStream truncates an existing file, so each tester built with the property
		    // set restarts that log.
		    m_writer
		    =
		    new PrintWriter
		    (
		        new FileOutputStream
			(
			    file_name
			)
		    );
	        }
	        else
	        m_writer = SM_WRITER_DEFAULT;
	    }
	    catch ( Exception x )
	    {
	        m_writer = SM_WRITER_DEFAULT;
	    }
	}
	else
	m_writer = writer;
    }

    public synchronized void store
	(
	    String name,
 	    String ior
	)
    {
	try
	{
	FileWriter fw = new FileWriter("ior_" + name + ".txt", false);
	fw.write(ior);
	fw.flush();
	fw.close();
	}
	catch (java.io.IOException ioe)
	{
	    // Logged and counted but not thrown, so the ready file is still attempted.
	    fail("open file ior_" + name + ".txt for writing", ioe);
	}

	try
	{
	// Written only after the IOR file is closed, so a client that sees it reads a complete IOR.
	FileWriter fw = new FileWriter("ior_" + name + ".ready", false);
	fw.write(ior);
	fw.flush();
	fw.close();
	}
	catch (java.io.IOException ioe)
	{
	    fail("open file ior_" + name + ".ready for writing", ioe);
	}


    }


    private String            m_name;
    private org.omg.CORBA.ORB m_orb;
    private String []         m_args;
    private PrintWriter       m_writer;
    private int               m_fail;
    /**
     * Shared by every tester, so testers without a log file interleave their lines on standard
     * error.
     */
    private static final PrintWriter SM_WRITER_DEFAULT = 
    new PrintWriter ( System.err );
    private static final String SM_FILE_PROPERTY
    =
    "com.gallerel.TestLog"; 
}
