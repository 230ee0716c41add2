package com.gallerel.corba.IT_ATLI;

public interface ListenerOperations {
    /**
     * Accepts a connection, waiting no longer than the given timeout.
     */
    Connection accept(org.omg.TimeBase.UtcT timeout) throws IOError, TimeoutExc;
    /**
     * Accepts a connection asynchronously, reporting it to the given handler.
     */
    void accept_async(org.omg.TimeBase.UtcT timeout, AcceptEventHandler handler);
    /**
     * Cancel all outstanding accept_async calls
     */
    void cancel_accept();
    /**
     * Close resources allocated to this Listener
     */
    void close();
    /**
     * Read and write accessors for the priority attribute; the value is a plain short.
     */
    short priority();
    void priority(short newValue);
}
