package com.gallerel.corba.IT_PlugIn;

//  Enumeration of the plugin types.
public interface APP_PLUGIN {
    /**
     * Plugin type code for application plugins; the four codes range from 0 to 3.
     */
    static final short value=(short)1;
}
