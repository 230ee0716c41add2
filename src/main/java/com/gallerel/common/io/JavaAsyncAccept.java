/*
 * Runs server-socket accepts on an Executor thread and posts each completed AsyncAccept.Result to
 * the proactor's channel. Each accept() appends a Result to m_waiting_jobs, and the head of that
 * queue is the accept in progress. As a result, at most one runner is scheduled per instance, and
 * accepts complete in call order. run() peeks at the head, blocks in ServerSocket.accept() outside
 * the lock, and hands the result to the proactor. It then removes the head and reschedules itself
 * if more jobs are waiting.
 */
package com.gallerel.common.io;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.Executor;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

class JavaAsyncAccept implements AsyncAccept, Runnable
{
    public JavaAsyncAccept(Proactor proactor,
                           ServerSocket serversock,
                           Handler handler,
                           Executor executor)
    {
        m_results = proactor.get_channel();
        m_serversock = serversock;
        m_handler = handler;
        m_executor = executor;
        m_waiting_jobs = new LinkedQueue();
    }
    
    /**
     * Initiate the accept operation.
     */
    public void accept()
    {
        synchronized (m_waiting_jobs)
        {
            Result result = new Result(m_serversock,
                                       m_handler);
            try {
            // An empty queue means no runner is active, so this call must schedule one. Otherwise
            // the active runner picks up the new job when it finishes.
            if (m_waiting_jobs.peek() == null)
            {
                m_waiting_jobs.put(result);
                m_executor.execute(this);
            }
            else
            {
                m_waiting_jobs.put(result);
            }
            }
            catch (InterruptedException ex) {}
        }
    }

    /**
     * Try to cancel the asynchronous operation.
     */
    public void cancel()
    {
        // The throwaway connection lets a blocked ServerSocket.accept() return. That job then
        // completes with this connection's socket.
        try
        {
            //Connect to the server socket so a pending accept returns.
            new Socket(InetAddress.getLocalHost(),
                       m_serversock.getLocalPort()).close();
        }
        catch (IOException ex)
        {
        }
        // Results already queued keep the handler they were built with; only Results created by
        // later accept() calls carry null.
        m_handler = null;
    }

    public void run()
    {
        // Peek, not take: the job stays at the head while the accept blocks, which stops
        // concurrent accept() calls from scheduling a second runner.
        Result result = (Result) m_waiting_jobs.peek();
        try {
            result.complete(result.server_socket().accept(),
                            null);
        } 
        catch (IOException ex)
        {
            // A failed accept still yields a result, with a null socket and the exception, so the
            // handler hears about it.
            result.complete(null, ex);
        }
        try {
            m_results.put(result);
        } catch (InterruptedException e) {}
        synchronized (m_waiting_jobs)
        {
            try {
                // Removing the head and checking for the next job under the same lock that
                // accept() uses means a job added concurrently is either seen here or schedules
                // its own runner.
                m_waiting_jobs.take();
                if (m_waiting_jobs.peek() != null)
                {
                    m_executor.execute(this);
                }
            } catch (InterruptedException ex) {}        
        }
    }

    public String toString()
    {
        return "JavaAsyncAccept";
    }

    private Channel m_waiting_jobs;
    private ServerSocket m_serversock;
    private Executor m_executor;
    private Channel m_results;
    private Handler m_handler;
}
