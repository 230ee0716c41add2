package com.gallerel.common.resource.buffer;

/**
 * MessageBlock wraps a fixed-size byte buffer used to pass messages,
 * keeping a read index and a write index into it. Blocks can be
 * chained together through a next block.
 *
 */

public final class MessageBlock implements Cloneable {

  /**
   * Valid data lies between the read index and the write index. Neither setter checks the bounds
   * against the buffer or each other.
   */
  private int m_read_index;

  private int m_write_index;

  private byte[] m_buffer;

  private MessageBlock m_next_block;

  /**
   * <p>Constructor.  Sets the underlying buffer to a new array of
   * size of the default buffer size (1024).</p>
   */
  public MessageBlock() {
    m_buffer = BufferFactory.get_buffer();
  }
  
  /**
   * <p>Constructor.  Supports set default buffer size of created
   * MessageBlock.</p>
   */
  public MessageBlock(int size) {
    m_buffer = BufferFactory.get_buffer(size);
  }
  
  /**
   * <p>Constructor.  Use this constructor when the buffer has been
   * already populated and there is no need for another one.</p>
   */
  public MessageBlock(byte[] buffer) {
    // The array is kept by reference, and both indices start at 0. After filling it, advance the
    // write index, or length() stays 0.
    m_buffer = buffer;
  }
  
  public final void advance_write_index(final int by) {
    // There is no bounds check; the write index can go past end(), making space() negative.
    this.m_write_index += by;
  }
  
  public final byte[] buffer() {
    return m_buffer;
  }

  public final Object clone() {
    try {
      // The copy is shallow: it shares the same byte array and next block with the original.
      return super.clone();
    } catch (CloneNotSupportedException cnse) {
      return null;
    }
  }

  public final static int default_buffer_size() {
    return BufferFactory.default_buffer_size();
  }
  
  public final int end() {
    return m_buffer.length;
  }

  public final int length() {
    // Readable byte count. For example, a read index of 10 and a write index of 50 give 40.
    return m_write_index - m_read_index;
  }
  
  public final MessageBlock next() {
    return m_next_block;
  }
  
  /**
   * <p>Sets the next message block in the chain to block.</p>
   */
  public final void next(MessageBlock block) {
    m_next_block = block;
  }
  
  public final int read_index() {
    return m_read_index;
  }
  
  public final void read_index(final int value) {
    m_read_index = value;
  }
  
  /**
   * <p>Returns the "available" space in the data block.</p>
   */
  public final int space() {
    // Free bytes after the write index. For example, 1024 - 50 gives 974; space before the read
    // index is not counted.
    return m_buffer.length - m_write_index;
  }
  
  public String toString() {
    // Appends the array's identity string, not its contents.
    return new StringBuffer("MessageBlock["
    + "buffer=").append(m_buffer).append("]").toString();
  }
  
  public final int write_index() { 
    return m_write_index;
  }
  
  public final void write_index(final int value) {
    m_write_index = value;
  }
}
