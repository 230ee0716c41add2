package com.gallerel.corba.IT_PortableInterceptor_MinorCodes.UNKNOWN;

/**
  * Minor code (0x49541500) of UNKNOWN system exceptions raised when
  * a portable-interceptor throws an illegal exception.
  */

public interface ILLEGAL_INTERCEPTOR_EXCEPTION {
  /**
   * Shares 0x49541500 with other minor codes, so it is only meaningful on an UNKNOWN exception.
   */
  int value = 1230247168;
}
