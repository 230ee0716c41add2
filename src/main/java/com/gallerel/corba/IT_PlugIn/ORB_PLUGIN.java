/*
 * Plugin type constant whose value is 0, carried as a short.
 */
package com.gallerel.corba.IT_PlugIn;

public interface ORB_PLUGIN {
    static final short value=(short)0;
}
