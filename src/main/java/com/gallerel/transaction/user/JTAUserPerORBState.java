package com.gallerel.transaction.user;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.transaction.common.JTAConfiguration;

import org.omg.CORBA.Any;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;

/**
 * Per-ORB state of the jta_user plugin. It holds the configuration, the IT_JTA log filter and the
 * lazily resolved transaction Current.
 */
public class JTAUserPerORBState
    extends LocalObject
    implements PerORBState {

  // -----------------------------------------------------------------------
  //                         Private member attributes
  // -----------------------------------------------------------------------

  // Keep a copy of the ORB...
  private static ORB                 m_orb         = null;
  private        Current             m_current     = null;
  private        JTAConfiguration    m_config      = null;
  private        EventLog            m_event_log   = null;
  private int     m_log_mask;

  // -----------------------------------------------------------------------
  //                         Public member functions
  // -----------------------------------------------------------------------

  /**
   * Constructor.
   */
  public JTAUserPerORBState(ORB v_orb) {
    // Record the ORB reference...
    m_orb  = v_orb;
    // m_orb is static, so state created for another ORB replaces the ORB that orb() and
    // JTAUserTransactionFactory see.
    m_config      = new JTAConfiguration(m_orb);
    m_current = null;
    try {
      // A missing IT_EventLog reference becomes INITIALIZE and fails construction.
      org.omg.CORBA.Object config = m_orb.resolve_initial_references("IT_EventLog");
      m_event_log = EventLogHelper.narrow(config);
    } catch (InvalidName in) {
      throw new INITIALIZE(in.toString());
    }
    // The filter is read once here, so later changes to the IT_JTA filter are not seen.
    m_log_mask = m_event_log.get_filter("IT_JTA");
  }


  /**
   * Returns the plugins configuration
   *
   * @return the JTAConfiguration instance.
   */
  public final JTAConfiguration config() {

    return m_config;
  }

  /**
   * Returns the JTS Current instance
   *
   * @return the Current instance.
   */
  public final synchronized Current current() {

    try {
      // Resolved on first use under the instance lock, so concurrent callers share one Current. On
      // InvalidName, m_current stays null and the next call tries again.
      if (m_current == null) {
        // Resolve Current
        org.omg.CORBA.Object tmpObj = orb().resolve_initial_references("TransactionCurrent");
        m_current = CurrentHelper.narrow(tmpObj);
      }
    } catch (InvalidName in) {
      throw new INTERNAL(in.toString());
    }

    return m_current;
  }

  /**
   * Returns the plugins Event Log
   *
   * @return the EventLog instance.
   */
  public final EventLog event_log() {

    return m_event_log;
  }

  /**
   * Reports whether the ORB is currently in an invocation;
   * this plugin always reports false.
   */
  public boolean in_invocation_context() {

    return false;
  }


  /**
   * Called during ORB::init.
   *
   */
  public void init_complete() {

    // Create the initial UserTransaction reference and register it
    JTAUserTransactionImpl user = new JTAUserTransactionImpl((JTAUserPerORBState)this);

    // register the object which is looked up by the JNDI user transaction factory
    OrbixWeb.ORB(orb()).it_register_initial_reference("IT_JTA_UserTransaction", user, true);

  }

  /**
   * Returns true if logging is set for the given category
   *
   * @return true if logging is set for the given category
   */
  public final boolean logging(short category)
  {
    // The category is a bit flag. For example, mask 0x21 with category 32 gives true, and with
    // category 2 gives false.
    return (m_log_mask & category) != 0;
  }


  /**
   * Returns the ORB instance.
   *
   * @return the ORB instance.
   */
  public static final ORB orb() {

    return m_orb;
  }

  /**
   * Logs a single argument message
   *
   * @param category the log category
   * @param code the message code
   * @param message the message text
   * @param transactionName the transaction name
   */
  public void ots_logging1(short  category,
                           int    code,
                           String message,
			   String transactionName)
  {
    if (logging(category))
    {
      // The single argument fills <%0> in the message.
      Any[] anyArgs = new Any[1];

      anyArgs[0] = orb().create_any();
      anyArgs[0].insert_string(transactionName);

      event_log().report_message("IT_JTA",
				 code,
				 category,
				 message,
				 anyArgs);
    }
  }

  /**
   * Logs a two argument message
   *
   * @param category the log category
   * @param code the Message code
   */
  public void ots_logging2(short  category,
                           int    code,
                           String message,
			   String arg1,
			   String arg2)
  {
    if (logging(category))
    {
      // arg1 fills <%0> and arg2 fills <%1>.
      Any[] anyArgs = new Any[2];

      anyArgs[0] = orb().create_any();
      anyArgs[0].insert_string(arg1);
      anyArgs[1] = orb().create_any();
      anyArgs[1].insert_string(arg2);

      event_log().report_message("IT_JTA",
				 code,
				 category,
				 message,
				 anyArgs);
    }
  }

  /**
   * Performs any per-orb shutdown associated with client-side ORB.
   */
  public void shutdown_client() {}


  /**
   * Performs per-orb shutdown after all orb connections have been closed.
   */
  public void shutdown_complete() {

    // event_log() returns null from here on.
    m_event_log  = null;

  }


  /**
   * Performs any per-orb shutdown associated with server-side ORB.
   */
  public void shutdown_server() {}

}
