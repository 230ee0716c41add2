package com.gallerel.common.io;

import java.io.OutputStream;

/**
 * Asynchronous write operation for streams.
 */
public interface AsyncWriteStream extends AsyncOperation
{
    /**
     * Initiate the write operation.
     *
     * @param buf buffer of data
     * @param offset offset at which to start writing
     * @param length number of bytes to write
     */
    public void write(byte[] buf,
                      int offset,
                      int length);

    /**
     * Result of a write operation.
     */
    public static final class Result extends TransferResult implements Dispatchable
    {
        /**
         * The stream and the handler are captured per request, like read results.
         */
        Result(OutputStream outstream,
               byte[] buffer,
               int offset,
               int length,
               Handler handler)
        {
            super(buffer,
                  offset,
                  length);
            m_outstream = outstream;
            m_handler = handler;
        }

        final int bytes_to_write()
        {
            return bytes_to_transfer();
        }

        /**
         * Get the number of bytes written by the operation.
         *
         * @return number of bytes written by the operation
         */
        public final int bytes_written()
        {
            // Either the full requested length or 0 on failure, because write(byte[],int,int)
            // either completes or throws.
            return m_bytes_transferred;
        }

        public void dispatch()
        {
            m_handler.handle_write_stream(this);
        }

        final OutputStream output_stream()
        {
            return m_outstream;
        }

        private OutputStream m_outstream;
        private Handler m_handler;
    }

    /**
     * Class that is called back when the client is ready to handle the result.
     */
    public interface Handler 
    {
        /**
         * Callback used to indicate completion of an asynchronous write
         * operation.
         *
         * @param result result of the write operation
         */
        void handle_write_stream(Result result);
    }
}
