/*
 * Signatures of the extended channel factory: on top of the standard factory operations and ping,
 * it lists channels, exposes a Manager, creates channels under a name and finds them by name or by
 * numeric id.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import com.gallerel.corba.IT_NotificationAdmin.Manager;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.UnsupportedAdmin;
import org.omg.CosNotification.UnsupportedQoS;
import org.omg.CosNotifyChannelAdmin.ChannelNotFound;

public interface EventChannelFactoryOperations
    extends org.omg.CosNotifyChannelAdmin.EventChannelFactoryOperations, PingableOperations
{

    public abstract EventChannelInfo[] list_channels();

    public abstract Manager manager();

    /**
     * channelId is an out parameter that the implementation fills; UnsupportedQoS and
     * UnsupportedAdmin are raised over the two property lists.
     */
    public abstract org.omg.CosNotifyChannelAdmin.EventChannel create_named_channel(String name, Property initialQos[], Property initialAdmin[], IntHolder channelId)
        throws ChannelAlreadyExists, UnsupportedQoS, UnsupportedAdmin;

    /**
     * The channel's numeric id is returned through channelId alongside the reference.
     */
    public abstract org.omg.CosNotifyChannelAdmin.EventChannel find_channel(String name, IntHolder channelId)
        throws ChannelNotFound;

    /**
     * The reverse lookup: the id goes in, and the channel's name comes back through the
     * StringHolder.
     */
    public abstract org.omg.CosNotifyChannelAdmin.EventChannel find_channel_by_id(int channelId, StringHolder name)
        throws ChannelNotFound;
}
