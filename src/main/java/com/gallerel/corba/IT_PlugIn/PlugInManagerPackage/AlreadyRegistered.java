/*
 * A checked remote exception that carries the name of a plugin. Its Helper class defines how it is
 * written to and read from a stream.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public final class AlreadyRegistered
    extends org.omg.CORBA.UserException
{

    //
    // public members corresponding to IDL members
    //
    public  String plugin_name;

    //
    // Constructors
    //
    public AlreadyRegistered ()
    {
        super (AlreadyRegisteredHelper.id());
    }

    public AlreadyRegistered (String plugin_name)
    {
        super (AlreadyRegisteredHelper.id());
        this.plugin_name = plugin_name;
    }

    /**
     * The message is built as the repository ID, a space, then reason. For example, reason "busy"
     * gives "<id> busy". The reason text is not stored in a field.
     */
    public AlreadyRegistered (String reason, String plugin_name)
    {
        super (AlreadyRegisteredHelper.id() + " " + reason);
        this.plugin_name = plugin_name;
    }

} // AlreadyRegistered
