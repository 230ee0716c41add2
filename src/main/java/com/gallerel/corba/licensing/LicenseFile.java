package com.gallerel.corba.licensing;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a license file line by line.
 */

public class LicenseFile
{

	public LicenseFile( String filename) 
	{
		license_file = new File( filename);
		try
		{
			// If opening fails, m_input stays null; can_be_read() reports this.
			m_reader = new FileReader( license_file);			

			// Buffered Reader will make our life easier
			m_input = new BufferedReader( m_reader);
		}
		catch( FileNotFoundException eFileNotFound)
		{
			eFileNotFound.toString();
		}
		catch( IOException eIOError)
		{
			eIOError.toString();
		}
	}


	/**
	 * File Access
	 */
	
	public boolean			can_be_read()
	{
		if( m_input == null)
		{
			return false;
		}
		return true;
	}
	
	public File				get_file()
	{
		return license_file;	
	}
	

	/**
	 * Returns a String object per line within the license file
	 * This includes any comments before the actual licensing
	 * portion to itself
	 *
	 * @return the next line, or null if the file can't be read
	 * @exception EOFException the read went past the end of the file
	 */
    public String get_line() throws EOFException
	{
		String line = null;

		// This checks the file on disk, not whether the stream was opened, so m_input can still be
		// null here.
		if( license_file.canRead() == false)
		{
			return null;
		}
		try
		{
			line = m_input.readLine();
		}
		catch( EOFException eFile)
		{
			throw eFile;
		}

		catch( IOException eError)
		{
			return null;
		}
		if( line == null)
		{
			// The reader is closed once the end of the file is reached.
			try 
			{ 
				m_reader.close();
			}
			catch( IOException ignore) {}
			throw new EOFException();
		}
		return line;
	}

	/**
	 * Private Area.
	 */

	private FileReader m_reader = null;
	private BufferedReader m_input = null;
	private File license_file = null;
}
