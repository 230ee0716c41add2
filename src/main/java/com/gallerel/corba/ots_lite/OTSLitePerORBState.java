package com.gallerel.corba.ots_lite;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.OrbixWeb;

import java.util.Vector;

import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;
import org.omg.CosTransactions.TransactionFactory;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;

/**
 * Plugin state for each application ORB: it may own an internal ORB, and it holds the factory, the
 * timeout manager and the logging setup.
 */
public class OTSLitePerORBState extends LocalObject
    implements PerORBState
{
    // Constructor.

    public OTSLitePerORBState(ORB orb)
    {
        m_application_orb = null;
        m_internal_orb = null;
        m_transaction_factory_poa = null;
        m_current = null;
        m_transaction_factory_servant = null;
        m_timeout_manager = null;
        m_config = null;
        m_transaction_register = null;
        m_app_address = null;
        m_event_log = null;
        m_log_mask = 0;

        // Record pointer to application ORB.

        m_application_orb = orb;

        // Construct the configuration object.

        m_config = new OTSLiteConfiguration(m_application_orb);
        m_current = null;

        // Resolve logging.

        try
        {
            // Logging is required; the ORB's initialisation fails if IT_EventLog cannot be
            // resolved.
            m_event_log =
                    EventLogHelper.narrow(m_application_orb.resolve_initial_references("IT_EventLog"));
        }
        catch (InvalidName _e)
        {
            throw new INITIALIZE(_e.toString());
        }

        // If using an internal ORB then create it.

        if (m_config.use_internal_orb() == true)
        {
            // Builds the arguments for the internal ORB; the -ORBid value is the one the plugin's
            // ORB_init checks so it does not recurse.
            Vector<String> vl = new Vector<String>();

            // Set the orb id. (mandatory)

            vl.add(new String("-ORBid"));
            vl.add(OTSLiteConfiguration.smf_ots_lite_orb_id());

            // Set the orb name.

            vl.add(new String("-ORBname"));
            vl.add(m_config.internal_orb_name());

            // Set the config domains dir if required.

            if (!m_config.application_orb_domain_dir().equals(""))
            {
                vl.add(new String("-ORBconfig_domains_dir"));
                vl.add(m_config.application_orb_domain_dir());
            }

            // Set the domain name if required.

            if (!m_config.application_orb_domain_name().equals(""))
            {
                vl.add(new String("-ORBdomain_name"));
                vl.add(m_config.application_orb_domain_name());
            }

            // Create the argv to ORB::init().

            String[] argv = new String[vl.size()];

            vl.toArray(argv);

            // Initialise the ORB.

            m_internal_orb = ORB.init(argv, null);
        }

        // Resolve the logging mask.

        m_log_mask = m_event_log.get_filter("IT_OTS_LITE");

        // Set application address.

        m_app_address = new byte[2];
        // Fixed two-byte id returned by application_id.
        m_app_address[0] = 73;
        m_app_address[1] = 84;
    }

    // Operations to access parts of the per ora state.

    // Resolve the transaction current on first use.

    final org.omg.CosTransactions.Current current()
    {
        // Resolved lazily under the object lock, so TransactionCurrent is looked up once and only
        // after the ORBs exist.
        synchronized (this)
        {
            if (m_current == null)
            {
                try
                {
                    m_current =
                            CurrentHelper.narrow(internal_orb().resolve_initial_references("TransactionCurrent"));
                }
                catch (InvalidName _e)
                {
                    throw new INTERNAL(_e.toString());
                }
            }

            return m_current;
        }
    }

    // Get communication address for resource comms.

    final byte[] application_id()
    {
        return m_app_address;
    }

    // Return the logger.

    final EventLog event_log()
    {
        return m_event_log;
    }

    // PlugIn interface.

    public boolean in_invocation_context()
    {
        return false;
    }

    public void init_complete()
    {
        // Get the transaction register.

        create_transaction_factory_poa();
        m_transaction_register = new OTSLiteTransactionRegister();

        // Create and register the transaction factory.

        m_transaction_factory_servant =
                new OTSLiteTransactionFactoryImpl(m_transaction_factory_poa,
                                                  this,
                                                  m_transaction_register);

        TransactionFactory tf = m_transaction_factory_servant.activate();

        // Register the tranction factory with the application orb.

        OrbixWeb.ORB(m_application_orb).it_register_initial_reference(m_config.transaction_factory_name(),
                                                                      tf,
                                                                      true);

        // Create the timeout manager.

        m_timeout_manager = new OTSLiteTimeoutManager(this);
    }

    public void shutdown_client()
    {
    }

    public void shutdown_complete()
    {
        // Reset the reference to the logger.

        m_event_log = null;
    }

    public void shutdown_server()
    {
        // The register and the factory exist only once init_complete has run; an ORB whose
        // initialisation failed before that is shut down without them.

        if (m_transaction_register != null)
        {
            // Tell the transaction register to rollback outstanding transactions.

            m_transaction_register.rollback_all();
            m_transaction_register = null;

            // Deactivate the transaction factory.

            try
            {
                m_transaction_factory_servant.deactivate();
            }
            catch (SystemException _se) {}
        }

        // Release the transaction factory POA.

        m_transaction_factory_poa = null;
        m_timeout_manager = null;

        // Shutdown the internal orb.

        if (m_internal_orb != null)
        {
            // Waits for pending requests to finish on the internal ORB.
            m_internal_orb.shutdown(true);
            m_internal_orb = null;
        }
    }

    // Helper operations on the per orb object.

    final OTSLiteConfiguration config()
    {
        return m_config;
    }

    final org.omg.CORBA.ORB application_orb()
    {
        return m_application_orb;
    }

    final org.omg.CORBA.ORB internal_orb()
    {
        org.omg.CORBA.ORB orb = m_application_orb;

        // Falls back to the application ORB when no internal ORB was configured.
        if (m_internal_orb != null)
            orb = m_internal_orb;

        return orb;
    }

    final OTSLiteTimeoutManager timeout_manager()
    {
        return m_timeout_manager;
    }

    // Test if logging is on for a particular category.

    final boolean logging(int category)
    {
        return ((m_log_mask & category) != 0);
    }

    // Private operations.

    private void create_transaction_factory_poa()
    {
        // Create a transaction factory POA under the root POA,
        // sharing the root POA manager.

        org.omg.CORBA.ORB orb = m_internal_orb;

        if (orb == null)
            orb = m_application_orb;

        POA poa = null;

        try
        {
            poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        }
        catch (InvalidName _e)
        {
            throw new INITIALIZE(_e.toString());
        }

        Policy policies[] = new Policy[1];

        // USER_ID lets the factory choose its own object ids.
        policies[0] = poa.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);

        // Create the POA.

        try
        {
            org.omg.PortableServer.POAManager my_poa_manager =
                    poa.the_POAManager();

            POA tranF_poa =
                    poa.create_POA("it_ots_lite_transaction_factory_poa",
                                   my_poa_manager,
                                   policies);

            m_transaction_factory_poa = tranF_poa;

            // Activates the manager it shares with the root POA, so every POA under that manager
            // starts taking requests.
            my_poa_manager.activate();
        }
        catch (AdapterAlreadyExists _e)
        {
            throw new INTERNAL(_e.toString());
        }
        catch (InvalidPolicy _e)
        {
            throw new INTERNAL(_e.toString());
        }
        catch (AdapterInactive _e)
        {
            throw new INTERNAL(_e.toString());
        }
    }

    // Private members

    private ORB m_application_orb;
    private ORB m_internal_orb;
    private POA m_transaction_factory_poa;
    private Current m_current;
    private OTSLiteTransactionFactoryImpl m_transaction_factory_servant;
    private OTSLiteTimeoutManager m_timeout_manager;
    private OTSLiteConfiguration m_config;
    private OTSLiteTransactionRegister m_transaction_register;
    private byte[] m_app_address;
    private EventLog m_event_log;
    private int m_log_mask;
}
