package com.gallerel.corba.IT_Event;

import com.gallerel.corba.IT_NotificationAdmin.Manager;

import org.omg.CosEventChannelAdmin.EventChannel;

/**
 * The interface contains IDL operations.
 * These operations are used to manage the Event Channels.
 */
public interface EventChannelFactoryOperations
{
  /**
   * Creates a new event channel, if it has a unique name.
   * @param name a unique channel name
   * @param channelid a holder class to fill in the created channel's <code>id</code>.
   * @exception ChannelAlreadyExists raised if a channel
   * with <code>name</code> specified exists already.
   * @return an object satisfies the CosEventChannelAdmin::EventChannel interface
   */
  EventChannel create_channel (String name, org.omg.CORBA.IntHolder channelid) throws ChannelAlreadyExists;
  /**
   * Find the reference to an event channel by name.
   * @param name the channel name to be used in searching
   * @param channelid a holder class to fill in the found channel's <code>id</code>.
   * @exception ChannelNotFound if a channel is not found.
   * @return an object satisfies the CosEventChannelAdmin::EventChannel interface
   */
  EventChannel find_channel (String name, org.omg.CORBA.IntHolder channelid ) throws ChannelNotFound;
  /**
   * Find the reference to an event chennel by ID.
   * @param id the channel ID to be used in searching
   * @param name a holder class to fill in the found channel's <code>name</code>.
   * @exception ChannelNotFound the channel <code>id</code> provided does not exists.
   * @return an object satisfies the CosEventChannelAdmin::EventChannel interface
   */
  EventChannel find_channel_by_id (int id, org.omg.CORBA.StringHolder name) throws ChannelNotFound;
  /**
   * List all the existing channels.
   * @return an array of <code>EventChannelInfo</code> structs. This includes
   * all the information about all the channels - name, channelid, and a reference.
   */
  EventChannelInfo[] list_channels();
  /**
   * Get a reference to a manager object that provides quality of
   * service configuration for the event factory.
   * @return an object satisfies the IT_NotificationAdmin::Manager interface
   */
  Manager manager();
} // interface EventChannelFactoryOperations
