/*
 * Holds the JTA transaction manager's state for one ORB. The constructor resolves the
 * configuration and the IT_EventLog reference and reads the IT_JTA log filter. init_complete then
 * builds the POAs, installs the default resource servant, creates the transaction register and
 * publishes the IT_JTA_TransactionManager initial reference, in that order. The logging helpers
 * check the filter before reporting. shutdown_server rolls back registered transactions and drops
 * the POAs, and shutdown_complete drops the event log.
 */
package com.gallerel.transaction.manager;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.OrbixWeb;

import org.omg.CORBA.Any;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;

public class JTAManagerPerORBState extends LocalObject implements PerORBState {

    //
    // Constructor
    //

    public JTAManagerPerORBState(ORB orb) {
	super();
	// m_orb is static, so each new instance replaces the ORB that the static orb() returns to
	// every instance.
	m_orb = orb;
	m_config = new JTAManagerConfiguration(m_orb);
	m_current = null;
	try {
	   // Without IT_EventLog the state can't log, so construction fails with INITIALIZE.
	   m_event_log =
		com.gallerel.corba.IT_Logging.EventLogHelper.narrow(
						orb().resolve_initial_references("IT_EventLog")
                                                );
	} catch (org.omg.CORBA.ORBPackage.InvalidName e1) {
            throw new org.omg.CORBA.INITIALIZE(e1.toString());
	}
	// An int read once here; logging() tests levels against this copy.
	m_log_mask = m_event_log.get_filter("IT_JTA");
    }

    //
    // Public Methods
    //


    public final JTAManagerConfiguration config()
    {
	return m_config;
    }

    private void create_jta_poas( )
    {
    	// The root POA only supplies the policy objects and the parent for the namespace POA.
    	POA spec = null;
        try
        {
	    spec = POAHelper.narrow
                    (
		        orb().resolve_initial_references("RootPOA")
                    );
       	}
	catch ( org.omg.CORBA.ORBPackage.InvalidName x )
	{
             throw new INITIALIZE ( x.toString() );
	}

        // A POA created with a null manager gets a new POAManager of its own. The two child POAs
        // reuse it, so the single activate call opens all three.
        Policy[] namespace_policies = new Policy[0];
        Policy[] transient_policies = new Policy[1];
        Policy[] persistent_policies = new Policy[5];

        try
	{
            //
            // Create the IT_jta POA according to the specification
            //
            m_namespace_poa = spec.create_POA
                        (
	  	            config().jta_poa_namespace(),
		            null,
		            namespace_policies
                        );

  	    POAManager manager = m_namespace_poa.the_POAManager();

            //
            // Create the transient POA that may be used to create and activate
            // non-recoverable resources.
            //
	    transient_policies[0] = spec.create_implicit_activation_policy
			   (
			     ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION
			   );

	    // Its name comes from the configuration, defaulting to transient_poa.
	    m_transient_poa = m_namespace_poa.create_POA
			    (
			      config().transient_poa_name(),
			      manager,
			      transient_policies
 			    );

            //
            // Create the persisent POA that may be used to create and activate
            // recoverable resources.
            //
            persistent_policies[0] = spec.create_lifespan_policy
			    (
				LifespanPolicyValue.PERSISTENT
			    );
            persistent_policies[1] = spec.create_id_uniqueness_policy
			    (
				IdUniquenessPolicyValue.MULTIPLE_ID
			    );
            persistent_policies[2] = spec.create_id_assignment_policy
			    (
				IdAssignmentPolicyValue.USER_ID
			    );
            persistent_policies[3] = spec.create_servant_retention_policy
			    (
				ServantRetentionPolicyValue.NON_RETAIN
			    );
            persistent_policies[4] = spec.create_request_processing_policy
			    (
				RequestProcessingPolicyValue.USE_DEFAULT_SERVANT
			    );

	    // Persistent user-assigned ids with no retained servants and a default servant mean one
	    // servant takes requests for every recoverable resource id, including references made
	    // before a restart.
	    m_persistent_resource_poa = m_namespace_poa.create_POA
			    (
			      config().recoverable_resource_poa_name(),
			      manager,
			      persistent_policies
 			    );
	    // Nothing is dispatched on the three POAs until this point.
	    manager.activate();
	}
	catch ( AdapterAlreadyExists x )
	{
             // This handler and the two below rethrow POA setup failures as INTERNAL, keeping the
             // original text.
             throw new INTERNAL ( x.toString() );
	}
	catch ( InvalidPolicy x )
	{
             throw new INTERNAL ( x.toString() );
	}
	catch ( AdapterInactive x )
	{
             throw new INTERNAL ( x.toString() );
	}
    }


    //
    // Retreive the required Current instance
    //
    public final synchronized Current current()
    {
        // Resolved on first use and cached; synchronized so that concurrent first callers resolve
        // it only once.
        if (m_current == null)
	{
            try
	    {
		m_current = CurrentHelper.narrow(orb().resolve_initial_references("TransactionCurrent"));
            }
	    catch(org.omg.CORBA.ORBPackage.InvalidName e)
            {
		throw new INTERNAL(e.toString());
            }
        }
        return m_current;
    }

    //
    // Accessors
    //
    public final EventLog event_log() {
	return m_event_log;
    }

    public boolean in_invocation_context() {
        return(false);
    }

    public void init_complete() {
      // The POAs must exist first: jta_resource_poa() returns null until create_jta_poas runs.
      create_jta_poas();

      try {
        m_resource_servant = new JTAResourceImpl ( this );
        // set_servant relies on the USE_DEFAULT_SERVANT policy given to the persistent POA; a
        // WrongPolicy here surfaces as INTERNAL.
        jta_resource_poa().set_servant (m_resource_servant);
      } catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
        throw new org.omg.CORBA.INTERNAL(e.toString());
      }

      m_transaction_register = new JTATransactionRegister();

      JTATransactionManagerImpl initial_reference_servant =
              new JTATransactionManagerImpl(this);
      // Done last, after the POAs, the resource servant and the register are set up.
      OrbixWeb.ORB(orb()).it_register_initial_reference(
        "IT_JTA_TransactionManager",initial_reference_servant,true);
    }

    public final POA jta_resource_poa()
    {
	return m_persistent_resource_poa;
    }

    public final POA jta_transient_poa()
    {
	return m_transient_poa;
    }

    public final boolean logging ( short log_level )
    {
        // True when any bit of the level is set in the mask; with mask 0x6, level 0x2 logs and
        // level 0x1 does not.
        return ( m_log_mask & log_level ) != 0;
    }

    public static final ORB orb ()
    {
        return m_orb;
    }

    public void ots_logging1(
        short log_level,
        int msg_id,
        String msg_prefix,
        String param1) {
      // The Any values are built only when the level passes the filter, so disabled messages cost
      // just the mask test.
      if (logging(log_level)) {
       Any[] params = new Any[1];

       params[0] = orb().create_any();
       params[0].insert_string( param1 );

       event_log().report_message(
         "IT_JTA",
         msg_id,
         (short)log_level,
          msg_prefix,
         params
         );
      }
    } // ots_logging1

    public void ots_logging2(
                                short log_level,
                                int msg_id,
                                String msg_prefix,
                                String param1,
                                String param2
                             )
    {
       if (logging(log_level))
       {
           Any[] params = new Any[2];

           params[0] = orb().create_any();
           params[0].insert_string( param1 );

           params[1] = orb().create_any();
           params[1].insert_string( param2 );


           event_log().report_message
           (
               "IT_JTA",
               msg_id,
               (short) log_level,
               msg_prefix,
               params
           );
       }
    } // ots_logging2

    public void ots_logging3(
                                short log_level,
                                int msg_id,
                                String msg_prefix,
                                String param1,
                                String param2,
                                String param3
                             )
    {
       if (logging(log_level))
       {
           Any[] params = new Any[3];

           params[0] = orb().create_any();
           params[0].insert_string( param1 );

           params[1] = orb().create_any();
           params[1].insert_string( param2 );

           params[2] = orb().create_any();
           params[2].insert_string( param3 );


           event_log().report_message
           (
               "IT_JTA",
               msg_id,
               (short) log_level,
               msg_prefix,
               params
           );
       }
    } // ots_logging3

    public void shutdown_client()
    {
    }

    public void shutdown_complete()
    {
        m_event_log = null;
    }

    public void shutdown_server() {
      // Rolls back every registered transaction before the register and POA references are
      // dropped; a second call finds null and skips the rollback.
      if( m_transaction_register != null ) {
        m_transaction_register.rollback_all();
      }

      m_transaction_register = null;
      m_namespace_poa = null;
      m_transient_poa = null;
      m_persistent_resource_poa = null;
    }

    public final synchronized JTATransactionRegister transaction_register() {
      // Null before init_complete and after shutdown_server.
      return m_transaction_register;
    }

    //
    // Instance Data
    //
    private static ORB m_orb = null;

    private Current m_current = null;
    private POA m_namespace_poa = null;
    private POA m_transient_poa = null;
    private POA m_persistent_resource_poa = null;
    private JTATransactionRegister  m_transaction_register = null;
    private JTAResourceImpl m_resource_servant = null;
    private JTAManagerConfiguration m_config = null;
    private EventLog m_event_log = null;
    private int m_log_mask;
}
