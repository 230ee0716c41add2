package com.gallerel.corba.IT_ATLI_TLS_TCP;

import org.omg.CORBA.BAD_PARAM;

public class TLSTransportHelper
{

    /**
     * A null reference narrows to null. Any object that is not already a TLSTransport in this
     * process gets BAD_PARAM.
     */
    public static com.gallerel.corba.IT_ATLI_TLS_TCP.TLSTransport narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        // A plain instanceof test with no remote type query, so a reference to a TLSTransport in
        // another process is refused.
        if (obj instanceof com.gallerel.corba.IT_ATLI_TLS_TCP.TLSTransport)
            return (com.gallerel.corba.IT_ATLI_TLS_TCP.TLSTransport) obj;
        else
            throw new BAD_PARAM();
    }
}
