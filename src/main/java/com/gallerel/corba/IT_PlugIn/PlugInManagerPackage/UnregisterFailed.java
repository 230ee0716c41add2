/*
 * A checked remote exception that carries the name of a plugin whose unregistration failed. Its
 * Helper class handles the stream form.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public final class UnregisterFailed
    extends org.omg.CORBA.UserException
{

    //
    // public members corresponding to IDL members
    //
    public  String plugin_name;

    //
    // Constructors
    //
    public UnregisterFailed ()
    {
        super (UnregisterFailedHelper.id());
    }

    public UnregisterFailed (String plugin_name)
    {
        super (UnregisterFailedHelper.id());
        this.plugin_name = plugin_name;
    }

    /**
     * The message is the repository ID, a space, then reason. Only plugin_name is stored, so
     * reason stays local.
     */
    public UnregisterFailed (String reason, String plugin_name)
    {
        super (UnregisterFailedHelper.id() + " " + reason);
        this.plugin_name = plugin_name;
    }

} // UnregisterFailed
