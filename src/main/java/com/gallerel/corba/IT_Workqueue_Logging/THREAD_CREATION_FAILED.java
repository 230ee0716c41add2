/*
 * Exposes a fixed integer code as the interface's constant field named value.
 */
package com.gallerel.corba.IT_Workqueue_Logging;

public interface THREAD_CREATION_FAILED {
    public final int value = 1;
}
