package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * The IIOP protocol ORB PlugIn implementation.
 *
 **/

public class IIOPPlugIn extends LocalObject implements ORBPlugIn
{

    /**
     * This plugin instance's registry name.
     *
     * Must be unique
     *
     */

    private static final String         PLUGIN_NAME = "iiop";


    /**
     * The ORB plugin type.
     */

    private short                       m_plugin_type = 0;



    /**
     * Creates a new IIOP plugin type instance and registers this instance
     * with the PlugInManager. The name of this instance must be unique.
     *
     **/

    public IIOPPlugIn()
    {
        // A second instance finds the name "iiop" already registered; that is ignored, so building
        // another plugin does not fail.
        try
        {
            // register the plugin with the ORB framework.
            PlugInManagerImpl.instance().register_plugin(this);
        }
        catch (AlreadyRegistered ar)
        {
            // already registered, nothing to do.
        }
    }


    /**
     * Provision of a new instance of the IIOPPerORBState per-ORB plugin
     * state-of-play object.
     *
     * @param        orb         The ORB instance associated with this
     *                           perorb_state object.
     *
     * @return                   A new instance of a per-orb state object.
     */

    public PerORBState ORB_init(ORB orb)
    {
        // Each call builds a separate TCP state object, so every ORB gets its own segment factory,
        // connection managers and settings.
        PerORBState result = new IIOPTCPPerORBState(orb);

        return result;
    }


    /**
     * Returns the name for this PlugIn instance.
     *
     * @return       The PlugIn instance's name.
     **/

    public String name()
    {
        return PLUGIN_NAME;
    }


    /**
     * Returns a string representation of this object.
     *
     * @return       The String representation of this ORBPlugIn.
     **/

    public String toString()
    {
        return name() + " plugin";
    }


    /**
     * Returns the ORB Plugin type.
     *
     * @return       The ORB PlugIn type.
     */

    public short type()
    {
        // Always 0, since no code shown changes this field.
        return m_plugin_type;
    }
}
