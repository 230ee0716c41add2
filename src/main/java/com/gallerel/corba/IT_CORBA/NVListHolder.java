package com.gallerel.corba.IT_CORBA;

/**
 * Holder for an NVList, the out parameter of ServerRequest.it_setup.
 */
public final class NVListHolder
{
    /**
     * Not Streamable, unlike the other holders: it has no _read or _write.
     */
    public org.omg.CORBA.NVList value;

    public NVListHolder()
    {
    }

    public NVListHolder(org.omg.CORBA.NVList initial)
    {
        value = initial;
    }
}
