/*
 * Moves bytes between caller buffers and one TCP connection's socket, applying deadlines and
 * reporting each outcome either by throwing or through a read or write event handler. The public
 * read, readv, write and writev methods loop over the socket streams only while the connection's
 * state allows that direction. Failures go to private handle_* methods, which recheck the state
 * first: if the direction is no longer allowed, the case becomes an aborted one, reported as a
 * close when the connection is CLOSED and as a reset otherwise. A null handler turns every
 * reported outcome into an exception; a non-null handler receives a callback and the public method
 * returns false. Read deadlines use the socket's SO_TIMEOUT, cached in m_current_timeout, while
 * write deadlines use a WriteTimeOutAction submitted to the transport's TimeOutScheduler.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.common.timeout.TimeOutInfo;
import com.gallerel.common.timeout.TimeOutScheduler;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI.IOErrorMinorCode;
import com.gallerel.corba.IT_ATLI.IOErrorType;
import com.gallerel.corba.IT_ATLI.ReadEventHandler;
import com.gallerel.corba.IT_ATLI.WriteEventHandler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;

import org.omg.CORBA.IntHolder;
import org.omg.TimeBase.UtcT;

public class TCPConnectionSocketHandler {
    /**
     * A SocketException whose message equals this text exactly is classified as CONN_RESET rather
     * than UNKNOWN_ERROR by the sockerror handlers.
     */
    public final static String CLOSE_MESSAGE = 
        ATLIExceptionMessages.SOCKET_CLOSED_MSG;
    /**
     * Prefix match: any SocketException message starting with this text, for example one with
     * extra detail after a colon, is also classified as CONN_RESET.
     */
    private static final String CONN_RESET_HEADER = 
    "Connection reset by peer";
    
    /**
     * Socket.setSoTimeout treats 0 as "block forever", so this value means no read deadline.
     */
    private static final int INFINITE_SOCKET_TIMEOUT = 0;
    
    private TimeOutScheduler	m_timeoutscheduler;
    
    private TCPConnectionImpl	m_connection;
    
    private Socket              m_socket;
    /**
     * Mirrors the value last passed to setSoTimeout so that set_socket_timeout can skip redundant
     * calls; it must always match the socket, or a needed change could be skipped.
     */
    private int					m_current_timeout;
    
    /**
     * The connection must already hold its socket and transport, because both are fetched once
     * here and reused for every call.
     */
    public TCPConnectionSocketHandler(TCPConnectionImpl p_connection) {
        m_connection = p_connection;
        m_socket = m_connection.get_socket();
        m_timeoutscheduler = m_connection.get_transport().get_timeoutscheduler();
        
        // Starts the socket and the cache in agreement at "no timeout"; if setSoTimeout fails, the
        // exception is ignored and the cache still says 0.
        try {
            m_current_timeout = INFINITE_SOCKET_TIMEOUT;
            m_socket.setSoTimeout(m_current_timeout);
        } catch (SocketException e) {
            // ignored
        }
    }
    
    /**
     * Called only after a state check has refused reads: a CLOSED connection takes the close path,
     * and any other state is reported as CONN_RESET, carrying the bytes read so far in the last
     * field.
     */
    private void handle_read_aborted(ReadEventHandler handler, int num_bytes_read) throws IOError {
        if (m_connection.state() == TCPConnectionState.CLOSED) {
            handle_read_close(handler, num_bytes_read);
        } else {
            if (handler == null) {
                throw new IOError(ATLIExceptionMessages.CONNECTION_STATE_NO_READS_MSG,
                        new IOErrorData(IOErrorType.CONN_RESET, 
                                IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                0,
                                num_bytes_read));
            } else
                handler.read_error(new IOErrorData(IOErrorType.CONN_RESET, 
                        IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                        0,
                        num_bytes_read));
        }
    }
    
    /**
     * A handler is told only of the close, without the count; a synchronous caller instead gets an
     * IOError of type CONN_RESET that carries num_bytes_read.
     */
    private void handle_read_close(ReadEventHandler handler, int num_bytes_read) throws IOError {
        if (handler != null)
            handler.read_close();
        else
            throw new IOError(ATLIExceptionMessages.CONNECTION_STATE_CLOSED_DURING_READ_MSG,
                              new IOErrorData(IOErrorType.CONN_RESET, 
                                              IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                              0,
                                              num_bytes_read));
    }
    
    /**
     * End of stream is reported as such only while reads are still allowed; otherwise the shutdown
     * or close takes precedence through handle_read_aborted.
     */
    private void handle_read_eos(ReadEventHandler handler, int num_bytes_read) throws com.gallerel.corba.IT_ATLI.EndOFStream, IOError {
        
        if (ok_to_read()) {
            if (handler != null) {
                handler.read_eos(num_bytes_read);
            } else throw new com.gallerel.corba.IT_ATLI.EndOFStream(num_bytes_read);
        } else handle_read_aborted(handler, num_bytes_read);
    }
    
    /**
     * The message text reaches only the thrown IOError; a handler receives only the UNKNOWN_ERROR
     * data and the byte count.
     */
    private void handle_read_ioerror(ReadEventHandler handler, String message, int num_bytes_read)
    throws IOError {
      if (ok_to_read()) {
          if (handler != null)
              handler.read_error(new IOErrorData(IOErrorType.UNKNOWN_ERROR, 
                      IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                      0,
                      num_bytes_read));
          else
            throw new IOError(message,
                    new IOErrorData(IOErrorType.UNKNOWN_ERROR,
                            IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                            0,
                            num_bytes_read));            
      } else {
          this.handle_read_aborted(handler, num_bytes_read);
      }
    }
    
    /**
     * Classifies by message text: "Connection reset by peer: socket write error" starts with
     * CONN_RESET_HEADER and becomes CONN_RESET, while an unmatched message becomes UNKNOWN_ERROR.
     */
    private void handle_read_sockerror(ReadEventHandler handler, SocketException e, int num_bytes_read)
    throws IOError {
        if (ok_to_read()) {
            Object result;
            IOErrorData ioerror = null;
            
            if (e.getMessage().equals(CLOSE_MESSAGE) ||
                e.getMessage().startsWith(CONN_RESET_HEADER)) {
                ioerror = new IOErrorData(IOErrorType.CONN_RESET,
                        IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                        0,
                        num_bytes_read);
            } else {
                ioerror = new IOErrorData(IOErrorType.UNKNOWN_ERROR,
                        IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                        0,
                        num_bytes_read);
            }
            
            if (handler != null)
                handler.read_error(ioerror);
            else throw new IOError(e.getMessage(), ioerror);
        } else this.handle_read_aborted(handler, num_bytes_read);
    }
    
    /**
     * The handler gets the number of bytes read before the deadline passed; with no handler, the
     * same count goes into TimeoutExc.
     */
    private void handle_read_timeout(ReadEventHandler handler, int num_bytes_read)
    throws com.gallerel.corba.IT_ATLI.TimeoutExc, IOError {
        if (ok_to_read()) {
            if (handler != null)
                handler.read_timeout(num_bytes_read);
            else throw new com.gallerel.corba.IT_ATLI.TimeoutExc(num_bytes_read);
        } else this.handle_read_aborted(handler, num_bytes_read);
    }
    
    
    /**
     * Write-side twin of handle_read_aborted; num_bytes_read here carries the number of bytes
     * already written.
     */
    private void handle_write_aborted(WriteEventHandler handler, int num_bytes_read) throws IOError {
        if (m_connection.state() == TCPConnectionState.CLOSED) {
            handle_write_close(handler, num_bytes_read);
        } else {
            if (handler == null) {
                throw new IOError(ATLIExceptionMessages.CONNECTION_STATE_CHANGED_NO_WRITES_MSG,
                        new IOErrorData(IOErrorType.CONN_RESET, 
                                IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                0,
                                num_bytes_read));
            } else
                handler.write_error(new IOErrorData(IOErrorType.CONN_RESET, 
                        IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                        0,
                        num_bytes_read));
        }
    }
    
    /**
     * A handler gets write_close; a synchronous caller gets an IOError of type CONN_RESET.
     */
    private void handle_write_close(WriteEventHandler handler, int num_bytes_read) throws IOError {
        if (handler != null)
            handler.write_close();
        else
            throw new IOError(ATLIExceptionMessages.CONNECTION_STAT_CL0SED_DURING_WRITE_MSG,
                              new IOErrorData(IOErrorType.CONN_RESET, 
                                              IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                                              0,
                                              num_bytes_read));
    }
        
    /**
     * As on the read side, only the thrown IOError carries the message text.
     */
    private void handle_write_ioerror(WriteEventHandler handler, String message, int num_bytes_read)
    throws IOError {
      if (ok_to_write()) {
          if (handler != null)
              handler.write_error(new IOErrorData(IOErrorType.UNKNOWN_ERROR, 
                      IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                      0,
                      num_bytes_read));
          else
            throw new IOError(message,
                    new IOErrorData(IOErrorType.UNKNOWN_ERROR,
                            IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                            0,
                            num_bytes_read));            
      } else {
          this.handle_write_aborted(handler, num_bytes_read);
      }
    }
    
    /**
     * Uses the same message-based split into CONN_RESET and UNKNOWN_ERROR as
     * handle_read_sockerror.
     */
    private void handle_write_sockerror(WriteEventHandler handler, SocketException e, int num_bytes_read)
    throws IOError {
        if (ok_to_write()) {
            Object result;
            IOErrorData ioerror = null;
            
            if (e.getMessage().equals(CLOSE_MESSAGE) ||
                e.getMessage().startsWith(CONN_RESET_HEADER)) {
                ioerror = new IOErrorData(IOErrorType.CONN_RESET,
                        IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                        0,
                        num_bytes_read);
            } else {
                ioerror = new IOErrorData(IOErrorType.UNKNOWN_ERROR,
                        IOErrorMinorCode.UNKNOWN_MINOR_CODE,
                        0,
                        num_bytes_read);
            }
            
            if (handler != null)
                handler.write_error(ioerror);
            else throw new IOError(e.getMessage(), ioerror);
        } else this.handle_write_aborted(handler, num_bytes_read);
    }
    
    /**
     * Unlike the other handlers, this one does no state check, so a timeout is reported as a
     * timeout whatever the connection state.
     */
    private void handle_write_timeout(WriteEventHandler handler, int num_bytes_read)
    throws com.gallerel.corba.IT_ATLI.TimeoutExc, IOError {
        if (handler != null)
            handler.write_timeout(num_bytes_read);
        else throw new com.gallerel.corba.IT_ATLI.TimeoutExc(num_bytes_read);
    }
    
    /**
     * Reads are refused only in CLOSED and NO_READS; CONNECTED, NO_WRITES and WRITE_TIMED_OUT all
     * permit them.
     */
    private boolean ok_to_read() {
        
        return !((m_connection.state() == TCPConnectionState.CLOSED) ||
                 (m_connection.state() == TCPConnectionState.NO_READS));
    }
    
    /**
     * Writes are refused only in CLOSED and NO_WRITES; WRITE_TIMED_OUT still passes this check.
     */
    private boolean ok_to_write() {
        return !((m_connection.state() == TCPConnectionState.CLOSED) ||
                (m_connection.state() == TCPConnectionState.NO_WRITES));        
    }
    
    /**
     * Reads into data starting at ix until at least num_to_read bytes have arrived, with each
     * socket read allowed to fill up to num_to_overread bytes in total. Example: num_to_read 10,
     * num_to_overread 16, ix 4: the first read may fill data[4..19]; if it returns 6, the next
     * read starts at index 10 with length 10. Returns true on success, false once a handler has
     * been told the outcome, and with a null handler throws instead of returning false.
     */
    public boolean read(byte[] data,
                        int num_to_read,
                        int num_to_overread,
                        int ix,
                        UtcT timeout,
                        IntHolder num_read,
                        ReadEventHandler handler)
    throws IOError, com.gallerel.corba.IT_ATLI.TimeoutExc, com.gallerel.corba.IT_ATLI.EndOFStream {
        boolean done_read = false;
        int len = 0;
        // Reset so that the counts passed to handlers and exceptions cover only this call.
        num_read.value = 0;
        
        try {
            // An already expired deadline throws InterruptedIOException here, which is caught
            // below as a timeout with 0 bytes read.
            set_socket_timeout(timeout);
            
            // The state is rechecked before every socket read, so a shutdown between partial reads
            // stops the loop.
            while (ok_to_read()) {
                len = m_socket.getInputStream().read(data,
                                                      ix + num_read.value,
                                                      (num_to_overread - num_read.value));
                // On end of stream len is -1 and is not added, so the total is the bytes
                // actually read. That value is what gets passed to read_eos.
                if (len != -1)
                    num_read.value += len;
                
                if ((num_read.value >= num_to_read) || (len == -1)) {
                    done_read = true;
                    break;
                }
            }
            // Reaching here without done_read means the loop ended because the state refused
            // reads.
            if (!done_read) {
                handle_read_aborted(handler, num_read.value);
            }
        } catch (java.io.InterruptedIOException e) {
            // An SO_TIMEOUT expiry raises SocketTimeoutException, which is an
            // InterruptedIOException, so it lands here.
            handle_read_timeout(handler, num_read.value);
        } catch (java.io.EOFException e) {
            handle_read_eos(handler, num_read.value);
        } catch (SocketException e) {
            handle_read_sockerror(handler, e, num_read.value);
        } catch (java.io.IOException e) {
            handle_read_ioerror(handler, e.toString(), num_read.value);
        } catch (Exception e) {
            // Catches runtime failures too, such as IndexOutOfBoundsException from an ix or length
            // outside data, and reports them as UNKNOWN_ERROR.
            handle_read_ioerror(handler, e.toString(), num_read.value);
        }
        // When len is -1, the end of stream is reported even if some bytes were read; on success
        // the state is checked once more, so a shutdown seen after the last read is reported
        // instead of returning true.
        if (done_read) {
            if (len != -1) {
                if (ok_to_read()) 
                    return true;
                handle_read_aborted(handler, num_read.value);
            } else /*len == -1*/ {
                handle_read_eos(handler, num_read.value);
            }
        }
        return false;
    }
    
    /**
     * Treats buffers as one stream of equal-length arrays, sized by buffers[0], and maps stream
     * position p = num_read + ix to buffers[p / buf_len] at p % buf_len. Each socket read stops at
     * the end of the current buffer. Example: buf_len 8, ix 5, num_to_read 6: the first read
     * targets buffers[0] at offset 5 with length 3; after 3 bytes, position 8 maps to buffers[1]
     * at offset 0 with length 8. Results and exceptions follow the same rules as read.
     */
    public boolean readv(byte buffers[][],
            int num_to_read,
            int num_to_overread,
            int ix,
            UtcT timeout,
            IntHolder num_read,
            ReadEventHandler handler)
    throws IOError, com.gallerel.corba.IT_ATLI.TimeoutExc, com.gallerel.corba.IT_ATLI.EndOFStream {
        boolean done_read = false;
        int len = 0;
        
        // NB: data gets read directly into the 'buffers' array
        num_read.value = 0;
        
        try {
            set_socket_timeout(timeout);
            
            int bufv_ix = 0;
            int buf_ix = 0;
            // Every buffer is assumed to be as long as the first one, because the index arithmetic
            // below uses this single length.
            int buf_len = buffers[0].length;
            while (ok_to_read()) {
                
                // Recomputed on each pass from the running total, so a short read resumes in the
                // same buffer and a full one moves on to the next.
                bufv_ix = (num_read.value + ix) / buf_len;
                buf_ix = (num_read.value + ix) % buf_len;
                
                len = m_socket.getInputStream().read(buffers[bufv_ix],
                        buf_ix,
                        (buf_len - buf_ix));
                
                if (len != -1)
                    num_read.value += len;
                if ((num_read.value >= num_to_read) || (len == -1)) {
                    done_read = true;
                    break;
                }
            }
            
            if (!done_read) {
                this.handle_read_aborted(handler, num_read.value);
            }            
        } catch (java.io.InterruptedIOException e) {
            this.handle_read_timeout(handler, num_read.value);
        } catch (java.io.EOFException e) {
            this.handle_read_eos(handler, num_read.value);
        } catch (SocketException e) {
            this.handle_read_sockerror(handler, e, num_read.value);
        } catch (java.io.IOException e) {
            this.handle_read_ioerror(handler, e.toString(), num_read.value);
        } catch (Exception e) {
            this.handle_read_ioerror(handler, e.toString(), num_read.value);            
        }
        // Uses the same completion rules as read: -1 means end of stream, and otherwise the state
        // is rechecked before returning true.
        if (done_read) {
             if (len != -1) {
                 if (ok_to_read())
                     return true;
                 this.handle_read_aborted(handler, num_read.value);
            } else /*len == -1*/ {
                this.handle_read_eos(handler, num_read.value);
            }
        }
        return false;
    }
    
    /**
     * Set the socket timeout via the Socket.setSoTimeout() method.
     * The socket timeout is only changed if required.
     * 
     * If no timeout is required (i.e. timeout is infinite)
     * then the socket is set to 'no' timeout by setting it to
     * INFINITE_SOCKET_TIMEOUT (0).
     * 
     * If the timeout has already expired then InterruptedIOException is thrown,
     * otherwise, the timeout is set. Setting the timeout can throw SocketException
     * and this is just propagated up to the calling method.
     * 
     * @param timeout UtcT containing desired timeout value
     * @throws SocketException, InterruptedIOException
     */
    private void set_socket_timeout(UtcT timeout) throws SocketException, InterruptedIOException {
        int ms_until_timeout = INFINITE_SOCKET_TIMEOUT;
        
        if (! UTCUtility.is_infinite_time(timeout)) {
            ms_until_timeout = (int)UTCUtility.short_remaining_time(timeout);
            // Zero counts as expired, because passing 0 to setSoTimeout would mean no timeout at
            // all instead of an immediate deadline.
            if (ms_until_timeout <= 0) {
                throw new InterruptedIOException("Timeout has already expired");
            }
        }
        
        // Only calls setSoTimeout when the value changes; the cache is updated after the call, so
        // a failed call leaves it unchanged.
        if (ms_until_timeout != m_current_timeout) {
            m_socket.setSoTimeout(ms_until_timeout);
            m_current_timeout = ms_until_timeout;
        }
    }
    
    /**
     * Writes num_write bytes from data starting at ix; the count comes before the offset in this
     * signature. SO_TIMEOUT does not bound socket writes, so a finite deadline is enforced by a
     * scheduled WriteTimeOutAction. If the action can no longer be cancelled after the write, the
     * write is reported as a timeout, or as an IO error when the action recorded a
     * close_exception.
     */
    public boolean write(byte[] data, int num_write, int ix, UtcT timeout, WriteEventHandler handler)
    throws com.gallerel.corba.IT_ATLI.IOError, com.gallerel.corba.IT_ATLI.TimeoutExc {
        WriteTimeOutAction action = null;
        
        try {
            if (ok_to_write()) {
                if ((timeout != null) && (! UTCUtility.is_infinite_time(timeout))) {
                    // An expired deadline is reported without writing. Because
                    // handle_write_timeout throws when handler is null but returns when it is not,
                    // a non-null handler returns false here.
                    if (UTCUtility.short_remaining_time(timeout) <= 0) {
                        handle_write_timeout(handler, 0);
                        return false;
                    } else {
                        // A fresh action is built for each write, and it is submitted before the
                        // blocking write so that it can fire while the write is blocked.
                        action = new WriteTimeOutAction(m_connection);
                        TimeOutInfo toinfo = new TimeOutInfo(action, timeout);
                        m_timeoutscheduler.submit(toinfo);
                        m_socket.getOutputStream().write(data, ix, num_write);
                        
                        // cancel() returning false means the scheduled action has already run, so
                        // the call fails even though the write itself returned.
                        if (! action.cancel()) {
                            if (action.close_exception() != null)
                                handle_write_ioerror(handler, ATLIExceptionMessages.IO_EXCEP_CLOSING_SOCKET, 0);
                            else handle_write_timeout(handler, 0);
                            return false;
                        }
                    }
                } else {
                    m_socket.getOutputStream().write(data, ix, num_write);
                }
                // Reached for both the timed and the untimed path once the bytes have been handed
                // to the stream.
                return true;
            }
            // Reached only when writes were refused before anything was written, so the count
            // reported is 0.
            handle_write_aborted(handler, 0);
            
        } catch (InterruptedIOException e) {
            // If the action has already fired, the exception is attributed to it, as a timeout or
            // a close error, instead of to the socket.
            if (action != null && ! action.cancel()) {
                if (action.close_exception() != null)
                    handle_write_ioerror(handler, ATLIExceptionMessages.IO_EXCEP_CLOSING_SOCKET, 0);
                else handle_write_timeout(handler, 0);
            } else handle_write_timeout(handler, 0);
        } catch (SocketException e) {
            // A SocketException caused by a fired action is reported as a timeout or close error;
            // otherwise it is classified by its message.
            if (action != null && ! action.cancel()) {
                if (action.close_exception() != null)
                    handle_write_ioerror(handler, ATLIExceptionMessages.IO_EXCEP_CLOSING_SOCKET, 0);
                else handle_write_timeout(handler, 0);
            } else handle_write_sockerror(handler, e, 0);
        } catch (IOException e) {
            // Same attribution rule applies to any other IOException.
            if (action != null && ! action.cancel()) {
                if (action.close_exception() != null)
                    handle_write_ioerror(handler, ATLIExceptionMessages.IO_EXCEP_CLOSING_SOCKET, 0);
                else handle_write_timeout(handler, 0);
            } else handle_write_ioerror(handler, e.toString(), 0);
        }
        // Reached only after a handler has been told of a failure; with a null handler, each of
        // these paths throws instead.
        return false;
    }
    
    /**
     * Writes byte_count bytes starting at byte_offset within the concatenation of equal-length
     * buffers, one buffer segment per socket write. Example: buffer_length 8, byte_offset 6,
     * byte_count 5: the first pass writes buffers[0][6..7] (2 bytes), and the second writes
     * buffers[1][0..2], capped from 8 to 3. Each segment gets its own WriteTimeOutAction against
     * the same absolute deadline.
     */
    public boolean writev(byte buffers[][],
            int byte_offset,
            int byte_count,
            UtcT timeout,
            WriteEventHandler handler)
    throws IOError, com.gallerel.corba.IT_ATLI.TimeoutExc {
        
        for (int i = 0; i < buffers[0].length; i++) {
            
        }
        int write_index = 0;
        WriteTimeOutAction action = null;
        
        try {
            int write_offset = 0;
            int buffer_length = buffers[0].length;
            int write_count;
            
            while (write_index < byte_count) {
                // Checked before every segment, so a shutdown between segments is reported with
                // the number of bytes already written.
                if (! ok_to_write()) {
                    handle_write_aborted(handler, write_index);
                    return false;
                }
                
                int buffer_index = (write_index + byte_offset) / buffer_length;
                int buffer_offset = (write_index + byte_offset) % buffer_length;
                // A segment runs to the end of its buffer unless that would pass byte_count, in
                // which case it is trimmed to the remainder.
                write_count = buffer_length - buffer_offset;
                if (write_index + write_count > byte_count) 
                    write_count = byte_count - write_index;
                
                if ((timeout != null) && (! UTCUtility.is_infinite_time(timeout))) {
                    if (UTCUtility.short_remaining_time(timeout) <= 0) {
                        handle_write_timeout(handler, 0);
                        return false;
                    } else {
                        // A new action for each segment; the action from the latest segment is the
                        // one the catch blocks below inspect.
                        action = new WriteTimeOutAction(m_connection);
                        TimeOutInfo toinfo = new TimeOutInfo(action, timeout);
                        m_timeoutscheduler.submit(toinfo);
                        m_socket.getOutputStream().write(buffers[buffer_index], buffer_offset, write_count);
                        
                        if (! action.cancel()) {
                            if (action.close_exception() != null)
                                handle_write_ioerror(handler, ATLIExceptionMessages.IO_EXCEP_CLOSING_SOCKET, 0);
                            else handle_write_timeout(handler, 0);
                            return false;
                        }
                    }
                } else {
                    m_socket.getOutputStream().write(buffers[buffer_index], buffer_offset, write_count);
                }
                write_index += write_count;
            }
            return true;
            
        } catch (InterruptedIOException e) {
            // A timeout here carries write_index, the bytes written by segments that completed
            // before the failure.
            handle_write_timeout(handler, write_index);
        } catch (SocketException e) {
            // As in write, an exception after the action has fired is attributed to the action;
            // otherwise the count of bytes already written is reported.
            if (action != null && ! action.cancel()) {
                if (action.close_exception() != null)
                    handle_write_ioerror(handler, ATLIExceptionMessages.IO_EXCEP_CLOSING_SOCKET, 0);
                else handle_write_timeout(handler, 0);
            } else handle_write_sockerror(handler, e, write_index);
        } catch (IOException e) {
            if (action != null && ! action.cancel()) {
                if (action.close_exception() != null)
                    handle_write_ioerror(handler, ATLIExceptionMessages.IO_EXCEP_CLOSING_SOCKET, 0);
                else handle_write_timeout(handler, 0);
            } else handle_write_ioerror(handler, e.toString(), write_index);
        }
        return false;
    }
}
