/*
 * Holds the ots_lite plugin settings for one application ORB. The constructor first resolves the
 * IT_Configuration service, then load_configuration sets a default for each setting and replaces
 * it with any value found in configuration. The accessors only return the stored values. The
 * internal ORB id is a fixed static value shared by every instance.
 */
package com.gallerel.corba.ots_lite;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.art.artimpl.ORBImpl;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.StringHolder;

public class OTSLiteConfiguration
{
    // Constructor.

    public OTSLiteConfiguration(org.omg.CORBA.ORB orb)
    {
        // Resolve the configuration reference.

        try
        {
            m_config =
                    ConfigurationHelper.narrow(orb.resolve_initial_references("IT_Configuration"));
        }
        catch (InvalidName _e)
        {
            // Without an IT_Configuration reference no settings can be read, so construction fails
            // with the CORBA INITIALIZE system exception.
            throw new INITIALIZE();
        }

        // Has to come after the resolve above, because load_configuration reads every setting
        // through m_config.
        load_configuration(OrbixWeb.ORB(orb));
    }

    // Configuration access methods.

    public String application_orb_domain_dir()
    {
        return m_application_orb_domain_dir;
    }

    public String application_orb_domain_name()
    {
        return m_application_orb_domain_name;
    }

    public String internal_orb_name()
    {
        return m_internal_orb_name;
    }

    public int otid_format_id()
    {
        return m_otid_format_id;
    }

    public static String smf_ots_lite_orb_id()
    {
        return sm_ots_lite_orb_id;
    }

    public int superior_ping_timeout()
    {
        return m_superior_ping_timeout;
    }

    public String transaction_factory_name()
    {
        return m_transaction_factory_name;
    }

    public int transaction_timeout_period()
    {
        return m_transaction_timeout_period;
    }

    public boolean use_internal_orb()
    {
        return m_use_internal_orb;
    }

    // Private helpers.

    private void load_configuration(ORBImpl orb)
    {
        // Defaults are set before any lookup, so a key absent from configuration leaves its
        // default in place. A holder's value is copied into a field only when its get_ call
        // returns true.
        m_transaction_factory_name = new String("TransactionFactory");
        m_transaction_timeout_period = 1000;
        m_superior_ping_timeout = 30;
        m_otid_format_id = 0x494F4E41;
        m_use_internal_orb = false;

        // Inherit the same domain from the application orb (if
        // defined).

        m_application_orb_domain_dir = new String("");
        m_application_orb_domain_name = new String("");
        // By default the internal ORB takes the application ORB's own name, unless
        // plugins:ots_lite:orb_name overrides it.
        m_internal_orb_name = orb.it_orb_name();

        // Some variables used over and over.

        java.lang.Object unused = null;

        // One holder of each type is reused for every lookup; each value is copied out straight
        // after its own call.
        StringHolder s_holder = new StringHolder();
        IntHolder i_holder = new IntHolder();
        BooleanHolder b_holder = new BooleanHolder();

        // A TypeMismatch on any key ends the lookups there. Settings read before it keep their
        // configured values, and all later ones keep their defaults.
        try
        {
            String s = new String("plugins:ots_lite:transaction_timeout_period");

            if (m_config.get_long(s, i_holder))
                m_transaction_timeout_period = i_holder.value;

            s = new String("plugins:ots_lite:superior_ping_timeout");
            if (m_config.get_long(s, i_holder))
                m_superior_ping_timeout = i_holder.value;

            s = new String("plugins:ots_lite:otid_format_id");
            if (m_config.get_long(s, i_holder))
                m_otid_format_id = i_holder.value;

            s = new String("plugins:ots_lite:use_internal_orb");
            if (m_config.get_boolean(s, b_holder))
                m_use_internal_orb = b_holder.value;

            s = new String("domain_name");
            if (m_config.get_string(s, s_holder))
                m_application_orb_domain_name = s_holder.value;

            s = new String("config_domains_dir");
            if (m_config.get_string(s, s_holder))
                m_application_orb_domain_dir = s_holder.value;

            s = new String("plugins:ots_lite:orb_name");
            if (m_config.get_string(s, s_holder))
                m_internal_orb_name = s_holder.value;

            // This key is read from the plugins:ots namespace, not plugins:ots_lite.
            s = new String("plugins:ots:transaction_factory_name");
            if (m_config.get_string(s, s_holder))
                m_transaction_factory_name = s_holder.value;
        }
        catch (TypeMismatch _e)
        {
        }
    }

    // Private members.

    private Configuration m_config;
    private int m_otid_format_id;
    private int m_superior_ping_timeout;
    private int m_transaction_timeout_period;
    private String m_transaction_factory_name;
    private boolean m_use_internal_orb;
    private String m_application_orb_domain_dir;
    private String m_application_orb_domain_name;
    private String m_internal_orb_name;
    private int m_resource_retry_limit;
    private int m_resource_retry_timeout;

    /**
     * OTSLitePlugIn.ORB_init compares ORB ids against this value so that the plugin skips ORBs
     * created with this id.
     */
    private static String sm_ots_lite_orb_id = "ots_lite_orb";
}
