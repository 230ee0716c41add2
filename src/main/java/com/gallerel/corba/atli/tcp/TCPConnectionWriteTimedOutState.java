/*
 * A connection state in which every read and write fails at once with a connection-reset error.
 * Each method ignores its buffers, offsets and expiry. Blocking calls throw IOError, and the async
 * forms pass the same error to the handler's read_error or write_error on the calling thread. Both
 * shutdowns do nothing, and state() returns the fixed code 5. One shared instance is handed out by
 * instance() and used for all connections, because each call gets its connection as a parameter.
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

public class TCPConnectionWriteTimedOutState extends TCPConnectionStateImpl
{
    
    /**
     * Created on the first call to instance(). It holds no data for any one connection, so a
     * single object can serve them all.
     */
    private static TCPConnectionWriteTimedOutState sm_instance = null;
    
    private TCPConnectionWriteTimedOutState()
    {
    }
    
    public static TCPConnectionWriteTimedOutState instance()
    {
        // Only the first call builds the object. Every later call returns that same object.
        if (sm_instance == null)
        {
            sm_instance = new TCPConnectionWriteTimedOutState();
        }
        return sm_instance;
    }
    
    public void read
        (TCPConnectionImpl connection, DataBufferHolder buffer, int offset, int length, int min_length, 
         UtcT expiry, IntHolder bytes_read) 
        throws IOError,
               TimeoutExc,
               EndOFStream
    {
        // Buffer and bytes_read are left untouched. The caller sees IOError with type CONN_RESET
        // and an unknown minor code.
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void read_async(TCPConnectionImpl connection, DataBufferHolder buffer, int offset, int length, int min_length, 
        UtcT expiry, ReadEventHandler eventHandler)
    {
        // Nothing is thrown here. The reset error goes to the handler before this method returns.
        eventHandler.read_error(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }
        

    public void readv
        (TCPConnectionImpl connection, BuffVectorHolder buffers, int offset, int length, int min_length, 
         UtcT expiry, IntHolder bytes_read)
        throws IOError,
               EndOFStream,
               TimeoutExc
    {
        // A vectored read fails the same way as a single-buffer read.
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void readv_async(TCPConnectionImpl connection, BuffVectorHolder buffers, int offset, int length, int min_length, 
        UtcT expiry, ReadEventHandler eventHandler)
    {
        eventHandler.read_error(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void shutdown_reads(TCPConnectionImpl connection)
    {
        // nothing to do in this state
    }

    public void shutdown_writes(TCPConnectionImpl connection)
    {
        // nothing to do in this state
    }

    public int state()
    {
        // Fixed code that identifies this state.
        return 5;
    }

    public void write
        (TCPConnectionImpl connection, DataBufferHolder dataBufferHolder, int offset, int length, UtcT expiry)
        throws IOError,
               TimeoutExc
    {
        // Writes fail with the same CONN_RESET error as reads, so no data is sent.
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }
    
    public void write_async(TCPConnectionImpl connection, DataBufferHolder dataBufferHolder, int offset, int length, UtcT expiry, WriteEventHandler eventHandler)
    {
        // The async write reports the error through write_error instead of throwing.
        eventHandler.write_error(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void writev
        (TCPConnectionImpl connection, BuffVectorHolder buffVH, int offset, int length, UtcT expiry)
        throws IOError,
               TimeoutExc
    {
        throw new IOError(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }
    
    public void writev_async
        (TCPConnectionImpl connection, BuffVectorHolder buffVH, int offset, int length, UtcT expiry, WriteEventHandler eventHandler)
    {
        eventHandler.write_error(new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }
    
    
}
