package com.gallerel.corba.IT_AppServices;

/**
 * An instance of this interface is supplied for each service.
 * As the services encounter asynchronous events that need to
 * be communicated to the console, they can invoke methods on
 * this interface.  For example, the service shall notify the
 * console when the status of the service changes (e.g., from
 * ENABLED to ACTIVE).
 */
public interface ServiceControlManager extends org.omg.CORBA.Object
{
  /**
   * Service's invoke this to notify the service console
   * of a significant event.  services decide which events
   * warrant notification, but it is strongly suggested
   * that all unexpected events are sent.
   */
  void update_status(com.gallerel.corba.IT_AppServices.ServiceControlManagerPackage.ServicePendingStatus the_status);
}
