package com.gallerel.corba.IT_AppServices;

/**
 * This is simple object location service.
 */
public interface ObjectPublisher extends org.omg.CORBA.Object
{
  /**
   * Registers obj under name for later lookup.
   */
  void publish(java.lang.String name, org.omg.CORBA.Object obj);
}
