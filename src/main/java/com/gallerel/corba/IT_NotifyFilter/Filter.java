/*
 * Filter reference type joining this package's operations with the standard notification filter
 * interface.
 */
package com.gallerel.corba.IT_NotifyFilter;

public interface Filter extends FilterOperations,org.omg.CosNotifyFilter.Filter {}
