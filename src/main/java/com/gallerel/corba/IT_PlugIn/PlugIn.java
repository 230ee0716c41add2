package com.gallerel.corba.IT_PlugIn;

//  Definition of the individual plugin.
public interface PlugIn
    extends org.omg.CORBA.Object {

    String name();

    /**
     * Returns one of the plugin type codes, such as ORB_PLUGIN.value, which is 0.
     */
    short type();
}
