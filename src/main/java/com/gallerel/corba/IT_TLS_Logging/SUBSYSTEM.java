package com.gallerel.corba.IT_TLS_Logging;

/**
 * IT_TLS subsystem
 **/


public interface SUBSYSTEM {
  /**
  * All messages associated with the IT_TLS subsystem
  **/
  public static final String value = "IT_TLS";

}
