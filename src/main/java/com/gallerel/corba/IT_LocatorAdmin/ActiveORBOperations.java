package com.gallerel.corba.IT_LocatorAdmin;

import com.gallerel.corba.IT_IMRAdmin.ORB;

/**
 * Generated from IDL interface "ActiveORB".
 *
 */
public interface ActiveORBOperations
{
    /**
     * Generated from IDL operation "process".
     */
    ActiveProcess process();

    /**
     * Generated from IDL operation "destroy".
     */
    void destroy();

    /**
     * Generated from IDL operation "orb_info".
     */
    ORB orb_info();

    /**
     * Generated from IDL operation "name".
     */
    String name();

} // ActiveORBOperations
