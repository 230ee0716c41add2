/*
 * A checked remote exception that names a plugin that failed to unload. Its wire form is handled
 * by UnloadFailedHelper.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public final class UnloadFailed
    extends org.omg.CORBA.UserException
{

    //
    // public members corresponding to IDL members
    //
    public  String plugin_name;

    //
    // Constructors
    //
    public UnloadFailed ()
    {
        super (UnloadFailedHelper.id());
    }

    public UnloadFailed (String plugin_name)
    {
        super (UnloadFailedHelper.id());
        this.plugin_name = plugin_name;
    }

    /**
     * The message is "<id> <reason>". The reason is used only in that text and is not kept as a
     * field.
     */
    public UnloadFailed (String reason, String plugin_name)
    {
        super (UnloadFailedHelper.id() + " " + reason);
        this.plugin_name = plugin_name;
    }

} // UnloadFailed
