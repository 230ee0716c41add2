/*
 * Declares remote operations on plugins identified by name: registering a PlugIn, unregistering
 * it, unloading it, fetching one by name with a Configuration, and obtaining a PlugInIterator. The
 * first four report failures through checked exceptions from PlugInManagerPackage, while iterator
 * declares none.
 */
package com.gallerel.corba.IT_PlugIn;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.CircularDependency;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.LoadFailed;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.NotRegistered;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.UnloadFailed;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.UnregisterFailed;

//  Definition of the plugin manager interface.
public interface PlugInManager extends org.omg.CORBA.Object {

    void register_plugin(PlugIn the_plugin)
	throws AlreadyRegistered;

    void unregister_plugin(String name)
	throws UnregisterFailed;

    PlugIn get_plugin(String name, Configuration config)
	throws LoadFailed, CircularDependency, NotRegistered, AlreadyRegistered;

    void unload_plugin(String name)
	throws UnloadFailed;

    PlugInIterator iterator();
}
