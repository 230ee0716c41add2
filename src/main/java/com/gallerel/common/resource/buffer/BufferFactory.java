package com.gallerel.common.resource.buffer;

/**
 * Use this factory to ensure all buffers come from the same place 
 */
final class BufferFactory {
  
  /**
   * Size in bytes of the buffers returned by get_buffer().
   */
  private static final int DEFAULT_BUFFER_SIZE = 1024;
  
  /** Has all that static stuff. Prevent instantiation */  
  private BufferFactory() {}

  public static final int default_buffer_size() {
    return DEFAULT_BUFFER_SIZE;
  }
  /**
   * Each call allocates a fresh, zero-filled array; nothing is pooled or reused.
   */
  public static final byte[] get_buffer() {
    return new byte[DEFAULT_BUFFER_SIZE];
  }
  public static final byte[] get_buffer(int capacity) {
    // A negative capacity throws NegativeArraySizeException.
    return new byte[capacity];
  }
  
  public String toString() {
    return "BufferFactory";
  }
}
