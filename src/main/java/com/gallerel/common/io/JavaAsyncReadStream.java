package com.gallerel.common.io;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.Executor;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Runs InputStream reads one at a time on an Executor thread and posts each completed Result to
 * the proactor's channel. Each read() appends a Result to m_waiting_jobs, and the head of that
 * queue is the read in progress. A runner is scheduled only when the queue was empty, so reads
 * happen in call order. Each one fills its own buffer region. The runner reads outside the lock,
 * posts the result, then removes the head and reschedules itself if more reads wait.
 */
class JavaAsyncReadStream implements AsyncReadStream, Runnable
{
    public JavaAsyncReadStream(Proactor proactor,
                               InputStream instream,
                               Handler handler,
                               Executor executor)
    {
        m_results = proactor.get_channel();
        m_instream = instream;
        m_handler = handler;
        m_executor = executor;
        m_waiting_jobs = new LinkedQueue();
    }

    /**
     * Try to cancel the asynchronous operation.
     */
    public void cancel()
    {
        // Only Results built by later read() calls get the null handler; queued ones keep theirs.
        m_handler = null;
    }

    public void read(byte[] buf, int offset, int length)
    {
        synchronized (m_waiting_jobs)
        {
            Result result = new Result(m_instream,
                                       buf,
                                       offset,
                                       length,
                                       m_handler);
            try {
                // Empty queue means no active runner, so this call starts one; otherwise the
                // running job chain will reach this one.
                if (m_waiting_jobs.peek() == null)
                {
                    m_waiting_jobs.put(result);
                    m_executor.execute(this);
                }
                else
                {
                    m_waiting_jobs.put(result);
                }
            } catch (InterruptedException ex){}
        }
    }

    public void run()
    {
        // The job is left at the head during the blocking read so that concurrent read() calls
        // only enqueue.
        Result result = (Result) m_waiting_jobs.peek();
        try {
            // bytes_read is whatever InputStream.read returns. For example, a request for 100
            // bytes may yield 37, and the end of the stream yields -1.
            result.complete(result.input_stream().read(result.buffer(),
                                                       result.offset(),
                                                       result.bytes_to_read()),
                            null);
        } 
        catch (IOException ex)
        {
            // On failure bytes_read is 0 and exception() holds the cause.
            result.complete(0, ex);

        }
        try {
            m_results.put(result);
        } catch (InterruptedException ex2) {}
        synchronized (m_waiting_jobs)
        {
            try {
                // Dequeue and the next-job check share accept-side locking with read(), so no
                // queued read is left without a runner.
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
        return "JavaAsyncReadStream";
    }

    private Channel m_waiting_jobs;
    private InputStream m_instream;
    private Executor m_executor;
    private Channel m_results;
    private Handler m_handler;
}
