package com.gallerel.corba.IT_NotifyComm;

/**
 * Supplier from which string events are pulled.
 */
public interface StringPullSupplier
        extends StringPullSupplierOperations, org.omg.CosNotifyComm.NotifySubscribe
{
}
