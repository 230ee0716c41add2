package com.gallerel.corba.IT_Event;

/**
 *  Defines the event channel factory interface.
 *  EventChannelFactory interface combines objects supporting the EventChannelFactoryOperations interface,
 *  the <tt>org.omg.CORBA.Object</tt> interface and the <tt>org.omg.CORBA.portable.IDLEntity</tt> interface
 */
public interface EventChannelFactory
  extends EventChannelFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface EventChannelFactory
