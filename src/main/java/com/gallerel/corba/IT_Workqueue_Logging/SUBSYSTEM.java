/*
 * Exposes the subsystem name as a constant string field named value.
 */
package com.gallerel.corba.IT_Workqueue_Logging;

public interface SUBSYSTEM {
    public final String value = "IT_WORKQUEUE";
}
