package com.gallerel.corba.IT_PortableInterceptor_MinorCodes;

/**
  * 0x49541500 is a special minor code inserted by the ORB runtime
  * to identify system exceptions that represent serious umarshaling
  * errors. It is intended to optionally be used by portable-interceptors
  * that need to distinguish invalid request streams from target 
  * implementation exceptions that are propgated back to the client.
  */

public interface SMCID {
  /**
   * Equals 0x49541500, the same number used by UNKNOWN_REQUEST_STREAM, ADAPTER_ID and
   * ILLEGAL_INTERCEPTOR_EXCEPTION, so the exception type must be checked too.
   */
  int value = 1230247168;
}
