/*
 * Callbacks that receive a Process when it is added or modified, and only its name when it is
 * removed.
 */
package com.gallerel.corba.IT_IMRAdmin;

public interface ProcessObserverOperations {
    void add_notify(Process process);
    void modify_notify(Process process);
    void remove_notify(String process_name);
}
