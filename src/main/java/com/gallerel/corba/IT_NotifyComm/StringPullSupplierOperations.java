package com.gallerel.corba.IT_NotifyComm;

import org.omg.CORBA.BooleanHolder;

/**
 * Supplier from which string events are pulled.
 */
public interface StringPullSupplierOperations
        extends org.omg.CosNotifyComm.NotifySubscribeOperations
{
    /**
     * Tries to pull a string event; has_event reports whether
     * one was returned.
     */
    public String try_pull_string_event(BooleanHolder has_event)
            throws org.omg.CosEventComm.Disconnected;

    /**
     * Pulls the next string event.
     */
    public String pull_string_event()
            throws org.omg.CosEventComm.Disconnected;

    /**
     * Clients invoke disconnect_string_pull_supplier to terminate
     * the relationship between consumer and supplier.
     */
    public void disconnect_string_pull_supplier();
}
