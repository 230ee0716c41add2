/*
 * Defines the contract for the states of a TCP connection: each operation receives the
 * TCPConnectionImpl as context, so the state object can act on it. Blocking variants report
 * failures by throwing, while the _async variants return nothing and report through the given
 * handler. state() returns one of the integer codes below, which TCPConnectionSocketHandler
 * compares to decide whether reads or writes may proceed.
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

public interface TCPConnectionState {
    
    /* 
     * Constant state values
     */
    public final static int CONNECTED = 1;
    /**
     * Reads shut down; TCPConnectionSocketHandler refuses reads in this state but still allows
     * writes.
     */
    public final static int NO_READS = 2;
    /**
     * Writes shut down; TCPConnectionSocketHandler refuses writes in this state but still allows
     * reads.
     */
    public final static int NO_WRITES = 3;
    /**
     * TCPConnectionSocketHandler refuses both directions, and reports an aborted operation as a
     * close rather than a reset.
     */
    public final static int CLOSED = 4;
    /**
     * Not tested by TCPConnectionSocketHandler's ok_to_read or ok_to_write, so both directions
     * pass those checks in this state.
     */
    public final static int WRITE_TIMED_OUT = 5;
    
    /*
     * Standard Methods
     */
    public void read(TCPConnectionImpl context,
            DataBufferHolder data,
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            IntHolder num_read)
    throws IOError, TimeoutExc, EndOFStream;
    /**
     * Has no throws clause: every outcome, including errors, must be delivered through handler.
     */
    public void read_async(TCPConnectionImpl context,
            DataBufferHolder data,
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            ReadEventHandler handler);
    
    public void readv(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            IntHolder num_read)
    throws IOError, EndOFStream,TimeoutExc;
    public void readv_async(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            ReadEventHandler handler);
    
    /**
     * Takes the offset before the count, unlike TCPConnectionSocketHandler.write, which takes the
     * count first.
     */
    public void write(TCPConnectionImpl context,
            DataBufferHolder data,
            int ix,
            int num_write,
            UtcT timeout)
    throws IOError, TimeoutExc;
    public void write_async(TCPConnectionImpl context,
            DataBufferHolder data,
            int ix,
            int num_write,
            UtcT timeout,
            WriteEventHandler handler);
    
    public void writev(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int byte_offset,
            int byte_count,
            UtcT timeout)
    throws IOError, TimeoutExc;
    public void writev_async(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int byte_offset,
            int byte_count,
            UtcT timeout,
            WriteEventHandler handler);
    
    /*
     * Extension methods
     */
    public void    shutdown_reads(TCPConnectionImpl context);
    public void    shutdown_writes(TCPConnectionImpl context);
    
    /**
     * Returns one of the integer constants declared above.
     */
    public int     state();
    
}
