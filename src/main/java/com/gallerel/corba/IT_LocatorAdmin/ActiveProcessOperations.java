package com.gallerel.corba.IT_LocatorAdmin;

/**
 * Generated from IDL interface "ActiveProcess".
 *
 */
public interface ActiveProcessOperations
{
    /**
     * Generated from IDL operation "activator_name".
     */
    String activator_name();

    /**
     * Generated from IDL operation "active_orbs".
     */
    ActiveORB[] active_orbs();

    /**
     * Generated from IDL operation "remove_active_orb".
     */
    void remove_active_orb(String orb);

    /**
     * Generated from IDL operation "destroy".
     */
    void destroy();

    /**
     * Generated from IDL operation "kill".
     */
    void kill(int signal);

    /**
     * Generated from IDL operation "process_info".
     */
    com.gallerel.corba.IT_IMRAdmin.Process process_info();

    /**
     * Generated from IDL operation "name".
     */
    String name();

} // ActiveProcessOperations
