/*
 * Runs OutputStream writes one at a time on an Executor thread and posts each completed Result to
 * the proactor's channel. Each write() appends a Result to m_waiting_jobs, and the head of that
 * queue is the write in progress. A runner is scheduled only when the queue was empty, so writes
 * reach the stream in call order and never interleave. The runner writes outside the lock, posts
 * the result, then removes the head and reschedules itself if more writes wait.
 */
package com.gallerel.common.io;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.Executor;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import java.io.IOException;
import java.io.OutputStream;

class JavaAsyncWriteStream implements AsyncWriteStream, Runnable
{
    public JavaAsyncWriteStream(Proactor proactor,
                                OutputStream outstream,
                                Handler handler,
                                Executor executor)
    {
        m_results = proactor.get_channel();
        m_outstream = outstream;
        m_handler = handler;
        m_executor = executor;
        m_waiting_jobs = new LinkedQueue();
    }

    /**
     * Try to cancel the asynchronous operation.
     */
    public void cancel()
    {
        // Only Results built by later write() calls get the null handler; queued ones keep theirs.
        m_handler = null;
    }

    public void run()
    {
        // The job stays at the head during the blocking write so that concurrent write() calls
        // only enqueue.
        Result result = (Result) m_waiting_jobs.peek();
        try {
            result.output_stream().write(result.buffer(),
                                         result.offset(),
                                         result.bytes_to_transfer());
            // OutputStream.write either writes the whole region or throws, so success reports the
            // full length: a 100-byte request reports 100.
            result.complete(result.bytes_to_write(),
                            null);
        } 
        catch (IOException ex)
        {
            // On failure bytes_written is 0, even if part of the region may already have reached
            // the stream.
            result.complete(0, ex);

        }
        try {
            m_results.put(result);
        } catch (InterruptedException ex2) {}
        synchronized (m_waiting_jobs)
        {
            try {
                // Dequeue and the next-job check run under the same lock as write(), so every
                // queued write gets a runner.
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
        return "JavaAsyncWriteStream";
    }

    public void write(byte[] buf, int offset, int length)
    {
        synchronized (m_waiting_jobs)
        {
            Result result = new Result(m_outstream,
                                       buf,
                                       offset,
                                       length,
                                       m_handler);
            try {
                // An empty queue means no active runner, so this call starts one; otherwise the
                // running chain reaches this job.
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

    private Channel m_waiting_jobs;
    private OutputStream m_outstream;
    private Executor m_executor;
    private Channel m_results;
    private Handler m_handler;
}
