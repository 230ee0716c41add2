/*
 * Rejects every read and write on a connection with a connection-reset error. Blocking calls throw
 * IOError, while asynchronous calls hand the same IOErrorData to the supplied handler instead of
 * throwing. One shared object stands for this state, and TCPConnectionImpl passes itself into each
 * call, so the state keeps no per-connection data. Shutdown requests are accepted and ignored, and
 * state() reports the fixed code 4.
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

public class TCPConnectionClosedState
    extends TCPConnectionStateImpl
{
    /**
     * Creates the object lazily on the first call and returns the stored field afterwards; the
     * private constructor keeps other code from making further instances.
     */
    public static TCPConnectionClosedState instance()
    {
        if (sm_instance == null)
           sm_instance = new TCPConnectionClosedState();
        return sm_instance;
    }

    public void read(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     IntHolder count)
        throws IOError, TimeoutExc, EndOFStream 
    {
        // No bytes are read and count is left untouched. Every argument is ignored, so the caller
        // gets CONN_RESET whatever lengths, offset or expiry it passes.
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, 
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void read_async(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     ReadEventHandler event_handler)
	 
    {
        // The error goes to event_handler.read_error at once on the calling thread and nothing is
        // queued, so the handler has run before read_async returns.
        event_handler.read_error(new IOErrorData(IOErrorType.CONN_RESET, 
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void readv(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     IntHolder count)
        throws IOError, EndOFStream, TimeoutExc
    {
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, 
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void readv_async(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     ReadEventHandler event_handler)
	 
    {
        event_handler.read_error(new IOErrorData(IOErrorType.CONN_RESET, 
                                 IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    /**
     * Reads are already refused in this state, so no state change follows and the connection keeps
     * this state object.
     */
    public void shutdown_reads(TCPConnectionImpl connection)
    {
        // should do nothing here
    }

    public void shutdown_writes(TCPConnectionImpl connection)
    {
        // should do nothing here
    }

    /**
     * Fixed code 4 tells this state apart from the others; the connected state reports 1.
     */
    public int state()
    {
        return 4;
    }

    public void write(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int length,
                     int offset,
                     UtcT expiry)
         throws IOError, TimeoutExc
    {
        // Same rule as read: nothing is sent, and the caller gets an IOError of type CONN_RESET
        // with minor code UNKNOWN_MINOR_CODE and zero numeric fields.
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, 
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void write_async(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int length,
                     int offset,
                     UtcT expiry,
                     WriteEventHandler event_handler)
	 
    {
        // Mirrors read_async for writes: write_error is called immediately and write_complete is
        // not called here.
        event_handler.write_error(new IOErrorData(IOErrorType.CONN_RESET, 
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void writev(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int length,
                     int offset,
                     UtcT expiry)
        throws IOError, TimeoutExc
    {
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, 
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void writev_async(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int length,
                     int offset,
                     UtcT expiry,
                     WriteEventHandler event_handler)
	 
    {
        event_handler.write_error(new IOErrorData(IOErrorType.CONN_RESET, 
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    private TCPConnectionClosedState()
    {
        // nothing to do here.
    }

    /**
     * Holds the shared instance; it stays null until instance() first runs.
     */
    private static TCPConnectionClosedState sm_instance = null;
}
