package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * The message is about failing to build the monitor string; it is distinct from
 * PROCESS_MONITOR_BAD_EVENT, which covers event mapping.
 */
public interface PROCESS_MONITOR_CREATE {
  /**
   * "Failed during process monitor creation: unable to generate
   * monitor string"
   */
  static final int value = 1230244609;
}
