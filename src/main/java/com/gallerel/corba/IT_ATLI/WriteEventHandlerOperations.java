/*
 * Declares the four callback operations of a write event handler, all returning nothing.
 */
package com.gallerel.corba.IT_ATLI;

public interface WriteEventHandlerOperations
{
    /* operations  */
    void write_timeout(int registrationChoice);
    void write_complete(int registrationChoice);
    void write_error(IOErrorData error);
    void write_close();
}
