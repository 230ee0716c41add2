package com.gallerel.corba.art.plugin;

import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_PlugIn.PlugIn;
import com.gallerel.corba.IT_PlugIn.PlugInIterator;
import com.gallerel.corba.IT_PlugIn.PlugInManager;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.CircularDependency;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.LoadFailed;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.NotRegistered;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.UnloadFailed;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.UnregisterFailed;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.Vector;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StringHolder;

/**
 * This is the Implementation class for the plugin manager.
 */
public class PlugInManagerImpl extends LocalObject
    implements PlugInManager
{
    /**
     * Joins a plug-in name to its configuration key, e.g. "iiop" gives "iiop:ClassName".
     */
    private static final String IT_NAMESPACE_SEPERATOR = ":";
    // -----------------------------------------------------------------------
    // Private attributes.
    // -----------------------------------------------------------------------
    private Vector m_plugins_initialising;
    /**
     * Plug-ins listed here are the ones reported as loaded; m_plugins_initialising holds the names
     * of plug-ins still loading.
     */
    private Vector m_registered_plugin_list;

    private static PlugInManagerImpl sm_instance = null;

    public PlugInManagerImpl()
    {
        m_plugins_initialising   = new Vector(15);
        m_registered_plugin_list = new Vector(15);
    }

    /**
     * Returns a registered plug-in, loading it once on demand; the second scan finds it only if
     * loading made it register itself.
     */
    public synchronized PlugIn get_plugin ( String        name,
                                            Configuration config )
        throws LoadFailed , NotRegistered
    {
        PlugIn temp_plugin;
        PlugIn retval = null;

        // Make sure that the plugin has not been loaded.
        // This is a fairly quick scan of the registered plug-ins.

        for (int x=0; x<m_registered_plugin_list.size(); x++) {
            temp_plugin = (PlugIn)m_registered_plugin_list.elementAt(x);
            if (temp_plugin.name().equals(name)) {
                return temp_plugin;
            }
        }

        // Plugin has not been loaded,
        // this should load the plugin if it is available.
        try {
            // A CircularDependency is swallowed here, so the lookup below decides between a result
            // and NotRegistered.
            load_plugin(name, config);
        } catch (CircularDependency cde) {
            // already being loaded further up the call chain
        } catch (Exception e) {
            throw new LoadFailed(name, e.toString());
        }


        // Try again
        for (int x=0; x<m_registered_plugin_list.size(); x++) {
            temp_plugin = (PlugIn)m_registered_plugin_list.elementAt(x);
            if (temp_plugin.name().equals(name)) {
                return temp_plugin;
            }
        }

        // Plugin is either **NOT** available or was not in the configuration.
        // File.

        throw new NotRegistered();
    }

    /**
     * Return a singleton instance of a plugin-manager
     **/
    public static synchronized PlugInManagerImpl instance()
    {

        // The first call creates the shared manager, and later calls return that same one; the
        // method is synchronized so two threads cannot both create it.
        if (sm_instance == null)
        {
            sm_instance = new PlugInManagerImpl();
        }
        return sm_instance;
    }

    /**
     * NOT IMPLEMENTED YET.
     */
    public PlugInIterator iterator()
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * Attempts to load the specified plugin.
     */
    public void load_plugin(String        name,
                            Configuration configuration)
        throws LoadFailed, CircularDependency
    {
        // An empty name loads nothing and returns at once.
        if (!name.equals("")) {
        } else {
            return;
        }

        PlugIn temp;
        // A valid plugin needs to be loaded.
        // Single level test.

        for (int x=0; x<m_registered_plugin_list.size(); x++) {
            temp = (PlugIn)m_registered_plugin_list.elementAt(x);
            if (temp.name().equals(name)) {
                // Have already been loaded, or in the process of being
                // loaded.   Just leave.
                return;
            }
        }

        // Detection of circular dependencies
        for (int x=0; x<m_plugins_initialising.size();x++) {
            String temp_s = (String)m_plugins_initialising.elementAt(x);
            if (temp_s.equals(name)) {
                // The name is already loading further up this same chain of prerequisites, so
                // loading it again would recurse without end.
                throw new CircularDependency();
            }
        }

        // Not loaded, Need to add to the "loading" list of plugins.
        // to stop anyone else from reloading.
        m_plugins_initialising.addElement(name);

        ConfigListHolder    plugedin_holder = new ConfigListHolder();
        StringHolder        classname_holder = new StringHolder();
        boolean             have_preq_plugins = false;
        PlugIn              new_plugin;

        try {

            // The prerequisite key is "<name>:PrerequisitePlugIn", without the "plugins:" prefix
            // used for the class name.
            have_preq_plugins =
                configuration.get_list(name + IT_NAMESPACE_SEPERATOR + "PrerequisitePlugIn",
                                       plugedin_holder);

            if (have_preq_plugins)
            {
                int i;
                for (i=0; i<plugedin_holder.value.length; i++)
                {
                    // A plug-in that lists itself as its own prerequisite is skipped, so it does
                    // not count as circular.
                    if (!plugedin_holder.value[i].equals(name)) {
                        try {
                            load_plugin(plugedin_holder.value[i],
                                        configuration);
                        } catch (Exception e) {
                            //Remove the plugin that you where loading as it is loading.
                            m_plugins_initialising.removeElement(name);
                            // Any failure while loading a prerequisite makes this plug-in fail as
                            // well.
                            throw new LoadFailed( name, e.toString() );

                        }
                    }
                }
            }
        } catch (TypeMismatch tm ) {
            // This means that this plugin's perquisite plugins are not correctly defined.
            // The assumption can be made that there are none.
        } catch (LoadFailed lf) {
            throw lf;
        } catch (Exception e) {
            // just continue.
        }

        StringBuffer  config_string = null;
        // Now obtain the necessary parameters to load this plugin into
        // the address space, if necessary.
        try {
            // The class name key is "plugins:<name>:ClassName", e.g. "plugins:iiop:ClassName".
            config_string = new StringBuffer("plugins:");
            config_string.append(name);
            config_string.append(IT_NAMESPACE_SEPERATOR);
            config_string.append("ClassName");


            if (!configuration.get_string(config_string.toString(), classname_holder)) {
                // This means that the class name is **NOT** present.
                // Thus it is impossible to identify what can be loaded.

                //Remove the plugin that you where loading as it is loading.
                m_plugins_initialising.removeElement(name);

                throw new LoadFailed(name,
                                     CoreExceptionMessages.FAILED_TO_LOCATE_THIS_PLUGIN_MSG +
                                     name + "]");
            }

            // At this point the plugin exists within the system.  the class is
            // created and then the plugin is initialised by itself.

            try {
                // The class is found by name and built with its no-argument constructor; it must
                // implement PlugIn or the cast fails.
                Object foo = Class.forName(classname_holder.value).newInstance();
                new_plugin = (PlugIn)foo;
            } catch (Exception e) {
                //Remove the plugin that you where loading as it is loading.
                m_plugins_initialising.removeElement(name);

                throw new LoadFailed( name, e.toString() );
            }
        } catch ( TypeMismatch tm ) {
            // the ClassName entry has the wrong type; nothing is loaded
        }

        // If successful, need to remove the plugin from this listing.
        m_plugins_initialising.removeElement(name);

        // This call should result in a registration event being initiated!

        return;
    };

    /**
     * Register a plugin within the system.
     * This allows other plugins to use this plugin.
     */
    public void register_plugin (PlugIn plugin) throws AlreadyRegistered
    {
        // Attempting to record the plugin that has been added.

        PlugIn plugin_temp = null;

        // Search for the presence of this loaded plugin.

        for (int x=0; x< m_registered_plugin_list.size(); x++) {
            // Names must be unique; a second plug-in with the same name is refused.
            plugin_temp = (PlugIn)m_registered_plugin_list.elementAt(x);
            if (plugin_temp.name().equals(plugin.name())) {
                // Plugin already loaded.
                throw new AlreadyRegistered();
            }
        }

        // Not loaded, so add this plugin to the list of registered plugins.
        m_registered_plugin_list.addElement(plugin);
    }

    /**
     * Returns the String "Plugin Manager"
     */
    public String toString()
    {
        return "Plugin Manager";
    }

    /**
     * NOT IMPLEMENTED YET.
     */
    public void unload_plugin (String name) throws UnloadFailed
    {
    }



    /**
     * Removes the named plugin from the list of registered plugins.
     */
    public synchronized void unregister_plugin (String name) throws UnregisterFailed
    {
        PlugIn temp_plugin;
        for (int x=0; x<m_registered_plugin_list.size(); x++) {
            temp_plugin = (PlugIn)m_registered_plugin_list.elementAt(x);
            if (temp_plugin.name().equals(name)) {

                // Removes only the first match, which is the only one because register_plugin
                // rejects duplicate names.
                m_registered_plugin_list.removeElementAt(x);
                return;
            }
        }

        // the plugin was never registered
        throw new UnregisterFailed();
    }

}
