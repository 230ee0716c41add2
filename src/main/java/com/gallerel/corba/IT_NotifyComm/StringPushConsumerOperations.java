package com.gallerel.corba.IT_NotifyComm;

/**
 * Consumer to which string events are pushed.
 */
public interface StringPushConsumerOperations
        extends org.omg.CosNotifyComm.NotifyPublishOperations
{
    /**
     * Pushes a string event to this consumer.
     */
    public void push_string_event(String data)
            throws org.omg.CosEventComm.Disconnected;

    /**
     * Clients invoke disconnect_string_push_consumer to
     * terminate the relationship between consumer and
     * supplier.
     */
    public void disconnect_string_push_consumer();
}
