/*
 * Registers itself with the plug-in manager singleton when constructed, and serves root scopes for
 * domains whose type URL has the itconfig type. get_root_scope delegates to get_repository. On its
 * first successful pass, get_repository splits the domain URL into a config domains directory and
 * a domain name, and starts a separate boot ORB with them. Every call then turns the type URL's
 * data string into a repository reference through that ORB and wraps the repository's root scope.
 * The boot ORB is cached in a field and reused, and it is torn down and cleared only when the
 * repository reference comes back nil, so the next call builds a fresh one.
 */
package com.gallerel.corba.config_repository.domain_handler;

import com.gallerel.corba.config_repository.CFRHelper;

import java.io.File;

import org.omg.CORBA.ORB;

public class ArtConfigCFRPlugInImpl extends org.omg.CORBA.LocalObject
            implements com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugIn
{
      private static final String PLUGIN_NAME = "itconfig";
      private static final String CONFIG_DOMAINS_DIR_ORB_ARG = "-ORBconfig_domains_dir"; 
      private static final String DOMAIN_NAME_ORB_ARG  = "-ORBdomain_name";
      private static final String DOMAIN_ORB_ARG  = "-ORBdomain";
      private static final String BOOT_DOMAIN = "_it_boot_domain";
      private static final String ORB_ID_ORB_ARG  = "-ORBid";
      private static final String BOOT_ORB_ID = "java-art-boot-orb";
      private static final String CONFIG_FILE_EXTENSION = ".cfg";

      /**
       * Created lazily by get_repository and shared by its later calls; null means the next call
       * must build it from the domain URL.
       */
      private ORB m_boot_orb;
      /**
       * Overwritten by every get_repository call that gets past the type check.
       */
      private com.gallerel.corba.IT_CFR.ConfigRepository m_cfr;
      /**
       * Stays false when the manager reported AlreadyRegistered during construction.
       */
      private boolean m_registered;

      /**
       * An AlreadyRegistered error is swallowed, so the object is still built and usable but holds
       * no registration of its own.
       */
      public ArtConfigCFRPlugInImpl()
      {
            try
            {
                  com.gallerel.corba.art.plugin.PlugInManagerImpl.instance().register_plugin(this);                  
                  m_registered = true;
            }
            catch (com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered e)
            {
            }
      }

      public String domain_type()
      {
            return "cfr";
      }

      /**
       * Unregisters the plugin when this object is finalized
       * by the garbage collector. 
       **/
      public void finalize()
            throws Throwable
      {
            // Unregisters by name, so only the instance whose registration succeeded does so.
            if (m_registered)
            {
                  com.gallerel.corba.art.plugin.PlugInManagerImpl.instance().unregister_plugin(PLUGIN_NAME);
            }
      }

      public com.gallerel.corba.IT_ConfigPDK.RootConfigScope get_repository(
            com.gallerel.corba.IT_ConfigPDK.DomainURL type_url,
            com.gallerel.corba.IT_ConfigPDK.DomainURL domain,
            String name_space)
            throws com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage.CreateFailed
      {
            // A type URL of any other type yields null rather than an exception.
            if (!CFRHelper.domain_url_type().equals(type_url.type()))
            {
                  return null;
            }            
            else if (m_boot_orb ==  null)
            { 
                  String domain_url = domain.domain_url(); 
                  
                  // extract config domains dir and domain name
                  int domain_url_seperator_index = domain_url.indexOf(':');
                  int last_file_seperator_index = domain_url.lastIndexOf(File.separatorChar);
                  int config_extension_index = domain_url.lastIndexOf(CONFIG_FILE_EXTENSION);
                  String config_domain_dir = domain_url.substring(domain_url_seperator_index + 3, last_file_seperator_index);
                  String domain_name = domain_url.substring(last_file_seperator_index + 1, config_extension_index);

                  try 
                  {
                        // setup ORB args.
                        final String orb_args[] = { CONFIG_DOMAINS_DIR_ORB_ARG, config_domain_dir,
                                                    DOMAIN_NAME_ORB_ARG, domain_name,
                                                    DOMAIN_ORB_ARG, BOOT_DOMAIN,
                                                    ORB_ID_ORB_ARG, BOOT_ORB_ID};
                        // The boot ORB is configured only through these arguments: the directory
                        // and domain taken from the URL, a fixed boot domain and a fixed ORB id,
                        // with no properties object.
                        m_boot_orb = ORB.init(orb_args, null);
                  } 
                  catch (org.omg.CORBA.SystemException e) 
                  {
                        // Any system exception from ORB.init becomes INITIALIZE with the localized
                        // message, and m_boot_orb stays null, so the next call tries again.
                        throw new org.omg.CORBA.INITIALIZE(ConfigRepExceptionMessages.FAILED_TO_CREATE_BOOT_ORB_MSG);
                  }
                  if (m_boot_orb == null)
                  {
                        throw new org.omg.CORBA.INITIALIZE(ConfigRepExceptionMessages.BOOT_ORB_IS_NIL_MSG);
                  }
            }

            // Runs on every call, even when the boot ORB is cached, so each call resolves the
            // repository again from the type URL's data string.
            try
            {
                  // create connection to CFR using Boot ORB.
                  m_cfr = com.gallerel.corba.IT_CFR.ConfigRepositoryHelper.narrow(
                        m_boot_orb.string_to_object(type_url.data()));
            }
            catch (org.omg.CORBA.SystemException e)
            {
                  // A string that cannot be resolved or narrowed surfaces as INITIALIZE; unlike
                  // the nil case below, the boot ORB is kept for the next call.
                  throw new org.omg.CORBA.INITIALIZE(ConfigRepExceptionMessages.FAILED_TO_NARROW_CFR_REF_MSG);
            }

            // is the CFR reference nil ?
            if (m_cfr == null)
            { 
                // cleanup on exit and clear
                // the boot orb so initialization is not fubared.
                m_boot_orb.shutdown(false);
                m_boot_orb = null;
                throw new org.omg.CORBA.INITIALIZE(ConfigRepExceptionMessages.CFR_REF_IS_NIL);
            }
            // Each successful call returns a new wrapper around the repository's current root
            // scope, not a shared instance.
            return new com.gallerel.corba.art.configuration.config_pdk.CFRConfigScopeImpl(m_cfr.get_root_scope());
      }

      public com.gallerel.corba.IT_ConfigPDK.RootConfigScope get_root_scope(
              com.gallerel.corba.IT_ConfigPDK.DomainURL type_url,
              com.gallerel.corba.IT_ConfigPDK.DomainURL domain)
              throws com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed
      {
            com.gallerel.corba.IT_ConfigPDK.RootConfigScope root_config_scope = null;
            try 
            {
                  // The CreateFailed from get_repository is translated into the ConfigPlugIn
                  // package's CreateFailed to match this method's signature, while the unchecked
                  // INITIALIZE exceptions raised there pass through unchanged.
                  root_config_scope = get_repository(type_url, domain, "*");
            }
            catch (com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage.CreateFailed x)
            {
                  throw new com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed();
            }
            return root_config_scope;
      }

      public boolean is_writeable()
      {
            return true;
      }

      public String name()
      {
            return PLUGIN_NAME;
      }
      
      public String toString()
      {
            return "itconfig plugin";
      }

      public short type()
      {
            return 2;
      }
}
