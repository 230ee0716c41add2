/*
 * Marshals length floats from a float array, beginning at offset, as a fixed-length CORBA array.
 * The length-only constructor allocates the array and uses offset zero.
 */
package com.gallerel.corba.art.streamables;

public final class FloatArrayStreamable
    implements org.omg.CORBA.portable.Streamable
{
    public float[]        value;
    private int     offset;
    private int     length;

    public FloatArrayStreamable(int length)
    {
        this.length = length;
        this.value  = new float[this.length];
    }

    public FloatArrayStreamable(float[] value, int offset, int length)
    {
        this.value  = value;
        this.offset = offset;
        this.length = length;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        istream.read_float_array(value, offset, length);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return org.omg.CORBA.ORB.init().create_array_tc(length,
                   (org.omg.CORBA.ORB.init()).get_primitive_tc(org.omg.CORBA.TCKind.tk_float));
    }

    /**
     * Writes exactly length elements from offset onward, so the array must hold at least
     * offset+length floats.
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        ostream.write_float_array(value, offset, length);
    }
}
