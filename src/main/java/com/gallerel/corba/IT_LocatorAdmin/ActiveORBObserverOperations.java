package com.gallerel.corba.IT_LocatorAdmin;

/**
 * Generated from IDL interface "ActiveORBObserver".
 *
 */
public interface ActiveORBObserverOperations
{
    /**
     * Generated from IDL operation "add_notify".
     */
    void add_notify(ActiveORB orb);

    /**
     * Generated from IDL operation "remove_notify".
     */
    void remove_notify(String orb);

    /**
     * Generated from IDL operation "modify_notify".
     */
    void modify_notify(ActiveORB orb);

} // ActiveORBObserverOperations
