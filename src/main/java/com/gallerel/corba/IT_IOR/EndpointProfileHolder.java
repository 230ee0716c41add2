package com.gallerel.corba.IT_IOR;

/**
 * Holder class for : EndpointProfile
 */
public final class EndpointProfileHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal EndpointProfile value
     */
    public EndpointProfile value;

    /**
     * Default constructor
     */
    public EndpointProfileHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public EndpointProfileHolder(EndpointProfile initial)
    {
        // The holder keeps the given reference as is; a null initial value stays null until _read
        // replaces it.
        value = initial;
    }

    /**
     * Read EndpointProfile from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The decoding rules live in EndpointProfileHelper; the holder only forwards the stream.
        value = EndpointProfileHelper.read(istream);
    }

    /**
     * Write EndpointProfile into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // The current value is passed straight to the helper, so the holder adds no null check of
        // its own.
        EndpointProfileHelper.write(ostream,value);
    }

    /**
     * Return the EndpointProfile TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return EndpointProfileHelper.type();
    }

}
