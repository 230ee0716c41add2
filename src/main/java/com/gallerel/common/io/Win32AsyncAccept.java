/*
 * Starts accepts through native Win32 calls on a server socket whose handle is registered with the
 * proactor's Win32IOCompletionChannel. The constructor extracts and registers the listening handle
 * once. Each accept() builds a Result carrying the current handler and passes it straight to
 * Win32IO.asyncAccept, with no queue kept here.
 */
package com.gallerel.common.io;

import java.io.IOException;
import java.net.ServerSocket;

class Win32AsyncAccept implements AsyncAccept
{
    public Win32AsyncAccept(Proactor proactor,
                            ServerSocket serversock,
                            Handler handler)
        throws IOException
    {
        m_serversock = serversock;
        m_handler = handler;

        // The registration that follows casts the proactor's channel, so that proactor must use a
        // Win32IOCompletionChannel or a ClassCastException is thrown.
        m_listen_handle = Win32IO.extractHandle(m_serversock);

        ((Win32IOCompletionChannel)proactor.get_channel()).registerFileHandle(m_listen_handle);
    }

    /**
     * Initiate the accept operation.
     */
    public void accept()
    {
        Result result = new Result(m_serversock,
                                   m_handler);
        // Each call hands the native layer a fresh Result, so overlapping accepts each get their
        // own result object.
        Win32IO.asyncAccept(m_listen_handle, result);
    }

    /**
     * Try to cancel the asynchronous operation.
     */
    public void cancel()
    {
        //Cancellation is not supported.
    }


    /**
     * Manual check: listens on port 80 with a null strategy and a null handler, starts one accept,
     * and takes one item directly from the channel.
     */
    public static void main(String [] args)
    {
        try {
            Win32IOCompletionChannel channel = new Win32IOCompletionChannel();
            Proactor proactor = new Proactor(channel, null);
            ServerSocket serv = new ServerSocket(80);
            AsyncAccept aa = 
                AsyncOperationFactory.create_accept(proactor, 
                                                    serv, 
                                                    null);
            aa.accept();
            proactor.get_channel().take();
        }
        catch (Exception up)
        {
            // Any failure, including an IOException from binding the port, is printed along with
            // its stack trace.
            System.out.println(up);
            up.printStackTrace();
        }
    }
    
    public String toString()
    {
        return "Win32AsyncAccept";
    }
    
    private Handler m_handler;
    private ServerSocket m_serversock;

    private int m_listen_handle;
}
