/*
 * Joins the extended channel operations with the standard notification EventChannel and Pingable
 * into one reference type.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

public interface EventChannel
    extends EventChannelOperations, org.omg.CosNotifyChannelAdmin.EventChannel, Pingable
{
}
