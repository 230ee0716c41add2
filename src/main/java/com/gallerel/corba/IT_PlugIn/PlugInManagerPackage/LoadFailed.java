/*
 * A checked remote exception that carries two strings, the plugin name and a reason. Both fields
 * travel on the wire, in contrast to the message text.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public final class LoadFailed
    extends org.omg.CORBA.UserException
{

    //
    // public members corresponding to IDL members
    //
    public  String plugin_name;
    public  String reason;

    //
    // Constructors
    //
    public LoadFailed ()
    {
        super (LoadFailedHelper.id());
    }

    public LoadFailed (String plugin_name, String reason)
    {
        super (LoadFailedHelper.id());
        this.plugin_name = plugin_name;
        this.reason = reason;
    }

    /**
     * Here the first argument is only message text, giving "<id> <message>". The reason argument
     * is stored as a field.
     */
    public LoadFailed (String message, String plugin_name, String reason)
    {
        super (LoadFailedHelper.id() + " " + message);
        this.plugin_name = plugin_name;
        this.reason = reason;
    }

} // LoadFailed
