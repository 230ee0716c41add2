/*
 * Plugs portable interceptor support into the ORB. Each instance registers itself with the shared
 * plugin manager when built, ignoring an earlier registration. Every ORB_init call then builds a
 * separate per-ORB state, which wires up interceptor support and runs the ORB initializers'
 * pre_init.
 */
package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class PIORBPlugInImpl extends LocalObject
    implements ORBPlugIn {

    private final static short PLUGIN_TYPE = 0;
    private final static String PLUGIN_NAME = "portable_interceptor";

    //
    // Register the plugin with the local plugin manager
    // on creation.
    //
    public PIORBPlugInImpl() {

        try {
            PlugInManagerImpl.instance().register_plugin(this);
        } catch (AlreadyRegistered ar) {
            //
            // Do nothing - the plugin is already registered.
            //
        }

    }

    //
    // Create a per-orb state instance.
    //
    public PerORBState ORB_init(ORB orb) {
        // A new state is built on every call, so two ORBs never share interceptors, slots or
        // request ids.
        return new PIPerORBStateImpl(orb);
    }

    public String name() {
        return PIORBPlugInImpl.PLUGIN_NAME;
    }

    public String toString() {
        return name() + " plugin";
    }

    public short type() {
        return PIORBPlugInImpl.PLUGIN_TYPE;
    }

}
