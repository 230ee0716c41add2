package com.gallerel.corba.IT_NotifyComm;

/**
 * Consumer of string events obtained from a StringPullSupplier.
 */
public interface StringPullConsumerOperations
        extends org.omg.CosNotifyComm.NotifyPublishOperations
{
    /**
     * Clients invoke disconnect_string_pull_consumer to terminate
     * the relationship between supplier and consumer.
     */
    public void disconnect_string_pull_consumer();
}
