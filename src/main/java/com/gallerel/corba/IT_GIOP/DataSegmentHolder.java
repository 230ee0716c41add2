/*
 * Gives a byte array an out-parameter slot, so get_segment can hand back a segment through value.
 * Streaming through DataSegmentHelper always raises MARSHAL.
 */
package com.gallerel.corba.IT_GIOP;

public final class DataSegmentHolder
  implements org.omg.CORBA.portable.Streamable
{
    public byte [] value;
    
    public DataSegmentHolder() {}
    
    public DataSegmentHolder(byte[] initialValue) { value = initialValue; }
    
    public void _read(org.omg.CORBA.portable.InputStream _in) 
    { value = com.gallerel.corba.IT_GIOP.DataSegmentHelper.read(_in); }
    
    public org.omg.CORBA.TypeCode _type() 
    { return com.gallerel.corba.IT_GIOP.DataSegmentHelper.type(); }
    
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    { com.gallerel.corba.IT_GIOP.DataSegmentHelper.write(_out, value); }
  }
