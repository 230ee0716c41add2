/*
 * Runnable that copies one input stream into one output stream until the input ends. Each of a
 * process's streams gets its own thread running one of these.
 */
package com.gallerel.common.process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class StreamPump implements Runnable {
  private final OutputStream os;
  
  private final InputStream in;

  StreamPump(InputStream in, OutputStream out) {
    this.in = in;
    this.os = out;
  }

  // Copies byte by byte, flushing after each write.
  public void run() {
    try {
      int value;

      // An IOException from either stream ends the copy with nothing reported.
      while ((value = in.read()) != -1) {
        os.write(value);
        // Flushing after every byte makes output appear as soon as it is read.
        os.flush();
      }
    } catch (IOException ignore) {

    }
  }
}
