package com.gallerel.corba.IT_AppServices;

/**
 * The base interface for all application service plug-ins.
 * Classes which support this interface will be able to
 * instantiate service objects for specific services.
 */
public interface ServicePlugIn extends com.gallerel.corba.IT_PlugIn.PlugIn
{
  /**
   * Instantiates a service for a particular service type.
   */
  com.gallerel.corba.IT_AppServices.Service load_service(com.gallerel.corba.IT_AppServices.ServiceControlManager the_control_manager);
}
