package com.gallerel.corba.IT_LocatorAdmin;

/**
 * Generated from IDL interface "ActiveProcessObserver".
 *
 */
public interface ActiveProcessObserverOperations
{
    /**
     * Generated from IDL operation "add_notify".
     */
    void add_notify(ActiveProcess process);

    /**
     * Generated from IDL operation "remove_notify".
     */
    void remove_notify(String process);

    /**
     * Generated from IDL operation "modify_notify".
     */
    void modify_notify(ActiveProcess process);

} // ActiveProcessObserverOperations
