package com.gallerel.corba.IT_NotifyComm;

/**
 * Consumer of string events obtained from a StringPullSupplier.
 */
public interface StringPullConsumer
        extends StringPullConsumerOperations, org.omg.CosNotifyComm.NotifyPublish
{
}
