package com.gallerel.corba.poa;

import org.omg.PortableServer.Servant;

/**
 * Holds the servant found for a request until it is dispatched.
 */
public interface RequestTarget
   // ----------------------------------------------------------------------
   // This interface is a purely local class used to hold a servant instance
   //  after it has been found, but before the request is dispatched.
   // ----------------------------------------------------------------------
{
   public Servant servant();
}
