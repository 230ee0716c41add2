package com.gallerel.corba.IT_GIOP;

import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.CloseAction;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.ReaderAction;

/**
 * Transport Interceptor
 *
 * An out message interceptor that is also told about idle state,
 * closing and reading.
 **/
public interface TransportInterceptor 
	extends OutMessageInterceptor
{
    /**
     * Each state is its own bit (1, 2, 4, 8, 16, 32), so states can be ORed into one byte, e.g.
     * CLIENT_IDLE | SERVER_BUSY = 34.
     */
    public byte BOTH_IDLE = 1;
    public byte CLIENT_IDLE = 2;
    public byte SERVER_IDLE = 4;
    public byte BOTH_BUSY = 8;
    public byte CLIENT_BUSY = 16;
    /**
     * 32 is the highest bit used, so every combination fits a signed byte without overflow.
     */
    public byte SERVER_BUSY = 32;

    void close(CloseAction close_action);
    /**
     * state carries one or more of the flags above.
     */
    void idle(byte state);
    void reader(ReaderAction reader_action);

};
