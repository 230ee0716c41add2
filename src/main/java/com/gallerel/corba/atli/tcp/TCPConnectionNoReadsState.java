/*
 * Implements the connection state used once reads are shut down: each of the four read variants is
 * refused with a NO_MORE_READS error, while each write variant is passed unchanged to the
 * connection's I/O handler. TCPConnectionImpl forwards every public read, write and shutdown call
 * to its current state object and passes itself in, so one shared instance can serve many
 * connections and holds no per-connection data. Blocking reads throw IOError. Asynchronous reads
 * return normally and report the error through the caller's ReadEventHandler. Shutting down writes
 * from this state closes the whole connection through TCPConnectionImpl.close().
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.corba.IT_ATLI.BuffVectorHolder;
import com.gallerel.corba.IT_ATLI.DataBufferHolder;
import com.gallerel.corba.IT_ATLI.EndOFStream;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI.IOErrorMinorCode;
import com.gallerel.corba.IT_ATLI.IOErrorType;
import com.gallerel.corba.IT_ATLI.ReadEventHandler;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI.WriteEventHandler;

import org.omg.CORBA.IntHolder;
import org.omg.TimeBase.UtcT;

/*****************************************************************************/
/** TCPConnectionNoReadsState is the State implementation instance
    for the TCPConnection interface once reads have been shut down.          */
/*****************************************************************************/
public class TCPConnectionNoReadsState extends TCPConnectionStateImpl
{
    /*************************************************************************/
    /** Singleton; use instance().                                           */
    /*************************************************************************/
    private TCPConnectionNoReadsState()
    {
    }

    /*************************************************************************/
    /** Returns the shared instance of this state.                           */
    /*************************************************************************/
    public static TCPConnectionNoReadsState instance()
    {
	// The first call that finds the field null creates the instance and stores it. Later calls
	// return the stored object, so no per-connection copy is made.
	if (sm_instance == null)
	{
	    sm_instance = new TCPConnectionNoReadsState();
	}

	return sm_instance;
    }

    /*************************************************************************/
    /** read() cannot be performed in the current state.                      */
    /*************************************************************************/
    public void read(TCPConnectionImpl connection,
	DataBufferHolder buffer,
	int start,
	int length,
        int channel_id,
	UtcT expiry,
	org.omg.CORBA.IntHolder bytes_read) throws
	com.gallerel.corba.IT_ATLI.IOError,
	com.gallerel.corba.IT_ATLI.TimeoutExc, com.gallerel.corba.IT_ATLI.EndOFStream
    {
	// Thrown before the connection or buffer is touched, so data, start, length and bytes_read are
	// left exactly as the caller passed them.
	throw new com.gallerel.corba.IT_ATLI.IOError(
	    new IOErrorData(IOErrorType.NO_MORE_READS,
		IOErrorMinorCode.UNKNOWN_MINOR_CODE,
		0, 0));
    }

    /*************************************************************************/
    /** read() cannot be performed in the current state.                      */
    /*************************************************************************/
    public void read_async(TCPConnectionImpl connection,
	DataBufferHolder buffer,
	int start,
	int length,
        int channel_id,
	UtcT expiry,
	ReadEventHandler handler)
    {
	// The async signature declares no exceptions, so the refusal reaches the caller only through
	// handler.read_error. That call is made on the caller's thread, before read_async returns.
	handler.read_error(new IOErrorData(IOErrorType.NO_MORE_READS,
	    IOErrorMinorCode.UNKNOWN_MINOR_CODE,
	    0, 0));
    }

    /*************************************************************************/
    /** read() cannot be performed in the current state.                      */
    /*************************************************************************/
    public void readv(TCPConnectionImpl connection,
			BuffVectorHolder buffv,
			int mtu,
			int channel_id,
			int flags, UtcT expiry,
			IntHolder nbytes) throws IOError, EndOFStream, TimeoutExc
    {
	// TCPConnectionImpl.read_vector arrives here with flags set to 0. The refusal is the same
	// NO_MORE_READS error as read(), whatever the mtu or channel_id.
	throw new IOError(new IOErrorData(IOErrorType.NO_MORE_READS,
	    IOErrorMinorCode.UNKNOWN_MINOR_CODE,
	    0, 0));
    }

    /*************************************************************************/
    /** read() cannot be performed in the current state.                      */
    /*************************************************************************/
    public void readv_async(TCPConnectionImpl connection,
	BuffVectorHolder buffv,
	int mtu,
        int channel_id,
	int flags,
	UtcT expiry,
	ReadEventHandler handler)
    {
	// Same callback path as read_async: nothing is thrown, and the vector is left untouched.
	handler.read_error(
	    new IOErrorData(
	    IOErrorType.NO_MORE_READS,
	    IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    /*************************************************************************/
    /** Reads are already shut down; nothing to do.                          */
    /*************************************************************************/
    public void shutdown_reads(TCPConnectionImpl connection)
    {
    }

    /*************************************************************************/
    /** shutdown_writes() closes the connection.                             */
    /*************************************************************************/
    public void shutdown_writes(TCPConnectionImpl connection)
    {
	// Writes are the only direction still open, so shutting them down ends the connection. close()
	// sees state id 2, which is neither 5 nor 4. It therefore switches to the closed state,
	// flushes the socket output stream and closes the socket, and any IOException is swallowed.
	connection.close();
    }

    /*************************************************************************/
    /** Returns VALUE = 2 to indicate NO_READS                                */
    /*************************************************************************/
    public int state()
    {
	// TCPConnectionImpl.close() branches on this id. Because 2 matches neither of its special
	// cases (5 and 4), a close from this state releases the socket.
	return 2;
    }

    /*************************************************************************/
    /** write() can be performed in the current state.                        */
    /*************************************************************************/
    public void write(TCPConnectionImpl connection,
	DataBufferHolder out_buff,
	int start,
	int length,
	UtcT expiry)
	throws IOError, TimeoutExc
    {
	// Writes are still allowed, so the call goes to the I/O handler that was created with the
	// connection. That handler's own timeout and error behaviour applies unchanged.
	connection.get_io_handler().write(out_buff, start, length, expiry);
    }

    /*************************************************************************/
    /** write() can be performed in the current state.                        */
    /*************************************************************************/
    public void write_async(TCPConnectionImpl connection,
	DataBufferHolder out_buff,
	int start,
	int length,
	UtcT expiry,
	WriteEventHandler handler)
    {
	// Completion and errors come back to handler from the I/O handler, not from this state.
	connection.get_io_handler().write_async(out_buff, start, length,
	    expiry, handler);
    }

    /*************************************************************************/
    /** Scatter send operation known as write_vector                          */
    /*************************************************************************/
    public void writev(TCPConnectionImpl connection,
	BuffVectorHolder out_buffv,
	int start,
	int start_index,
	UtcT expiry)
	throws IOError, TimeoutExc
    {
	// When called from TCPConnectionImpl.write_vector, start carries the cid and start_index is 0.
	// Both values are passed through as they are.
	connection.get_io_handler().writev(
	    out_buffv, start, start_index, expiry);
    }

    /*************************************************************************/
    /** write vector can be performed in the current state.                   */
    /*************************************************************************/
    public void writev_async(TCPConnectionImpl connection,
	BuffVectorHolder out_buffv,
			        int start,
				int start_index,
	UtcT expiry,
	WriteEventHandler handler)
    {
	// Same values as writev; results reach handler from the I/O handler.
	connection.get_io_handler().writev_async(
	    out_buffv, start, start_index, expiry, handler);
    }

    /*************************************************************************/
    /** Members                                                               */
    /*************************************************************************/
    private static TCPConnectionNoReadsState sm_instance;
};
