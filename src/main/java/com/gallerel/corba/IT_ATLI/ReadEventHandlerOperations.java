package com.gallerel.corba.IT_ATLI;

public interface ReadEventHandlerOperations {
    /**
     * Notifies the completion of a read operation.
     */
    void read_complete(int bytesAvailable);
    /**
     * Notifies that a read failed, with the error details.
     */
    void read_error(IOErrorData error);
    /**
     * Notifies that the connection was closed.
     */
    void read_close();
    /**
     * Notifies that a read timed out.
     */
    void read_timeout(int bytesAvailable);
    /**
     * Signals that End of Stream has occurred.
     */
    void read_eos(int bytesAvailable);
}
