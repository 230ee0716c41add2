/*
 * ORB plug-in that chooses where local log output goes. The constructor registers the instance
 * with the plug-in manager and ignores a repeat registration. ORB_init resolves the event log and
 * the configuration from the ORB. It creates a FileLogStream when a filename is configured and a
 * StdErrLogStream otherwise, and wraps the chosen stream in a LocalStreamPerORBState that
 * registers it.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.StringHolder;

/**
   Default logging plugin.
*/
public class LocalStreamPlugIn
  extends LocalObject
  implements ORBPlugIn
{
  public LocalStreamPlugIn()
  {
    try
      {
	PlugInManagerImpl.instance().register_plugin( this );
      }
    catch( AlreadyRegistered err )
      {
      }
  }

  public PerORBState ORB_init(ORB orb)
  {
    EventLogImpl event_log = null;
    try {
      // The cast requires the resolved event log to be an EventLogImpl. If the name is unknown,
      // event_log stays null and is still passed to the per-ORB state.
      event_log = (EventLogImpl)EventLogHelper.narrow(orb.resolve_initial_references("IT_EventLog"));
    } catch (InvalidName e) {}
    Configuration config = null;
    
    try{
      config = ConfigurationHelper.narrow(orb.resolve_initial_references("IT_Configuration"));
    } catch (InvalidName e) {}

    StringHolder filename = new StringHolder();
    // A TypeMismatch on either key is caught, and control falls through to logging on stderr.
    try{
      // Check for config info for writing to a file
      if(config.get_string(PLUGIN_CONFIG_NAMESPACE + ":filename", filename))
	{
	  // A new BooleanHolder starts false, so rolling stays off unless the key supplies true.
	  BooleanHolder rolling = new BooleanHolder();
	  // If get_boolean returns false, file shall not roll.
	  config.get_boolean(PLUGIN_CONFIG_NAMESPACE + ":rolling_file", rolling);
	  FileLogStream fls = new FileLogStream(filename.value, rolling.value);
	  return new LocalStreamPerORBState(event_log, fls);
	}
    } catch(TypeMismatch tm){}
    
    // If no file is configured, log to stderr.
    m_stderr_logstream = new StdErrLogStream();
    return new LocalStreamPerORBState(event_log, m_stderr_logstream);

  }
  
  public short type()
  {
    return PLUGIN_TYPE;
  }

  public String name()
  {
    return PLUGIN_NAME;
  }

  public String toString()
  {
    return "LocalStreamPlugIn";
  }
  /*************************************************
   *
   * Private member data.
   *
   *************************************************/
  private StdErrLogStream m_stderr_logstream;

  /**
   * The keys read are "plugins:local_log_stream:filename" and
   * "plugins:local_log_stream:rolling_file".
   */
  private static final String PLUGIN_CONFIG_NAMESPACE = "plugins:local_log_stream";
  private static final String PLUGIN_NAME = "local_log_stream";
  private static final short  PLUGIN_TYPE = 0;
}
