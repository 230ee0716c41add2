/*
 * Declares extra read operations beyond the base input stream for concrete streams to implement.
 * ORB.it_demarshal_object takes one as its source.
 */
package com.gallerel.corba.IT_CORBA;

public abstract class InStream extends com.gallerel.corbax.portable.InputStream
{
    public abstract int encapsulation_length();
    public abstract byte peek_octet(int index);
    public abstract boolean compare_octet_array(byte[] expected);
    public abstract int hash_octet_array(int passes);
    public abstract String peek_string();
    public abstract boolean empty();
    public abstract String read_string_nc();
    public abstract void read_octet_seq_nc(org.omg.CORBA.OctetSeqHolder holder);
    public abstract void read_streamable(org.omg.CORBA.portable.Streamable s);
}
