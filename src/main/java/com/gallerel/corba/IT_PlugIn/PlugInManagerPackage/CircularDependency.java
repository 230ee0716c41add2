/*
 * A checked remote exception that names the plugin involved in a circular dependency. Its Helper
 * class handles the stream form.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public final class CircularDependency
    extends org.omg.CORBA.UserException
{

    //
    // public members corresponding to IDL members
    //
    public  String plugin_name;

    //
    // Constructors
    //
    public CircularDependency ()
    {
        super (CircularDependencyHelper.id());
    }

    public CircularDependency (String plugin_name)
    {
        super (CircularDependencyHelper.id());
        this.plugin_name = plugin_name;
    }

    /**
     * The message is the repository ID, a space, then reason. Only plugin_name is kept as a field,
     * so reason does not cross the wire.
     */
    public CircularDependency (String reason, String plugin_name)
    {
        super (CircularDependencyHelper.id() + " " + reason);
        this.plugin_name = plugin_name;
    }

} // CircularDependency
