/*
 * Declares an object reference that exposes its ORB, type id and profiles, writes itself to an
 * OutStream, and reports a found endpoint through a boolean and two holder out-parameters.
 */
package com.gallerel.corba.IT_IOR;

import com.gallerel.corba.IT_CORBA.OutStream;

import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHolder;

public interface IOR extends org.omg.CORBA.Object
{
    public ORB orb();

    public Profile[] profiles();

    public String type_id();

    public boolean find_endpoint(IOREndpointHolder endpoint,
                                 OctetSeqHolder     endpoint_id);

    public void marshal(OutStream out);
    
}
