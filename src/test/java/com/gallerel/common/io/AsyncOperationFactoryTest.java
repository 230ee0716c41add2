package com.gallerel.common.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class AsyncOperationFactoryTest
    implements AsyncAccept.Handler, AsyncReadStream.Handler, AsyncWriteStream.Handler
{
    /**
     * Handlers only add to this unbounded queue, so they never block the proactor thread.
     */
    BlockingQueue<Object> m_done = new LinkedBlockingQueue<Object>();
    Proactor m_proactor = new Proactor(new LinkedQueue(), new CallThroughDispatch());

    public void handle_accept(AsyncAccept.Result result) { done(result); }
    public void handle_read_stream(AsyncReadStream.Result result) { done(result); }
    public void handle_write_stream(AsyncWriteStream.Result result) { done(result); }

    /**
     * Anything handed on by another thread is recorded as "wrong thread" and fails the cast in the
     * test.
     */
    void done(Object result)
    {
        // completions are handed on by the proactor's own thread
        m_done.add(Thread.currentThread().getName().equals("Main Proactor Thread") ? result : "wrong thread");
    }

    Object next() throws InterruptedException
    {
        // Waits at most 10 seconds, so a lost completion fails the test instead of hanging it.
        Object o = m_done.poll(10, TimeUnit.SECONDS);
        assertNotNull("no completion", o);
        return o;
    }

    @After
    public void stop()
    {
        // Stops the proactor thread after each test.
        m_proactor.shutdown();
    }

    @Test
    public void acceptsReadsAndWritesThroughTheProactor() throws Exception
    {
        // Port 0 takes a free port on loopback. The client connect is already queued when the
        // accept starts.
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
             Socket client = new Socket("127.0.0.1", ss.getLocalPort())) {
            AsyncOperationFactory.create_accept(m_proactor, ss, this).accept();
            AsyncAccept.Result accepted = (AsyncAccept.Result)next();
            assertTrue(accepted.success());

            try (Socket server = accepted.socket()) {
                AsyncWriteStream writer = AsyncOperationFactory.create_write_stream(m_proactor, client.getOutputStream(), this);
                AsyncReadStream reader = AsyncOperationFactory.create_read_stream(m_proactor, server.getInputStream(), this);
                byte[] buf = new byte[16];
                // The read is started before anything is written, so it is pending while the write
                // runs.
                reader.read(buf, 0, buf.length);
                writer.write("hello".getBytes("US-ASCII"), 0, 5);

                // the two completions may arrive in either order
                Object first = next(), second = next();
                // The results are told apart by type because their order is not fixed.
                AsyncWriteStream.Result wrote = (AsyncWriteStream.Result)(first instanceof AsyncWriteStream.Result ? first : second);
                AsyncReadStream.Result read = (AsyncReadStream.Result)(first == wrote ? second : first);
                assertTrue(wrote.success());
                assertEquals(5, wrote.bytes_written());
                assertTrue(read.success());
                assertEquals(5, read.bytes_read());
                // Only the first 5 bytes of the 16-byte buffer are filled.
                assertArrayEquals("hello".getBytes("US-ASCII"), java.util.Arrays.copyOf(buf, 5));

                // end of stream is a successful read of -1
                client.shutdownOutput();
                // Half-closing the client ends the server's stream while both sockets stay open.
                reader.read(buf, 0, buf.length);
                read = (AsyncReadStream.Result)next();
                assertTrue(read.success());
                assertEquals(-1, read.bytes_read());
            }
        }
    }

    @Test
    public void aFailedReadCompletesWithItsException() throws Exception
    {
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
             Socket client = new Socket("127.0.0.1", ss.getLocalPort())) {
            InputStream in = client.getInputStream();
            // Closing the socket before the read makes the read of its stream fail.
            client.close();
            AsyncOperationFactory.create_read_stream(m_proactor, in, this).read(new byte[4], 0, 4);
            AsyncReadStream.Result read = (AsyncReadStream.Result)next();
            assertFalse(read.success());
            assertNotNull(read.exception());
            // A failed read reports 0 bytes, not the -1 of end of stream.
            assertEquals(0, read.bytes_read());
        }
    }
}
