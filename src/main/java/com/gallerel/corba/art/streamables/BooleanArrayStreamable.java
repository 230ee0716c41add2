/*
 * Marshals the slice value[offset] through value[offset+length-1] of a boolean array as a
 * fixed-length CORBA array. The length-only constructor allocates the array itself and leaves
 * offset at zero.
 */
package com.gallerel.corba.art.streamables;

public final class BooleanArrayStreamable
    implements org.omg.CORBA.portable.Streamable
{
    public boolean[]      value;
    private int     offset;
    private int     length;

    public BooleanArrayStreamable(int length)
    {
        this.length = length;
        this.value  = new boolean[this.length];
    }

    public BooleanArrayStreamable(boolean[] value, int offset, int length)
    {
        this.value  = value;
        this.offset = offset;
        this.length = length;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        istream.read_boolean_array(value, offset, length);
    }

    /**
     * Builds a new array TypeCode of length boolean elements on each call, taking the factory from
     * the singleton ORB.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return org.omg.CORBA.ORB.init().create_array_tc(length,
                   (org.omg.CORBA.ORB.init()).get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean));
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        ostream.write_boolean_array(value, offset, length);
    }
}
