package com.gallerel.common.io;

/**
 * All asynchronous operations have a common interface.
 */
public interface AsyncOperation
{
    /**
     * Try to cancel the asynchronous operation.
     */
    public void cancel();

    /**
     * Transfer results.
     */
    public static class TransferResult {
        /**
         * len is the number of bytes requested, not the number actually moved; that count arrives
         * later through complete().
         */
        TransferResult(byte[] buf, int offset, int len)
        {
            m_buffer = buf;
            m_offset = offset;
            m_bytes_to_transfer = len;
        }

        final byte[] buffer()
        {
            return m_buffer;
        }

        final int bytes_to_transfer()
        {
            return m_bytes_to_transfer;
        }

        /**
         * Until this is called, bytes transferred stays 0 and exception() returns null, so
         * success() reads true before completion.
         */
        void complete(int bytes_transferred, Exception op_except)
        {
            m_bytes_transferred = bytes_transferred;
            m_op_except = op_except;
        }

        /**
         * Get exception from operation.
         *
         * @return exception object if an error occurred, null if no error 
         * occurred
         */
        public final Exception exception()
        {
            return m_op_except;
        }

        /**
         * Was the operation successful?
         *
         * @return true if successful, false if not
         */
        public final boolean success()
        {
            // Only the exception decides success, so a read that returns -1 at end of stream still
            // counts as successful.
            return m_op_except == null;
        }

        final int offset()
        {
            return m_offset;
        }

        protected int m_bytes_transferred;
        protected int m_bytes_to_transfer;

        private int m_offset;
        private byte[] m_buffer;
        private Exception m_op_except;
    }
}
