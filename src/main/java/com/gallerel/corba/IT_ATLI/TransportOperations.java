package com.gallerel.corba.IT_ATLI;

public interface TransportOperations {
    /**
     * Return the name of the Transport.
     */
    String name();
    /**
     * Returns a printable description of the given error.
     */
    String get_printable_error(IOErrorData data);
}
