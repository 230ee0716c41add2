/*
 * A checked remote exception that names a plugin which is not registered. The stream form is
 * handled by NotRegisteredHelper.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public final class NotRegistered
    extends org.omg.CORBA.UserException
{

    //
    // public members corresponding to IDL members
    //
    public  String plugin_name;

    //
    // Constructors
    //
    public NotRegistered ()
    {
        super (NotRegisteredHelper.id());
    }

    public NotRegistered (String plugin_name)
    {
        super (NotRegisteredHelper.id());
        this.plugin_name = plugin_name;
    }

    /**
     * The message becomes "<id> <reason>". The reason itself is not stored, so only plugin_name
     * crosses the wire.
     */
    public NotRegistered (String reason, String plugin_name)
    {
        super (NotRegisteredHelper.id() + " " + reason);
        this.plugin_name = plugin_name;
    }

} // NotRegistered
