/*
 * Runs reads and writes for one TCP connection against its socket handler. Each operation either
 * blocks on the caller's thread or is packaged as a ReaderWorkItem or WriterWorkItem and handed to
 * the transport's work-queue executor. Reads and writes have separate locks and state fields, so a
 * read and a write can proceed together while two reads or two writes are serialized. Each state
 * field moves from IDLE to a busy value and back to IDLE when its operation ends. Asynchronous
 * requests are refused with IN_PROGRESS while that direction is busy, and their results reach the
 * caller only through the event handlers.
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

public class TCPConnectionIOHandler
{
    /**
     * The socket handler is taken from the connection once, so the connection must already hold it
     * when this constructor runs. Both directions start IDLE.
     */
    public TCPConnectionIOHandler(TCPConnectionImpl connection)
    {
        m_connection = connection;
        m_socket_handler = m_connection.get_socket_handler();
        m_read_state = IDLE;
        m_write_state = IDLE;
        m_read_lock = new Object();
        m_write_lock = new Object();
    }

    public void read(DataBufferHolder buffer,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     IntHolder count)
        throws IOError, TimeoutExc, EndOFStream
    {
        // The read lock makes this call wait for any blocking read or running ReaderWorkItem, so
        // two reads never run on the socket at once.
        synchronized (m_read_lock)
        {
            try
            {
                m_read_state = READING;
                // Passes null for the handler argument, where ReaderWorkItem passes its
                // ReadEventHandler. The boolean result is not used here, because failures surface
                // as thrown exceptions.
                m_socket_handler.read(buffer.value,
                                      min_length,
                                      max_length,
                                      offset,
                                      expiry,
                                      count,
                                      null);
            }
            finally
            {
                // The finally block resets the state even when the read throws, so a failed read
                // does not leave later async reads refused with IN_PROGRESS.
                m_read_state = IDLE;
            }
        }
    }
    public void read_async(DataBufferHolder buffer,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     ReadEventHandler event_handler)
	 
    {
        // Checked without taking m_read_lock, so the call refuses at once instead of waiting. For
        // example, while a blocking read holds the state at READING, the handler gets IN_PROGRESS
        // and nothing is queued.
        if ((m_read_state == READING) || 
            (m_read_state == ASYNC_READING))
        {
            event_handler.read_error(new IOErrorData(IOErrorType.IN_PROGRESS, 
                                     IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
        }
        else
        {
            // Each request gets a fresh item; set_buffer clears the vector field, so run() takes
            // only the single-buffer path.
            ReaderWorkItem item = new ReaderWorkItem();
            item.set_expiry(expiry);
            item.set_min_length(min_length);
            item.set_max_length(max_length);
            item.set_buffer(buffer);
            item.set_handler(event_handler);
            item.set_offset(offset);
            
            // Set before execute, so a second async read that arrives while this item waits in the
            // queue is refused with IN_PROGRESS.
            m_read_state = ASYNC_READING;
            boolean status = m_connection.get_transport().get_workqueue_executor().execute(item);

            // The executor refused the item. m_read_state is set back to IDLE and the handler gets
            // NO_RESOURCES.
            if (!status)
            {
                m_read_state = IDLE;
                event_handler.read_error(new IOErrorData(IOErrorType.NO_RESOURCES,
                          IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
            }
        }
    }

    public void readv(BuffVectorHolder buffer_vector,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     IntHolder count)
         throws IOError, EndOFStream, TimeoutExc
     {
         // Same locking and state handling as read, applied to a buffer vector.
         synchronized (m_read_lock)
         {
             try
             {
                 m_read_state = READING;
                 m_socket_handler.readv(buffer_vector.value,
                                       min_length,
                                       max_length,
                                       offset,
                                       expiry,
                                       count,
                                       null);
             }
             finally
             {
                 m_read_state = IDLE;
             }
         }
     }
     public void readv_async(BuffVectorHolder buffer_vector,
                     int min_length,
                     int max_length,
                     int offset,
                     UtcT expiry,
                     ReadEventHandler event_handler)
	 
     {
         // Same busy check as read_async, shared across both read forms because they use one state
         // field.
         if ((m_read_state == READING) || 
             (m_read_state == ASYNC_READING))
         {
             event_handler.read_error(new IOErrorData(IOErrorType.IN_PROGRESS, 
                                      IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
         }
         else
         {
             ReaderWorkItem item = new ReaderWorkItem();
             item.set_expiry(expiry);
             item.set_min_length(min_length);
             item.set_max_length(max_length);
             // set_buffer_vector clears m_buffer, so run() takes only the readv path.
             item.set_buffer_vector(buffer_vector);
             item.set_handler(event_handler);
             item.set_offset(offset);
             m_read_state = ASYNC_READING;
             boolean status = m_connection.get_transport().get_workqueue_executor().execute(item);

             // On a refusal m_read_state is set back to IDLE, as in read_async.
             if (!status)
             {
                 m_read_state = IDLE;
                 event_handler.read_error(new IOErrorData(IOErrorType.NO_RESOURCES,
                           IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
             }
         }
     }

    public void write(DataBufferHolder buffer,
                     int length,
                     int offset,
                     UtcT expiry)
        throws IOError, TimeoutExc
    {
        // The write lock is separate from the read lock, so a blocking write can proceed while a
        // read is waiting on the socket.
        synchronized (m_write_lock)
        {
            try
            {
                m_write_state = WRITING;
                // Writes length bytes starting at offset. No count comes back, and the boolean
                // result is not used here.
                m_socket_handler.write(buffer.value,
                                       length,
                                       offset,
                                       expiry,
                                       null);
            }
            finally
            {
                // Reset in finally for the same reason as in read: a thrown write must not leave
                // write_async refused.
                m_write_state = IDLE;
            }
        }
    }

    public void write_async(DataBufferHolder buffer,
                     int length,
                     int offset,
                     UtcT expiry,
                     WriteEventHandler event_handler)
	 
    {
        // Unlocked busy check: a write already marked WRITING or ASYNC_WRITING makes this request
        // fail with IN_PROGRESS instead of queuing behind it.
        if ((m_write_state == WRITING) || 
            (m_write_state == ASYNC_WRITING))
        {
            event_handler.write_error(new IOErrorData(IOErrorType.IN_PROGRESS, 
                                     IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
        }
        else
        {
            WriterWorkItem item = new WriterWorkItem();
            item.set_expiry(expiry);
            item.set_length(length);
            item.set_buffer(buffer);
            item.set_handler(event_handler);
            item.set_offset(offset);
            
            // Set before execute, so a write_async call that arrives while this item is still
            // queued is refused.
            m_write_state = ASYNC_WRITING;
            boolean status = m_connection.get_transport().get_workqueue_executor().execute(item);

            // The executor refused the item. m_write_state is set back to IDLE and the handler
            // gets NO_RESOURCES.
            if (!status)
            {
                m_write_state = IDLE;
                event_handler.write_error(new IOErrorData(IOErrorType.NO_RESOURCES,
                          IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
            }
        }
    }

    public void writev(BuffVectorHolder buffer_vector,
                     int length,
                     int offset,
                     UtcT expiry)
        throws IOError, TimeoutExc
    {
        // Same locking and state handling as write, applied to a buffer vector.
        synchronized (m_write_lock)
        {
            try
            {
                m_write_state = WRITING;
                m_socket_handler.writev(buffer_vector.value,
                                       length,
                                       offset,
                                       expiry,
                                       null);
            }
            finally
            {
                m_write_state = IDLE;
            }
        }
    }

    public void writev_async(BuffVectorHolder buffer_vector,
                     int length,
                     int offset,
                     UtcT expiry,
                     WriteEventHandler event_handler)
	 
    {
        if ((m_write_state == WRITING) || 
            (m_write_state == ASYNC_WRITING))
        {
            event_handler.write_error(new IOErrorData(IOErrorType.IN_PROGRESS, 
                                     IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
        }
        else
        {
            WriterWorkItem item = new WriterWorkItem();
            item.set_expiry(expiry);
            item.set_length(length);
            item.set_buffer_vector(buffer_vector);
            item.set_handler(event_handler);
            item.set_offset(offset);
            
            m_write_state = ASYNC_WRITING;
            boolean status = m_connection.get_transport().get_workqueue_executor().execute(item);

            // A refused item never runs, so without this reset m_write_state would stay
            // ASYNC_WRITING and every later async write would get IN_PROGRESS until a blocking
            // write reset it.
            if (!status)
            {
                m_write_state = IDLE;
                event_handler.write_error(new IOErrorData(IOErrorType.NO_RESOURCES,
                          IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
            }
        }

    }

   

    /**
     * Inner class: ReaderWorkItem
     */
    class ReaderWorkItem
        implements Runnable
    {
    
        /**
         * Runs on an executor thread and holds m_read_lock for the whole socket read, so blocking
         * reads wait behind it. The ReadEventHandler goes to the socket handler, and its boolean
         * result decides whether read_complete is sent here.
         */
        public void run()
        {
           boolean status = false;
           // count starts at 0 and is passed to the socket read; its value afterwards goes to
           // read_complete. For example, a read that returns true with count 128 yields
           // read_complete(128).
           IntHolder count = new IntHolder(0);
               
           synchronized (m_read_lock)
           {
               try
               {
                  // The setters keep at most one of m_buffer and m_buffer_vector non-null, so only
                  // one branch runs. If neither setter was called, status stays false and the
                  // handler hears nothing.
                  if (m_buffer!=null)
                  {
                     status = m_socket_handler.read(m_buffer.value,
                                          m_min_length, m_max_length, 
                                          m_offset, m_expiry, 
                                          count, m_handler);
                  }

                  if (m_buffer_vector!=null)
                  {
                      status = m_socket_handler.readv(m_buffer_vector.value,
                                     m_min_length, m_max_length,
                                     m_offset, m_expiry, count, m_handler);
                  }

              }
              catch(Exception e)
              {
                  // Any exception, including IOError, TimeoutExc or EndOFStream, is reported as
                  // UNKNOWN_ERROR; the original type is not passed on.
                  m_handler.read_error(new IOErrorData(IOErrorType.UNKNOWN_ERROR,
                                IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0,0));
              }

              // Reset inside the lock after either success or failure, so the next async read is
              // accepted once this item finishes.
              m_read_state = IDLE;
           }   

           // Reached after the lock is released and the state is IDLE, so a new read issued from
           // read_complete is not refused with IN_PROGRESS.
           if (status)
           {
                m_handler.read_complete(count.value);
           } 
        }

        /**
         * Clearing the other field keeps the two buffer fields mutually exclusive for run().
         */
        public void set_buffer(DataBufferHolder buffer)
        {
            m_buffer = buffer;
            m_buffer_vector = null;
        }

        public void set_buffer_vector(BuffVectorHolder buffer_vector)
        {
            m_buffer_vector = buffer_vector;
            m_buffer = null;
        }

        public void set_connection(TCPConnectionImpl connection)
        {
            m_connection = connection;
        }

        public void set_expiry(UtcT expiry)
        {
            m_expiry = expiry;
        }

        public void set_handler(ReadEventHandler handler)
        {
            m_handler = handler;
        }

        public void set_max_length(int max_length)
        {
            m_max_length = max_length;
        }

        public void set_min_length(int min_length)
        {
            m_min_length = min_length;
        }

        public void set_offset(int offset)
        {
            m_offset = offset;
        }

        private DataBufferHolder m_buffer = null;
        private BuffVectorHolder m_buffer_vector = null;
        private int m_max_length;
        private int m_min_length;
        private int m_offset;
        private UtcT m_expiry;
        private ReadEventHandler m_handler;
    }

    /**
     * Inner Class: WriterWorkItem
     */
    class WriterWorkItem
        implements Runnable
    {
        /**
         * Write counterpart of ReaderWorkItem.run: it holds m_write_lock for the whole socket
         * write, passes the WriteEventHandler along, and uses the boolean result to decide on
         * write_complete.
         */
        public void run()
        {
           boolean status = false;
           synchronized (m_write_lock)
           {
              try
              {
                  // At most one branch runs, since each setter clears the other buffer field.
                  if (m_buffer!=null)
                  {
                     status = m_socket_handler.write(m_buffer.value,
                                          m_length,
                                          m_offset, m_expiry, m_handler);
                  }

                if (m_buffer_vector!=null)
                {
                    status = m_socket_handler.writev(m_buffer_vector.value,
                                  m_length,
                                  m_offset, m_expiry, m_handler);
                }

             }
             catch(Exception e)
             {
                  // Every exception is collapsed into UNKNOWN_ERROR for the handler.
                  m_handler.write_error(new IOErrorData(IOErrorType.UNKNOWN_ERROR,
                      IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
             }

             // Reset inside the lock on both paths, so the next async write is accepted.
             m_write_state = IDLE;
         }

         if (status)
         {
               // Reports m_length, the requested length, not a count from the socket handler.
               m_handler.write_complete(m_length);
         }
      }

      public void set_buffer(DataBufferHolder buffer)
      {
          m_buffer = buffer;
          m_buffer_vector = null;
      }

      public void set_buffer_vector(BuffVectorHolder buffer_vector)
      {
          m_buffer_vector = buffer_vector;
          m_buffer = null;
      }

      public void set_expiry(UtcT expiry)
      {
          m_expiry = expiry;
      }

      public void set_handler(WriteEventHandler handler)
      {
          m_handler = handler;
      }

      public void set_length(int length)
      {
          m_length = length;
      }

      public void set_offset(int offset)
      {
          m_offset = offset;
      }

      private int m_length;
      private int m_offset;
      private DataBufferHolder m_buffer = null;
      private BuffVectorHolder m_buffer_vector = null;
      private UtcT m_expiry;
      private WriteEventHandler m_handler;
    }

    /**
     * Both state fields share one value space. IDLE is the only value both use: reads use 2 and 3,
     * and writes use 4 and 5.
     */
    public static final int IDLE = 1;
    public static final int READING = 2;
    public static final int ASYNC_READING = 3;
    public static final int WRITING = 4;
    public static final int ASYNC_WRITING = 5;
                                                                                
    private TCPConnectionImpl m_connection;
    private TCPConnectionSocketHandler m_socket_handler;
    /**
     * Written by the blocking methods, the async methods and the work items; read only by the
     * async methods' busy checks.
     */
    private int m_read_state;
    private int m_write_state;
    /**
     * Guards socket reads for both blocking calls and ReaderWorkItem.run, and is independent of
     * m_write_lock.
     */
    private Object m_read_lock;
    private Object m_write_lock;
 }
