/*
 * Adds match_string, which takes one string candidate, to the standard filter operations.
 */
package com.gallerel.corba.IT_NotifyFilter;

public interface FilterOperations extends org.omg.CosNotifyFilter.FilterOperations {
  boolean match_string(java.lang.String candidate);
}
