/*
 * Operations of a connection: priority get and set, blocking and asynchronous reads and writes of
 * single buffers or buffer vectors, and shutdown and close. Blocking forms declare IOError and
 * TimeoutExc, and blocking reads also EndOFStream; asynchronous forms declare none and take an
 * event handler instead.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.IntHolder;
import org.omg.TimeBase.UtcT;

public interface ConnectionOperations
{
	short priority(
    	)
	;
	void priority(
		short 
		s)
    	;
	void write(
		DataBufferHolder  buff,
		int  offset,
		int  width,
		UtcT  timeout
    	)
	throws IOError,TimeoutExc
	;

	void writev_async(
		BuffVectorHolder  buffers,
		int  vsize,
		UtcT  timeout,
		WriteEventHandler  write_event_handler
    	)
	;
	void write_vector(
		BuffVectorHolder  buffers,
		int  vsize,
		UtcT  timeout
    	)
	throws IOError,TimeoutExc
	;

	void write_async(
		DataBufferHolder  buff,
		int  offset,
		int  width,
		UtcT  timeout,
		WriteEventHandler  write_event_handler
    	)
	;
	void read(
		DataBufferHolder  buff,
		int  offset,
		int  width,
		int  min_transfer,
		UtcT  timeout,
		IntHolder  transfer
    	)
	throws IOError,TimeoutExc,EndOFStream
	;

	/**
	 * Parameter order differs from write_vector: min_transfer comes before vsize here.
	 */
	void read_vector(
		BuffVectorHolder buffers,
		int  min_transfer,
		int vsize,
		UtcT  timeout,
		IntHolder  transfer
    	)
	throws IOError,EndOFStream,TimeoutExc
	;


	void read_async(
		DataBufferHolder  buff,
		int  offset,
		int  width,
		int  min_transfer,
		UtcT  timeout,
		ReadEventHandler rdeh
	)
	;

	void readv_async(
		BuffVectorHolder buffers,
   		int  min_transfer,
		int min_length, 
		UtcT timeout,
		ReadEventHandler  rdeh
		)
	;

	void shutdown_writes(
		)
	;
	void shutdown_reads(
		)
	;
	void close(
		)
	; 

} // interface ConnectionOperations
