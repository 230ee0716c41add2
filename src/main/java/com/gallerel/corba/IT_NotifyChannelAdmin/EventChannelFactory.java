/*
 * Joins the extended factory operations with the standard notification factory and Pingable into
 * one reference type.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

public interface EventChannelFactory
    extends EventChannelFactoryOperations, org.omg.CosNotifyChannelAdmin.EventChannelFactory, Pingable
{
}
