/*
 * Starts reads through native Win32 calls on a FileInputStream whose handle is registered with the
 * proactor's Win32IOCompletionChannel. The constructor extracts the handle from the stream's
 * FileDescriptor and registers it once. Each read() builds a Result for the buffer region and
 * passes it, with that region, to Win32IO.asyncRead. No queue is kept here, so ordering between
 * overlapping reads is left to the native layer.
 */
package com.gallerel.common.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

class Win32AsyncReadStream implements AsyncReadStream
{
    public Win32AsyncReadStream(Proactor proactor,
                               FileInputStream instream,
                               Handler handler)
        throws IOException
    {
        // Needs a FileInputStream because the handle comes from its FileDescriptor; the factory's
        // cast enforces this.
        m_file_handle = Win32IO.extractHandle(instream.getFD());
        System.out.println("Extracted file handle " + m_file_handle);
        m_handler = handler;
        m_instream = instream;

        ((Win32IOCompletionChannel)proactor.get_channel()).registerFileHandle(m_file_handle);
        System.out.println("Registered file handle with IO port");
    }

    /**
     * Try to cancel the asynchronous operation.
     */
    public void cancel()
    {
        //Cancellation is not supported.
    }


    /**
     * Manual check: args[0] is a host and args[1] a port. It opens a socket, requests a 100-byte
     * read through the factory, and prints the count from the first item taken from the channel.
     */
    public static void main(String [] args)
    {
        try {
            Win32IOCompletionChannel channel = new Win32IOCompletionChannel();
            Proactor proactor = new Proactor(channel, null);
            Socket sock = new Socket(args[0], Integer.parseInt(args[1]));
            InputStream instream = sock.getInputStream();
            System.out.println("Opened socket");
            AsyncReadStream ars = 
                AsyncOperationFactory.create_read_stream(proactor, 
                                                         instream, 
                                                         null);
            // The stream is a socket stream, not a FileInputStream, so the factory takes the Win32
            // path only if that cast succeeds.
            ars.read(new byte[100], 0, 100);
            System.out.println("Initiated async read");
            Object o = proactor.get_channel().take();
            // The cast assumes the first item on the channel is this read's Result.
            System.out.println("Bytes Transferred = "+((AsyncReadStream.Result)o).bytes_read());
        }
        catch (Exception up)
        {
            System.out.println(up);
            up.printStackTrace();
        }
    }

    public void read(byte[] buf, int offset, int length)
    {
        Result result = new Result(m_instream,
                                   buf,
                                   offset,
                                   length,
                                   m_handler);
        // Returns once the native call starts the read; the buffer region must stay untouched
        // until the Result is delivered.
        Win32IO.asyncRead(m_file_handle, buf, offset, length, result);
    } 

    public String toString()
    {
        return "Win32AsyncReadStream";
    }
    
    private FileInputStream m_instream;
    private Proactor m_proactor;
    private Handler m_handler;

    private int m_file_handle;
}
