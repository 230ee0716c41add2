/*
 * Plugin type constant whose value is 2, carried as a short.
 */
package com.gallerel.corba.IT_PlugIn;

public interface CONFIG_PLUGIN {
    static final short value=(short)2;
}
