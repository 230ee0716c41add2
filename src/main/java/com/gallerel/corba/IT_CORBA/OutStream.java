/*
 * Declares extra write operations beyond the base output stream for concrete streams to implement.
 * ORB.it_marshal_nil writes into one, and the octet-sequence calls return results through holders.
 */
package com.gallerel.corba.IT_CORBA;

public abstract class OutStream extends com.gallerel.corbax.portable.OutputStream
{
    public abstract void flush();
    public abstract void write_streamable(org.omg.CORBA.portable.Streamable str);
    public abstract void start_octet_seq(int maxSize, org.omg.CORBA.OctetSeqHolder data, 
                                         org.omg.CORBA.IntHolder offset, 
                                         org.omg.CORBA.IntHolder allocatedSize);
    public abstract void commit_octet_seq(int size);
    public abstract int current_indirection();
}
