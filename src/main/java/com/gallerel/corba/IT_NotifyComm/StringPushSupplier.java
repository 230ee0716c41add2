package com.gallerel.corba.IT_NotifyComm;

/**
 * Supplier that pushes string events to a StringPushConsumer.
 */
public interface StringPushSupplier
        extends StringPushSupplierOperations, org.omg.CosNotifyComm.NotifySubscribe
{
}
