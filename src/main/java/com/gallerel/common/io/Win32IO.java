package com.gallerel.common.io;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.ServerSocket;

/**
 * Native entry points for completion port I/O. Every native method needs the library loaded, which
 * is_available() reports.
 */
class Win32IO
{
    public Win32IO()
    {
    }

    //Start an asynchronous accept on the passed listening handle.
    static native void asyncAccept(int handle, AsyncAccept.Result op_result);

    //Start an asynchronous read on the passed file handle.
    static native void asyncRead(int file_handle, byte[] buf, int offset, int length, AsyncOperation.TransferResult op_result);

    //The same as asyncRead, but for writing.
    static native void asyncWrite(int file_handle, byte[] buf, int offset, int length, AsyncOperation.TransferResult op_result);

    //Synchronously extract the internal handle from the passed file descriptor
    //object.
    static native int extractHandle(FileDescriptor fd);

    //Synchronously extract the internal handle from the passed server socket
    //object.
    static native int extractHandle(ServerSocket fd);

    //Synchronously extracts a completed object from the passed internal I/O
    //channel handle, waiting at most the passed timeout.
    static native Object getFromIOPort(int port, int timeout);

    //Reports whether the native I/O support is available.
    static final boolean is_available()
    {
        // Every factory method checks this before choosing a Win32 class. When it is false, no
        // native method is reached through the factory.
        return sm_load_successful;
    }

    //Synchronously posts a message object to the passed internal I/O channel
    //handle.  Will be sent back to a subsequent call to getFromIOPort.
    static native void postToIOPort(int port, Object message);

    //Synchronously registers the passed handle with a Win32 I/O completion
    //port queue.
    static native void registerHandleWithIOPort(int port, int handle)
        throws IOException;

    //Synchronously create and returns a new Win32 I/O completion port queue,
    //that is expected to be passed to the other calls in this class.
    static native int createIOPort() 
        throws IOException;

    //Synchronously closes the passed win32 IO completion port.
    static native void closeIOPort(int port);

    static 
    {
        try {
            // Always false here, so the factory always builds the thread-based Java
            // implementations.
            sm_load_successful = false;
        }
        catch (java.lang.Throwable t)
        {
            sm_load_successful = false;
        }
    }

    public String toString()
    {
        return "Win32IO";
    }

    /**
     * Set only by the static initializer.
     */
    static boolean sm_load_successful;
}
