/*
 * Starts writes through native Win32 calls on a FileOutputStream whose handle is registered with
 * the proactor's Win32IOCompletionChannel. The constructor extracts the handle from the stream's
 * FileDescriptor and registers it once. Each write() builds a Result for the buffer region and
 * passes it, with that region, to Win32IO.asyncWrite. No queue is kept here, so ordering between
 * overlapping writes is left to the native layer.
 */
package com.gallerel.common.io;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

class Win32AsyncWriteStream implements AsyncWriteStream
{
    public Win32AsyncWriteStream(Proactor proactor,
                                 FileOutputStream outstream,
                                 Handler handler)
        throws IOException
    {
        // Needs a FileOutputStream because the handle comes from its FileDescriptor; the factory's
        // cast enforces this.
        m_file_handle = Win32IO.extractHandle(outstream.getFD());
        m_outstream = outstream;
        m_handler = handler;

        ((Win32IOCompletionChannel)proactor.get_channel()).registerFileHandle(m_file_handle);
    }

    /**
     * Try to cancel the asynchronous operation.
     */
    public void cancel()
    {
        //Cancellation is not supported.
    }


    /**
     * Manual check: args[0] is a host and args[1] a port. It opens a socket, starts a 100-byte
     * read through the factory, and prints the first item taken from the channel.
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
            ars.read(new byte[100], 0, 100);
            System.out.println("Initiated async read");
            Object o = proactor.get_channel().take();
            // Prints the item through its toString, whatever type the channel returned.
            System.out.println(o);
        }
        catch (Exception up)
        {
            System.out.println(up);
            up.printStackTrace();
        }
    }
    
    public String toString()
    {
        return "Win32AsyncWriteStream";
    }
    
    public void write(byte[] buf, int offset, int length)
    {
        Result result = new Result(m_outstream,
                                   buf,
                                   offset,
                                   length,
                                   m_handler);
        // Returns once the native call starts the write; the buffer region must stay untouched
        // until the Result is delivered.
        Win32IO.asyncWrite(m_file_handle, buf, offset, length, result);
    }

    private FileOutputStream m_outstream;
    private Proactor m_proactor;
    private Handler m_handler;

    private int m_file_handle;
}
