/*
 * Reads the OTS plugin's settings once, at construction, from the ORB's IT_Configuration service
 * and exposes them through read-only getters. The constructor resolves the configuration reference
 * and then calls load_configuration. That method assigns a default to every setting before it
 * looks up any key, so each getter returns a defined value even when a key is absent.
 * OTSPerORBState builds one instance, and other parts of the plugin, such as the client
 * interceptor factory, read the values through its config() method.
 */
package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.StringHolder;

//
// CLASS: OTSConfiguration
//
public class OTSConfiguration {

    //
    // BODY:
    //

    /**
     * Constructor.
     * @param orb the ORB to be configured
     */
    public OTSConfiguration(ORB orb)
    {
        // Get the initial IT_Configuration from the ORB

        try
        {
            m_config = ConfigurationHelper.narrow(orb.resolve_initial_references("IT_Configuration"));
        }
        catch(InvalidName e)
        {
            // If the IT_Configuration reference is missing, construction stops with an INITIALIZE
            // exception that carries no message, and the per-ORB state that creates this object
            // fails with it.
            throw new INITIALIZE();
        }

        load_configuration();
    }

    public int concurrent_transaction_map_size()
    {
        return m_concurrent_transaction_map_size;
    }

    public boolean context_in_reply()
    {
        return m_context_in_reply;
    }

    public int default_transaction_timeout()
    {
        return m_default_transaction_timeout;
    }

    public boolean export_auto_shared()
    {
        return m_export_auto_shared;
    }

    public OTSInterpositionStyle interposition_style()
    {
        return m_interposition_style;
    }

    public boolean jit_transactions()
    {
        return m_jit_transactions;
    }

    private void load_configuration()
    {
        // The defaults are a factory name of TransactionFactory, a timeout of 300 and a map size
        // of 15; each is replaced only if its key is found.
        m_transaction_factory_name = new String("TransactionFactory");
        m_default_transaction_timeout = 300;
        m_concurrent_transaction_map_size = 15;

        //
        // Initialize defaults.
        //
        m_support_ots_v11            = false;
        m_ots_v11_policy             = 2;
        m_export_auto_shared         = false;
        m_context_in_reply           = true;
        m_rollback_only_on_system_ex = true;
        m_interposition_style        = OTSInterpositionStyle.PROXY;
        m_jit_transactions           = false;

        // The three holders are reused for every key; a field takes a holder's value only right
        // after its getter has returned true.
        StringHolder s     = new StringHolder();
        IntHolder i        = new IntHolder();
        BooleanHolder b = new BooleanHolder();

        // All lookups share one try block, so a TypeMismatch on any key stops loading there: that
        // key and every later one keep their defaults, while earlier keys keep their loaded
        // values.
        try
        {
            String name = new String("plugins:ots:transaction_factory_name");
            if (m_config.get_string(name, s)) m_transaction_factory_name = s.value;

            name = new String("plugins:ots:default_transaction_timeout");
            if (m_config.get_long(name, i)) m_default_transaction_timeout = i.value;

            name = new String("plugins:ots:concurrent_transaction_map_size");
            if (m_config.get_long(name, i)) m_concurrent_transaction_map_size = i.value;

            name = new String("plugins:ots:export_auto_shared");
            if (m_config.get_boolean(name, b)) m_export_auto_shared = b.value;

            name = new String("plugins:ots:support_ots_v11");
            if (m_config.get_boolean(name, b)) m_support_ots_v11 = b.value;

            name = new String("plugins:ots:context_in_reply");
            if (m_config.get_boolean(name, b)) m_context_in_reply = b.value;

            name = new String("plugins:ots:rollback_only_on_system_ex");
            if (m_config.get_boolean(name, b)) m_rollback_only_on_system_ex = b.value;

            name = new String("plugins:ots:jit_transactions");
            if (m_config.get_boolean(name, b)) m_jit_transactions = b.value;

            name = new String("plugins:ots:interposition_style");
            if (m_config.get_string(name, s))
            {
                // Matching ignores case, so Standard or PROXY also match; optimized or any
                // unrecognized text leaves the PROXY default in place.
                if(s.value.toLowerCase().equals("proxy"))
                    m_interposition_style = OTSInterpositionStyle.PROXY;
                else
                if(s.value.toLowerCase().equals("standard"))
                    m_interposition_style = OTSInterpositionStyle.STANDARD;
                else
                if(s.value.toLowerCase().equals("optimized"))
                {
                    // "optimized" is accepted but leaves the style unchanged
                }
            }

            name = new String("plugins:ots:ots_v11_policy");
            if (m_config.get_string(name, s))
            {
                // The value allows sets 0 and requires sets 2, which is also the default; any
                // other text keeps 2. The client interceptor factory uses this short as the policy
                // value when v1.1 support is on and the profile has no policy component.
                if(s.value.toLowerCase().equals("allows"))
                    m_ots_v11_policy = 0;
                else if(s.value.toLowerCase().equals("requires"))
                    m_ots_v11_policy = 2;
            }
        }
        catch(TypeMismatch t)
        {
        }
    }

    public short ots_v11_policy()
    {
        return m_ots_v11_policy;
    }

    public boolean rollback_only_on_system_ex()
    {
        return m_rollback_only_on_system_ex;
    }

    public boolean support_ots_v11()
    {
        return m_support_ots_v11;
    }

    public String transaction_factory_name()
    {
        return m_transaction_factory_name;
    }

    //
    // DATA:
    //
    private String                  m_transaction_factory_name;
    private int                     m_default_transaction_timeout;
    private int                     m_concurrent_transaction_map_size;
    private boolean                 m_support_ots_v11;
    private short                   m_ots_v11_policy;
    private boolean                 m_export_auto_shared;
    private boolean                 m_context_in_reply;
    private boolean                 m_rollback_only_on_system_ex;
    private boolean                 m_jit_transactions;
    private OTSInterpositionStyle m_interposition_style;

    /**
     * Resolved in the constructor; in this class only load_configuration reads it.
     */
    private Configuration           m_config;
}
