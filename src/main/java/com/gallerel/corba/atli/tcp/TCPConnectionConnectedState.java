/*
 * Passes every read and write on a live connection straight to the connection's
 * TCPConnectionIOHandler, which does the locking, state tracking and socket work. Each call
 * fetches that handler from the connection passed in, so one shared object can serve many
 * connections. The two shutdown methods replace this state on the connection with the no-reads or
 * no-writes state object. state() reports the fixed code 1.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.corba.IT_ATLI.BuffVectorHolder;
import com.gallerel.corba.IT_ATLI.DataBufferHolder;
import com.gallerel.corba.IT_ATLI.EndOFStream;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.ReadEventHandler;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI.WriteEventHandler;

import org.omg.CORBA.IntHolder;
import org.omg.TimeBase.UtcT;

public class TCPConnectionConnectedState
    extends TCPConnectionStateImpl
{
    /**
     * Creates the object lazily on the first call and returns the stored field afterwards; the
     * private constructor prevents other instances.
     */
    public static TCPConnectionConnectedState instance()
    {
        if (sm_instance == null)
           sm_instance = new TCPConnectionConnectedState();
        return sm_instance;
    }

    /**
     * Blocks in the IO handler under its read lock. IOError, TimeoutExc and EndOFStream propagate
     * unchanged, and count is passed through for the socket read to set.
     */
    public void read(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     IntHolder count)
        throws IOError, TimeoutExc, EndOFStream 
    {
        // delegate the call
        connection.get_io_handler().read(buffer, min_length, max_length,
                                        offset, expiry, count);
    }

    /**
     * Returns without waiting for data. The IO handler either reports IN_PROGRESS or NO_RESOURCES
     * to event_handler, or queues the read on the transport's work-queue executor.
     */
    public void read_async(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     ReadEventHandler event_handler)
	 
    {
        // delegate the call
        connection.get_io_handler().read_async(buffer, min_length, max_length,
                                        offset, expiry, event_handler);
    }

    /**
     * Vector form of read: the same locking and exceptions apply, with data spread over
     * buffer_vector.
     */
    public void readv(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     IntHolder count)
        throws IOError, EndOFStream, TimeoutExc
    {
        // delegate the call
        connection.get_io_handler().readv(buffer_vector, min_length, max_length,
                                        offset, expiry, count);
    }

    public void readv_async(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     ReadEventHandler event_handler)
	 
    {
        // delegate the call
        connection.get_io_handler().readv_async(buffer_vector, min_length, max_length,
                                        offset, expiry, event_handler);
    }

    public void shutdown_reads(TCPConnectionImpl connection)
    {
        // Only the connection's state object changes; no socket call is made here.
        connection.change_state(TCPConnectionNoReadsState.instance());
    }

    public void shutdown_writes(TCPConnectionImpl connection)
    {
        // Same as shutdown_reads, but the connection moves to the no-writes state.
        connection.change_state(TCPConnectionNoWritesState.instance());
    }

    public int state()
    {
        // Fixed code 1; the closed state reports 4.
        return 1;
    }

    /**
     * Blocking write of length bytes starting at offset. The IO handler serializes it with other
     * writes through its write lock.
     */
    public void write(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int length,
                     int offset,
                     UtcT expiry)
        throws IOError, TimeoutExc
    {
        // delegate the call
        connection.get_io_handler().write(buffer, length, offset, expiry);
    }

    /**
     * As with read_async, any refusal arrives as an event_handler.write_error call rather than as
     * an exception.
     */
    public void write_async(TCPConnectionImpl connection,
                     DataBufferHolder buffer,
                     int length,
                     int offset,
                     UtcT expiry,
                     WriteEventHandler event_handler)
	 
    {
        // delegate the call
        connection.get_io_handler().write_async(buffer, length, offset, expiry, event_handler);
    }

    public void writev(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int length,
                     int offset,
                     UtcT expiry)
        throws IOError, TimeoutExc
    {
        // delegate the call
        connection.get_io_handler().writev(buffer_vector, length, offset, expiry);
    }

    public void writev_async(TCPConnectionImpl connection,
                     BuffVectorHolder buffer_vector,
                     int length,
                     int offset,
                     UtcT expiry,
                     WriteEventHandler event_handler)
	 
    {
        // delegate the call
        connection.get_io_handler().writev_async(buffer_vector, length, offset, 
                                                 expiry, event_handler);
    }

    private TCPConnectionConnectedState()
    {
        // nothing to do here.
    }

    /**
     * Holds the shared instance; it stays null until instance() first runs.
     */
    private static TCPConnectionConnectedState sm_instance = null;
}
