/*
 * Builds asynchronous accept, read and write operations bound to a Proactor, choosing between
 * native Win32 classes and thread-based Java classes. Each create method checks
 * Win32IO.is_available() and whether the proactor's channel is a Win32IOCompletionChannel. Only
 * when both hold does it return a Win32 class; otherwise it returns a Java class that runs the
 * blocking call on an Executor. The Java classes post each completed Result to the proactor's
 * channel, where the proactor hands it to its DispatchStrategy and from there to the handler. The
 * overloads without an Executor argument pass the shared sm_executor, so all operations made
 * through them share one pool of daemon threads.
 */
package com.gallerel.common.io;

import EDU.oswego.cs.dl.util.concurrent.Executor;
import EDU.oswego.cs.dl.util.concurrent.PooledExecutor;
import EDU.oswego.cs.dl.util.concurrent.ThreadFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;

/**
 * Creator for pre-configured asynchronous operation objects.
 */
public class AsyncOperationFactory 
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private AsyncOperationFactory()
    {
    }
    
    /**
     * The executor is used only on the Java path; the Win32 constructor ignores it. Any
     * IOException from the Win32AsyncAccept constructor propagates to the caller.
     */
    public static AsyncAccept create_accept(Proactor proactor,
                                            Executor executor,
                                            ServerSocket in_serv,
                                            AsyncAccept.Handler handler)
        throws IOException
    {
        if (Win32IO.is_available())
        {
            // Native support alone is not enough, because the Win32 classes cast the proactor's
            // channel to Win32IOCompletionChannel. A proactor built on any other Channel gets the
            // Java class.
            if (proactor.get_channel() instanceof Win32IOCompletionChannel)
            {
                return new Win32AsyncAccept(proactor, 
                                            in_serv, 
                                            handler);
            }
            else
            {
                return new JavaAsyncAccept(proactor, 
                                           in_serv, 
                                           handler,
                                           executor);
            }
        }
        else
        {
            return new JavaAsyncAccept(proactor, 
                                       in_serv, 
                                       handler,
                                       executor);
        }
    }

    /**
     * Runs the blocking accept on the shared sm_executor pool.
     */
    public static AsyncAccept create_accept(Proactor proactor,
                                            ServerSocket in_serv,
                                            AsyncAccept.Handler handler)
        throws IOException
    {
        return create_accept(proactor,
                             sm_executor,
                             in_serv,
                             handler);

    }

    public static AsyncReadStream create_read_stream(Proactor proactor,
                                             Executor executor,
                                             InputStream instream,
                                             AsyncReadStream.Handler handler)
        throws IOException
    {
        if (Win32IO.is_available())
        {
            if (proactor.get_channel() instanceof Win32IOCompletionChannel)
            {
                // On this path instream must be a FileInputStream; any other InputStream, such as
                // one from a Socket, makes this cast throw ClassCastException.
                return new Win32AsyncReadStream(proactor, 
                                                (FileInputStream) instream, 
                                                handler);
            }
            else
            {
                return new JavaAsyncReadStream(proactor,
                                               instream,
                                               handler,
                                               executor);
            }
        }
        else
        {
            return new JavaAsyncReadStream(proactor,
                                           instream,
                                           handler,
                                           executor);
        }
    }

    /**
     * Runs the blocking read on the shared sm_executor pool.
     */
    public static AsyncReadStream create_read_stream(Proactor proactor,
                                             InputStream instream,
                                             AsyncReadStream.Handler handler)
        throws IOException
    {
        return create_read_stream(proactor,
                                  sm_executor,
                                  instream,
                                  handler);
    }

    public static AsyncWriteStream create_write_stream(Proactor proactor,
                                             Executor executor,
                                             OutputStream outstream,
                                             AsyncWriteStream.Handler handler)
        throws IOException
    {
        if (Win32IO.is_available())
        {
            if (proactor.get_channel() instanceof Win32IOCompletionChannel)
            {
                // Same precondition as for reads: outstream must be a FileOutputStream, or the
                // cast throws ClassCastException.
                return new Win32AsyncWriteStream(proactor, 
                                                 (FileOutputStream) outstream, 
                                                 handler);
            }
            else
            {
                return new JavaAsyncWriteStream(proactor,
                                                outstream,
                                                handler,
                                                executor);
            }
        }
        else
        {
            return new JavaAsyncWriteStream(proactor,
                                            outstream,
                                            handler,
                                            executor);
        }

    }

    /**
     * Runs the blocking write on the shared sm_executor pool.
     */
    public static AsyncWriteStream create_write_stream(Proactor proactor,
                                                       OutputStream outstream,
                                                       AsyncWriteStream.Handler handler)
        throws IOException
    {
        return create_write_stream(proactor,
                                   sm_executor,
                                   outstream,
                                   handler);
    }


    public String toString()
    {
        return "AsyncOperationFactory";
    }


    /**
     * Shared by every operation created through the overloads without an Executor argument. One
     * pool therefore serves the accepts, reads and writes of every proactor.
     */
    private static final Executor sm_executor;

    static {
        sm_executor = new PooledExecutor();
        ((PooledExecutor)sm_executor).setThreadFactory(new ThreadFactory() {
                public Thread newThread(Runnable command)
                {
                    Thread t = new Thread(command);
                    // Daemon threads, so a runner blocked in I/O does not keep the JVM alive on
                    // its own.
                    t.setDaemon(true);
                    // thread_count is incremented before it is used, so names count up from 1:
                    // AsyncIO Executor-1, then AsyncIO Executor-2, and so on.
                    t.setName(new StringBuffer().append("AsyncIO Executor-").append(Integer.toString(++thread_count)).toString());
                    return t;
                }
                private int thread_count = 0;
            });
    }
}
