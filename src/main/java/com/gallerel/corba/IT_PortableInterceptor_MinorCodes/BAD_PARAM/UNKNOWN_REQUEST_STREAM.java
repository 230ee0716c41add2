package com.gallerel.corba.IT_PortableInterceptor_MinorCodes.BAD_PARAM;

/**
  * 0x49541500 is a special minor code inserted by the ORB runtime
  * to identify system exceptions that represent serious umarshaling
  * errors. It is intended to optionally be used by portable-interceptors
  * that need to distinguish invalid request streams from target 
  * implementation exceptions that are propgated back to the client.
  */

public interface UNKNOWN_REQUEST_STREAM {
  /**
   * Equals 0x49541500; this minor code alone does not identify the exception, so interceptors must
   * also check that it is a BAD_PARAM.
   */
  int value = 1230247168;
}
