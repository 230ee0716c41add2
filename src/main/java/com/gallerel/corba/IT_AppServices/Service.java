package com.gallerel.corba.IT_AppServices;

/**
 * A service that can be driven through its lifecycle actions.
 */
public interface Service extends org.omg.CORBA.Object
{
  /**
   * Returns the description of the service.
   */
  java.lang.String description();

  /**
   * Performs any necessary initialization for the service
   * such as creating objects, instantiating the servant, etc.
   * The service should not start begin doing any real work
   * in this method -- this method should just prepare the
   * service to start work at some later point.
   */
  void prepare(org.omg.CORBA.ORB the_orb, ActionModifiers modifiers, ObjectPublisher object_publisher);

  /**
   * Private action for starting real work for the service.
   * This must return false if this service cannot support the
   * supplied action modifiers.
   */
  boolean run(org.omg.CORBA.ORB the_orb, ActionModifiers modifiers);

  /**
   * Private action for pausing the service.  The service
   * should appear to ignore any incoming requests.
   */
  void pause(org.omg.CORBA.ORB the_orb, ActionModifiers modifiers);

  /**
   * Private action for resuming the service.  This turns
   * on any request receivers that were disabled in pause,
   * and generally readies a paused service to do more work.
   */
  void resume(org.omg.CORBA.ORB the_orb, ActionModifiers modifiers);

  /**
   * Private action for shutting down the service.  The service
   * should be brought to a clean shutdown state if the service
   * was running.
   */
  void shutdown(org.omg.CORBA.ORB the_orb);

  /**
   * Private action for uninstalling the service.  The
   * service should shutdown (if running), it should
   * complete any needed cleanup, and prepare for the
   * service object to be deleted.
   */
  void uninstall(org.omg.CORBA.ORB the_orb, ActionModifiers modifiers);

  /**
   * Private action for performing unknown service
   * actions.  When asked to perform an unknown
   * service application works should return an
   * exception which indicates the cause of the
   * problem.
   */
  void unknown_action(org.omg.CORBA.ORB the_orb, java.lang.String the_action, ActionModifiers modifiers)
    throws com.gallerel.corba.IT_AppServices.UnknownAction;

  /**
   * Private action for querying any service
   * properties not described by other methods.
   */
  void query(org.omg.CORBA.ORB the_orb, ActionModifiers modifiers);
}
