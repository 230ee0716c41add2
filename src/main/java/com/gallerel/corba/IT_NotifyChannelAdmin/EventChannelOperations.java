package com.gallerel.corba.IT_NotifyChannelAdmin;

/**
 * This interface is used to represent the Channel.  This is a
 * standard object within the notification service specification,
 * however this will have the additional support for Ping.
 */
public interface EventChannelOperations extends org.omg.CosNotifyChannelAdmin.EventChannelOperations, PingableOperations
{
}
