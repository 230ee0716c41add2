package com.gallerel.common.io;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Asynchronous socket accept operation.
 */
public interface AsyncAccept extends AsyncOperation
{
    /**
     * Initiate the accept operation.
     */
    public void accept();

    /**
     * Result of an accept operation.
     */
    public static class Result implements Dispatchable {

        /**
         * Built when an accept is initiated, then filled in by complete() once the accept finishes
         * or fails.
         */
        Result(ServerSocket serversock, Handler handler)
        {
            m_serversock = serversock;
            m_handler = handler;
        }

        /**
         * Either sock is set and op_except is null, or sock is null and op_except holds the
         * failure.
         */
        final void complete(Socket sock, Exception op_except)
        {
            m_sock = sock;
            m_op_except = op_except;
        }
        public void dispatch()
        {
            // m_handler is captured at construction, so a handler cleared later by cancel() does
            // not affect results already created.
            m_handler.handle_accept(this);
        }

        /** 
         * Get exception thrown by the accept operation.
         *
         * @return exception object
         */
        public final Exception exception()
        {
            return m_op_except;
        }

        final ServerSocket server_socket()
        {
            return m_serversock;
        }

        /**
         * Get socket new connection was accepted upon.
         *
         * @return socket opened for the new connection
         */
        public final Socket socket()
        {
            return m_sock;
        }
        
        /** 
         * Did the operation succeed or not?
         *
         * @return true if operation succeeded, false otherwise
         */
        public final boolean success()
        {
            // A result counts as successful only because no exception was recorded; socket() is
            // non-null in that case.
            return m_op_except == null;
        }

        private Socket m_sock;
        private Exception m_op_except;
        private ServerSocket m_serversock;
        private Handler m_handler;
    }

    /**
     * Class that is called back when the client is ready to handle the result.
     */
    public interface Handler
    {
        /**
         * Callback used to indicate completion of an asynchronous accept
         * operation.
         *
         * @param result result of the accept operation
         */
        void handle_accept(Result result);
    }
}
