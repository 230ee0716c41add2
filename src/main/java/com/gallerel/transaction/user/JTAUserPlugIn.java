package com.gallerel.transaction.user;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * Instantiates the ots user engine..
 *
 */

public class JTAUserPlugIn
    extends LocalObject
    implements ORBPlugIn {


  /**
   * Type 0 is reported to the plugin manager.
   */
  private        short                      m_plugin_type      = 0;
  private static final String               m_plugin_name      = "jta_user";


  /**
   * Constructor
   *
   */

  public JTAUserPlugIn() {

    super();

    try {
      // The plugin registers itself on construction. AlreadyRegistered is ignored so that
      // constructing it more than once does not fail.
      PlugInManagerImpl.instance().register_plugin((ORBPlugIn)this);
    }
    catch (AlreadyRegistered ex) {
      // Can safely ignore this
    }

  }


  /**
   * Creates/instantiates the per-orb state instance.
   */
  public PerORBState ORB_init(ORB orb) {
    // Each ORB gets its own state, and each one replaces the static ORB held by
    // JTAUserPerORBState.
    return new JTAUserPerORBState(orb);
  }


  /**
   * Returns the plugins name.
   */
  public String name() {

    return m_plugin_name;

  }


  /**
   * Returns the plugins name when used for logging
   */
  public String toString() {

    return m_plugin_name;

  }


  /**
   * Returns the type of plugin.
   */
  public short type() {

    return m_plugin_type;

  }
}
