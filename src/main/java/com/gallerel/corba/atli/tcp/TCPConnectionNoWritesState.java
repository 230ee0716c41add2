/*
 * Implements the connection state used once writes are shut down, mirroring the no-reads state:
 * each of the four write variants is refused with a NO_MORE_WRITES error, while every read variant
 * is forwarded unchanged to the connection's I/O handler. TCPConnectionImpl delegates each public
 * call to its current state object and passes itself in, so this single shared instance keeps no
 * per-connection data. Blocking writes throw IOError. Asynchronous writes return normally and
 * report through the caller's WriteEventHandler. Shutting down reads from this state closes the
 * whole connection through TCPConnectionImpl.close().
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
/** TCPConnectionNoWritesState is the State implementation instance for the
    TCPConnection interface once writes have been shut down.                 */
/*****************************************************************************/
public class TCPConnectionNoWritesState extends TCPConnectionStateImpl
{
    /*************************************************************************/
    /** Singleton; use instance().                                           */
    /*************************************************************************/
    private TCPConnectionNoWritesState()
    {
    }

    /*************************************************************************/
    /** Returns the shared instance of this state.                           */
    /*************************************************************************/
    public static TCPConnectionNoWritesState instance()
    {
	// The first call that finds the field null creates and stores the instance. Later calls return
	// that stored object.
	if (sm_instance == null)
	{
	    sm_instance = new TCPConnectionNoWritesState();
	}

	return sm_instance;
    }

    /*************************************************************************/
    /* read() can be performed in the current state.                         */
    /*************************************************************************/
    public void read(TCPConnectionImpl connection,
			DataBufferHolder buffer,
			int start,
			int length,
		        int channel_id,
			UtcT expiry,
			org.omg.CORBA.IntHolder bytes_read)
		        throws com.gallerel.corba.IT_ATLI.IOError,
				com.gallerel.corba.IT_ATLI.TimeoutExc,
				com.gallerel.corba.IT_ATLI.EndOFStream
    {
	// Reads are still allowed here, so the call goes to the I/O handler created with the
	// connection. That handler's blocking, timeout and end-of-stream behaviour applies unchanged,
	// and bytes_read is filled there.
	connection.get_io_handler().read(buffer, start, length, channel_id, expiry, bytes_read);
    }

    /*************************************************************************/
    /* read() can be performed in the current state.                         */
    /*************************************************************************/
    public void read_async(TCPConnectionImpl connection,
	DataBufferHolder buffer,
	int start,
	int length,
        int channel_id,
	UtcT expiry,
	ReadEventHandler handler)
    {
	// Completion or errors reach handler from the I/O handler, not from this state.
	connection.get_io_handler().read_async(buffer, start, length, 
	    channel_id, expiry, handler);
    }

    /*************************************************************************/
    /* read() can be performed in the current state.                         */
    /*************************************************************************/
    public void readv(TCPConnectionImpl connection,
	BuffVectorHolder buffv,
	int mtu,
	int channel_id,
	int flags, UtcT expiry,
	IntHolder nbytes) throws IOError, EndOFStream, TimeoutExc
    {
	// When called from TCPConnectionImpl.read_vector, flags is always 0. mtu and channel_id pass
	// through as the caller gave them.
	connection.get_io_handler().readv(
            buffv, mtu, channel_id, flags, expiry , nbytes);
    }

    /*************************************************************************/
    /* read() can be performed in the current state.                         */
    /*************************************************************************/
    public void readv_async(TCPConnectionImpl connection,
	BuffVectorHolder buffv,
	int mtu,
        int channel_id,
	int flags,
	UtcT expiry,
	ReadEventHandler handler)
    {
	// Same values as readv, with results delivered to handler by the I/O handler.
	connection.get_io_handler().readv_async(
	    buffv, mtu, channel_id, flags, expiry, handler);
    }

    /*************************************************************************/
    /** shutdown_reads() closes the connection.                              */
    /*************************************************************************/
    public void shutdown_reads(TCPConnectionImpl connection)
    {
	// Reads are the only direction still open, so shutting them down ends the connection. close()
	// sees state id 3, which is neither 5 nor 4. It moves to the closed state, flushes the output
	// stream so data already written leaves before the socket closes, and swallows any
	// IOException.
	connection.close();
    }

    /*************************************************************************/
    /** Writes are already shut down; nothing to do.                         */
    /*************************************************************************/
    public void shutdown_writes(TCPConnectionImpl connection)
    {
    }

    /*************************************************************************/
    /** Returns VALUE = 3 to indicate NO_WRITES                               */
    /*************************************************************************/
    public int state()
    {
	// TCPConnectionImpl.close() branches on this id. Because 3 is neither of its special values (5
	// and 4), closing from this state flushes and closes the socket.
	return 3;
    }

    /*************************************************************************/
    /** write() cannot be performed in the current state.                     */
    /*************************************************************************/
    public void write(TCPConnectionImpl connection,
			DataBufferHolder out_buf,
			int start,
			int length,
		        UtcT expiry) throws
		        com.gallerel.corba.IT_ATLI.IOError,
		        com.gallerel.corba.IT_ATLI.TimeoutExc
    {
	// Thrown before the buffer is read, so no bytes from out_buf reach the socket, whatever start
	// and length are.
	throw new com.gallerel.corba.IT_ATLI.IOError(
	    new IOErrorData(IOErrorType.NO_MORE_WRITES,
		IOErrorMinorCode.UNKNOWN_MINOR_CODE,
		0, 0));
    }

    /*************************************************************************/
    /* write() cannot be performed in the current state.                     */
    /*************************************************************************/
    public void write_async(TCPConnectionImpl connection,
	DataBufferHolder out_buff,
	int start,
	int length,
	UtcT expiry,
	WriteEventHandler handler)
    {
	// write_async declares no exceptions, so the refusal is reported by calling
	// handler.write_error on the caller's thread, before this method returns.
	handler.write_error(
	    new IOErrorData(IOErrorType.NO_MORE_WRITES,
	    IOErrorMinorCode.UNKNOWN_MINOR_CODE,
	    0,
	    0));
    }

    /*************************************************************************/
    /** write() cannot be performed in the current state.                     */
    /*************************************************************************/
    public void writev(TCPConnectionImpl connection,
			BuffVectorHolder out_buffv,
			int start,
			int start_index,
			UtcT expiry) 
                        throws com.gallerel.corba.IT_ATLI.IOError, 
                               com.gallerel.corba.IT_ATLI.TimeoutExc
    {
	// From TCPConnectionImpl.write_vector, start carries the cid and start_index is 0. Neither
	// affects the outcome, because the same NO_MORE_WRITES error is thrown for any input.
	throw new com.gallerel.corba.IT_ATLI.IOError(
	    new IOErrorData(IOErrorType.NO_MORE_WRITES,
		IOErrorMinorCode.UNKNOWN_MINOR_CODE,
		0, 0));
    }

    /*************************************************************************/
    /* write() cannot be performed in the current state.                     */
    /*************************************************************************/
    public void writev_async(TCPConnectionImpl connection,
	BuffVectorHolder out_buffv,
	        int start,
	        int start_index,
	UtcT expiry,
	WriteEventHandler handler)
    {
	// Same callback path as write_async: the vector is left untouched and nothing is thrown.
	handler.write_error(
	    new IOErrorData(IOErrorType.NO_MORE_WRITES,
	    IOErrorMinorCode.UNKNOWN_MINOR_CODE,
	    0,
	    0));
    }

    /*************************************************************************/
    /**                        MEMBERS:                                     **/
    /*************************************************************************/
    private static TCPConnectionNoWritesState sm_instance = null;
};
