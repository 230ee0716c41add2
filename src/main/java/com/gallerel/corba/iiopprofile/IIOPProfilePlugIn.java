package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.IORManagerHelper;
import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.IT_URL.Registry;
import com.gallerel.corba.IT_URL.RegistryHelper;
import com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;

/**
 * Orb Plugin registering the IIOP profile factories and URL handlers.
 *
 */

public class IIOPProfilePlugIn
       extends LocalObject
       implements ORBPlugIn
{

   /**
    * plugin name
    */
   private final static String m_plugin_name = "iiop_profile" ;

   /**
    * plugin type
    */
   private short m_plugin_type = 0;

   /* the PerORBState object */
   private IIOPProfilePerORBState m_perorbstate = null;

   /*****************************************************************************************************
    *																									*
    *										Constructor													*
    *																									*
    *****************************************************************************************************/

	/**
	 * Create a new instance of <code>IIOPProfilePlugIn</code>.
	 */
	public IIOPProfilePlugIn()
	{
       // Created once for each plugin instance, and the same object is returned for every ORB
       // passed to ORB_init.
       m_perorbstate = new IIOPProfilePerORBState();

       try
       {
	     // Registration happens in the constructor, so creating an instance is enough to register
	     // the plugin.
	     PlugInManagerImpl.instance().register_plugin(this);
       }
       catch( AlreadyRegistered ex)
       {
          //if another thread or instance of class already created
          //just let it slide
       }
	}

    /*****************************************************************************************************
     *																									*
     *										ORBPlugIn interface											*
     *																									*
     *****************************************************************************************************/

    /**
      * The ORB_init is the only ORBPlugIn call that takes the orb to be initialized
      * as a parameter.  This is to allow the initial discovery of plugins that will
      * be used during the ORB's startup.
      * @param orb the orb that is being started.
      */

     public PerORBState ORB_init(ORB orb)
     {
       org.omg.CORBA.Object obj = null;

       // create an internal profile factory
       try {
          // If the name is unknown, obj stays null and ior_manager below will be null, so the
          // register calls that follow throw NullPointerException.
          obj = orb.resolve_initial_references("IT_IORManager");
       } catch(InvalidName e) {
           // ignored
       }

       //get the IOR Manager

       IORManager ior_manager = IORManagerHelper.narrow(obj);
       //create the factory
       ProfileFactory2Impl factory = new ProfileFactory2Impl(ior_manager);
       // register the factory to create IIOP profile (TAG_INTERNET_IOP)
       ior_manager.register_profile_factory(0, factory);

       // we must now register the IIOP profile components
       // TAG_ALTERNATE_IIOP_ADDRESS
       ior_manager.register_component_factory(3, new AlternateAddrComponentFactoryImpl(orb));
       // IONA specific ssl component
       ior_manager.register_component_factory(1230266177, new SSLComponent2FactoryImpl(orb));
       // CORBA ssl component (TAG_SSL_SEC_TRANS)
       ior_manager.register_component_factory(20, new SSLComponentFactoryImpl(orb));

       // Register the IIOP resolver for iioploc:// protocol
       try {
           // If the name is unknown, obj keeps the IORManager reference, and narrowing it to
           // BindingManager will fail.
           obj = orb.resolve_initial_references("IT_BindingManager");
       } catch(InvalidName e) {
           // ignored
       }
       //get the Binding Manager
       BindingManager binding_manager = BindingManagerHelper.narrow(obj);
       //create the iioploc resolver
       IIOPLocResolver resolver = new IIOPLocResolver(binding_manager, ior_manager, factory);
       // get an instance of the URL Registry
    try {
       obj = orb.resolve_initial_references("IT_URLRegistry");
    } catch(InvalidName e) {
       obj = null;
    }
    // The registry is optional; if lookup fails, obj is null and registration is skipped.
    if(obj != null) {
       Registry  registry = RegistryHelper.narrow(obj);
       // add the resolver (will be called when an iioploc url is encountered)
       try {
       // Registering twice is tolerated; the resolver already present is kept.
       registry.add_resolver("iioploc", resolver);
       } catch( EntryAlreadyExists e ) {
     }
       }

       // Register the IIOP protocol for iiop:// protocol
       try {
           // Looked up again because obj may have been overwritten above.
           obj = orb.resolve_initial_references("IT_URLRegistry");
       } catch(InvalidName e) {
           // ignored
       }
       if(obj != null) {
           Registry  registry = RegistryHelper.narrow(obj);
           // add the protocol (will be called when an iiop URL is encountered)
           IIOPURLProtocolImpl iiop_protocol = new IIOPURLProtocolImpl(factory);
           try {
               registry.add_protocol("iiop", iiop_protocol);
           } catch( EntryAlreadyExists e ) {
           }
       }
       // The shared per-plugin state; it does nothing and needs no cleanup.
       return m_perorbstate;
     }

     /**
      * Get the plugin name.
      *
      * @return the plugin name.
      */
     public String name()
     {return m_plugin_name;}

     /**
      * Returns the plugin type.
      *
      * @return the plugin type
      */
     public short type()
     {return m_plugin_type;}

   /*****************************************************************************************************
    *																									*
    *										Java.lang.Object methods									*
    *																									*
    *****************************************************************************************************/

	public String toString()
	{
	    StringBuffer text = new StringBuffer("IIOPProfilePlugIn");
	    return text.toString();
	}
}
