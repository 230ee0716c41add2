package com.gallerel.corba.IT_NotifyComm;

/**
 * Supplier that pushes string events to a StringPushConsumer.
 */
public interface StringPushSupplierOperations
        extends org.omg.CosNotifyComm.NotifySubscribeOperations
{
    /**
     * Clients invoke disconnect_string_push_supplier to
     * terminate the relationship between consumer and
     * supplier.
     */
    public void disconnect_string_push_supplier();
}
