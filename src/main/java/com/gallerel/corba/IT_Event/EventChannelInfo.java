package com.gallerel.corba.IT_Event;

import org.omg.CosEventChannelAdmin.EventChannel;

/**
 * Represents an event channel instance.
 */
public final class EventChannelInfo
  implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * A channel name.
   */
  public String name;
  /**
   * A channel id.
   */
  public int id;
  /**
   * A channel reference.
   */
  public EventChannel reference;

  /**
   * Constructs a default instance.
   */
  public EventChannelInfo ()
  {
  } // ctor

  /**
   * Constructs an <code>EventChannelInfo</code>
   * extracting the channels information from the function parameters.
   * @param _name the channel name.
   * @param _id the channel id.
   * @param _reference the channel reference.
   */
  public EventChannelInfo (String _name, int _id, EventChannel _reference)
  {
    // The fields are stored as passed, so a null name or reference is kept until marshalling.
    name = _name;
    id = _id;
    reference = _reference;
  } // ctor

} // class EventChannelInfo
