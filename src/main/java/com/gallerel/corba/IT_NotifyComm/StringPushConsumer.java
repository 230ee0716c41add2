package com.gallerel.corba.IT_NotifyComm;

/**
 * Consumer to which string events are pushed.
 */
public interface StringPushConsumer
        extends StringPushConsumerOperations, org.omg.CosNotifyComm.NotifyPublish
{
}
