/*
 * Declares a segmented byte buffer contract: fetch a segment relative to a position, fix the
 * buffer's length, and recycle it.
 */
package com.gallerel.corba.IT_GIOP;

public abstract interface Buffer
  extends org.omg.CORBA.Object
{
  public abstract void recycle();
  public abstract int get_segment(com.gallerel.corba.IT_GIOP.DataSegmentHolder data_segment, com.gallerel.corba.IT_GIOP.BufferWhence whence);
  public abstract void freeze(int length);
  
}
