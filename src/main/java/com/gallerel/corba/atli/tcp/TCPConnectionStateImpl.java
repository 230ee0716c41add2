/*
 * Supplies a default for every state operation that rejects the call, so a concrete state
 * overrides only what is valid in it and must implement state(). Blocking reads and writes throw
 * IOError of type INVALID_STATE with zero counts. Async variants pass the same error data to the
 * handler instead of throwing. The two shutdown methods throw the unchecked CORBA BAD_INV_ORDER
 * exception.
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

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.TimeBase.UtcT;

public abstract class TCPConnectionStateImpl implements TCPConnectionState {
    
    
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
    throws IOError, TimeoutExc, EndOFStream {
        // Counts are 0 because no data moves in a rejected state.
        throw new IOError(
                new IOErrorData(IOErrorType.INVALID_STATE,
                                IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                0, 0));
    }
    public void read_async(TCPConnectionImpl context,
            DataBufferHolder data,
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            ReadEventHandler handler) {
        // Reports through the handler instead of throwing, because the async contract has no
        // throws clause.
        handler.read_error(new IOErrorData(IOErrorType.INVALID_STATE,
                    IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                    0, 0));
    }

    public void readv(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            IntHolder num_read)
    throws IOError, EndOFStream,TimeoutExc  {
        // Same rejection as read, for the vectored form.
        throw new IOError(new IOErrorData(IOErrorType.INVALID_STATE,
                                          IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                          0, 0));
    }
    public void readv_async(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            ReadEventHandler handler) {
        // Vectored async reads are rejected through read_error in the same way.
        handler.read_error(new IOErrorData(IOErrorType.INVALID_STATE,
                                           IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                           0, 0));
    }

    public void write(TCPConnectionImpl context,
            DataBufferHolder data,
            int ix,
            int num_write,
            UtcT timeout)
    throws IOError, TimeoutExc {
        // Writes are rejected with INVALID_STATE before any bytes are sent.
        throw new IOError(new IOErrorData(IOErrorType.INVALID_STATE,
                                          IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                          0, 0));
    }
    public void write_async(TCPConnectionImpl context,
            DataBufferHolder data,
            int ix,
            int num_write,
            UtcT timeout,
            WriteEventHandler handler) {
        // Reports to the write handler, keeping the async contract free of exceptions.
        handler.write_error(new IOErrorData(IOErrorType.INVALID_STATE,
                                           IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                           0, 0));        
    }

    public void writev(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int byte_offset,
            int byte_count,
            UtcT timeout)
    throws IOError, TimeoutExc {
          // Vectored writes are rejected in the same way as single-buffer writes.
          throw new IOError(new IOErrorData(IOErrorType.INVALID_STATE,
                                            IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                            0, 0));
    }
    public void writev_async(TCPConnectionImpl context,
            BuffVectorHolder buffers,
            int byte_offset,
            int byte_count,
            UtcT timeout,
            WriteEventHandler handler) {
        // write_error carries the same INVALID_STATE data as write_async.
        handler.write_error(new IOErrorData(IOErrorType.INVALID_STATE,
                                            IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                            0, 0));
    }
    
    /*
     * Extension methods
     */
    public void shutdown_reads(TCPConnectionImpl context) {
        // BAD_INV_ORDER is an unchecked CORBA system exception, so callers need no throws clause;
        // COMPLETED_NO states that nothing was done before the call was rejected.
        throw new org.omg.CORBA.BAD_INV_ORDER(
                ATLIExceptionMessages.SHUTDOWN_READS_CALLED_IN_WRONG_STATE_MSG,
                1230246912,
                CompletionStatus.COMPLETED_NO);
        
    }
    public void shutdown_writes(TCPConnectionImpl context) {
        // Mirrors shutdown_reads, with its own message and minor code.
        throw new org.omg.CORBA.BAD_INV_ORDER(
                ATLIExceptionMessages.SHUTDOWN_WRITES_CALLED_IN_WRONG_STATE_MSG,
                1230246913,
                CompletionStatus.COMPLETED_NO);
    }
    
    /**
     * Each concrete state must name itself with one of the TCPConnectionState constants.
     */
    public abstract int     state();
    
};
