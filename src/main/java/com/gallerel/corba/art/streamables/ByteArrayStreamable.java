/*
 * Marshals length bytes of a byte array, starting at offset, as a CORBA array of octets. The
 * length-only constructor allocates the buffer and leaves offset at zero.
 */
package com.gallerel.corba.art.streamables;

public final class ByteArrayStreamable
    implements org.omg.CORBA.portable.Streamable
{
    public byte[]   value;
    private int     offset;
    private int     length;

    public ByteArrayStreamable(int length)
    {
        this.length = length;
        this.value  = new byte[this.length];
    }

    public ByteArrayStreamable(byte[] value, int offset, int length)
    {
        this.value  = value;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Fills the existing array in place, so an array passed to the constructor must hold at least
     * offset+length elements.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        istream.read_octet_array(value, offset, length);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return org.omg.CORBA.ORB.init().create_array_tc(length,
                   (org.omg.CORBA.ORB.init()).get_primitive_tc(org.omg.CORBA.TCKind.tk_octet));
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        ostream.write_octet_array(value, offset, length);
    }
}
