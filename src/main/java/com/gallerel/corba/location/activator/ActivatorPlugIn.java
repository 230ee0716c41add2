package com.gallerel.corba.location.activator;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.corba.IT_PlugIn.PlugIn;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class ActivatorPlugIn extends LocalObject implements PlugIn
{

  // ----------------------------------------------------------------------------
  // Member Data
  // ----------------------------------------------------------------------------

  // Static Class Members
  private static final ClassTrace TRACE       = new ClassTrace();
  /**
   * Returned by name() and used by finalize() to unregister, so both must use the same name.
   */
  private static final String     PLUGIN_NAME = "activator";

  // Instance Members
  private ActivatorService        m_activator_service;
  private boolean                 m_registered;


  // ----------------------------------------------------------------------------
  // Constructors / Destructors
  // ----------------------------------------------------------------------------

  /**
   * <code>ActivatorPlugIn</code> registers itself as a <code>PlugIn</code>
   * and creates and runs an instance of the <code>ActivatorService</code>.
   * 
   * @param args  The list of command line parameters.
   */
  public ActivatorPlugIn(String[] args)
  {
      TRACE.Constructor();
      TRACE.Out( "Creating Activator Plugin ..." );

      // Register as a PlugIn
      // --------------------
      try
      {
         // A duplicate registration is only traced, so a second plug-in still goes on to create
         // and run its own service.
         PlugInManagerImpl.instance().register_plugin( this );
         m_registered = true;
      }
      catch( AlreadyRegistered ex )
      {
         TRACE.Error( "PlugIn " + this.name() + " already registered", ex );
      }

      // Create Activator Service
      // ------------------------
      String activator_name = get_activator_name(args);
      TRACE.Out( "Creating Activator Service ..." );
      m_activator_service = new ActivatorService(activator_name);

      // Run Activator Service
      // ---------------------
      ORB orb = ORB.init( args, null );
      try
      {
         TRACE.Out( "Attempting to run Activator Service ..." );
         m_activator_service.run( orb, null );
         TRACE.Out( "Activator Service running ..." );
      }
      catch(Exception ex)
      {
         TRACE.Error( "Activator Service failed to start ...", ex );
         // Any failure while starting the service ends the JVM with status 1.
         System.exit(1);
      }
  }


  protected void finalize() throws Throwable
  {
     // Unregisters by the same name used when registering in the constructor, and only if that
     // registration succeeded.
     if (m_registered)
        PlugInManagerImpl.instance().unregister_plugin( plugin_name() );
  }


  // ----------------------------------------------------------------------------
  // Methods
  // ----------------------------------------------------------------------------

  protected String get_activator_name( String[] args )
  {
     if (args != null)
     {
        for (int i = 0; i < args.length; i++)
        {
           // Matches any argument that starts with "-activator_name" and returns the next argument
           // as the value. A trailing flag with no value is skipped, and null means the name comes
           // from configuration later.
           if (args[i] != null && 
               args[i].startsWith("-activator_name") && 
               (i + 1) < args.length)
              return args[i + 1];
        }
      }
      return null;
  }


   // ----------------------------------------------------------------------------
   // Main
   // ----------------------------------------------------------------------------

   public static void main( String[] args )
   {
     TRACE.Out( "Activator Plugin starting ..." );
     new ActivatorPlugIn( args );
     // Blocks the main thread forever so the process stays up while the ORB serves requests.
     Thread.currentThread().suspend();
   }


   // ----------------------------------------------------------------------------
   // Methods
   // ----------------------------------------------------------------------------

  /** 
   * <code>PlugIn</code> is required to return the name of the <code>PlugIn</code>.
   *
   * @return Name of the <code>PlugIn</code>.  String contents are application
   *         specific.
   */
  public String name()
  {
    return PLUGIN_NAME;
  }


  public String plugin_name()
  {
    return name();
  }


  public String toString() 
  {
    return "ActivatorPlugIn";
  }


  public short type()
  {
    return 1;
  }

} /* End Class */
