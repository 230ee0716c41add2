/*
 * Plugin type constant whose value is 3, carried as a short.
 */
package com.gallerel.corba.IT_PlugIn;

public interface PSS_PLUGIN {
    static final short value=(short)3;
}
