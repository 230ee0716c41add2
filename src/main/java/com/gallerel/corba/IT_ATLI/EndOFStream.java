/*
 * User exception carrying bytes_read; its message is the EndOFStreamHelper repository id, with any
 * reason appended after a space.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.UserException;

public final class EndOFStream
	extends UserException
{
	public int bytes_read;

	/**
	 * bytes_read stays 0 here.
	 */
	public EndOFStream()
	{
		super(EndOFStreamHelper.id());
	}

	public EndOFStream( int _bytes_read)
	{
		super(EndOFStreamHelper.id());
		  
		bytes_read = _bytes_read; 
	}

	public EndOFStream(String reason, int _bytes_read )
	{
		super(EndOFStreamHelper.id() + " " + reason);
		  
		bytes_read = _bytes_read; 
	}
} // final class EndOFStream
