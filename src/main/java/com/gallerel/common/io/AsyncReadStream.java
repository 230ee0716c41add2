package com.gallerel.common.io;

import java.io.InputStream;

/**
 * Asynchronous read operation for streams.
 */
public interface AsyncReadStream extends AsyncOperation
{
    /**
     * Initiate the read operation.
     *
     * @param buf buffer to read data into
     * @param offset offset at which to start placing data in buffer
     * @param length number of bytes to read
     */
    public void read(byte[] buf,
                     int offset,
                     int length);

    /**
     * Result of a read operation.
     */
    public static final class Result extends AsyncOperation.TransferResult implements Dispatchable
    {
        /**
         * The stream and the handler are captured per request, so each result runs the handler
         * that was current when the read was issued.
         */
        Result(InputStream instream,
               byte[] buffer,
               int offset,
               int length,
               Handler handler)
        {
            super(buffer,
                  offset,
                  length);
            m_instream = instream;
            m_handler = handler;
        }

        /**
         * Returns the value from InputStream.read, which is -1 at end of stream, or 0 after an
         * IOException.
         */
        public final int bytes_read()
        {
            return m_bytes_transferred;
        }

        final int bytes_to_read()
        {
            return bytes_to_transfer();
        }

        public void dispatch()
        {
            m_handler.handle_read_stream(this);
        }

        final InputStream input_stream()
        {
            return m_instream;
        }

        private InputStream m_instream;
        private Handler m_handler;
    }

    /**
     * Class that is called back when the client is ready to handle the result.
     */
    public interface Handler
    {
        /**
         * Callback used to indicate completion of an asynchronous read
         * operation.
         *
         * @param result result of the read operation
         */
        void handle_read_stream(Result result);
    }
}
