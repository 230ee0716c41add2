/*
 * Supplies, one at a time, the address specifications configured for a transport factory. It reads
 * them from configuration variables whose names are built from the scope of the well-known
 * addressing policy and the factory name. An explicit, non-empty addr_list wins; otherwise a
 * single spec is assembled from the host, listen_addr and port variables, each with its own
 * fallback. The list of strings is fixed in the constructor, and each nextSpec call parses the
 * next string into a fresh AddrSpecification, so a syntax error in an entry surfaces only when
 * that entry is reached.
 */
package com.gallerel.corba.atli_tcp_utils;

import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.IT_CORBA.WellKnownAddressingPolicy;
import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import java.text.MessageFormat;
import java.util.Iterator;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Iterates over the address specifications configured for a factory.
 */
public class AddrSpecificationList
    implements Iterator
{
    private boolean  m_force_ip_addr     = false;
    /**
     * Index of the next entry that nextSpec will parse; reset() puts it back to 0.
     */
    private int      m_addr_index        = 0;
    /**
     * Holds the raw specification strings, taken from get_list or, failing that, from a one-entry
     * array built in the constructor.
     */
    private ConfigListHolder m_addr_list = new ConfigListHolder();
    private TCPTransport m_transport;
    private String       m_default_domain_name;


    public AddrSpecificationList(
                                    final Configuration config,
                                    final EffectivePolicySet policies,
                                    final TCPTransport transport,
                                    final String factory_name,
                                    final String hostname,
                                    final String default_domain_name,
                                    final boolean ipv4_only)
    {
        m_transport = transport;
        m_default_domain_name = default_domain_name;
        m_force_ip_addr = ipv4_only;

        // The policy is fetched by numeric type and cast. Its config_scope() fills slot {0} and
        // the factory name fills slot {1} of every variable name, so scope "s" and factory "f"
        // give "s:f:addr_list".
        WellKnownAddressingPolicy well_known_policy =
                                        (WellKnownAddressingPolicy)policies.
                                            get_policy(1230266178);

        Object [] var_format_args = new Object [] {
                                                      well_known_policy.config_scope(),
                                                      factory_name
                                                      };

        String addr_list_variable = ADDR_LIST_VAR_FORMAT.
                                        format(var_format_args);
        try
        {
            // If an address list has been provided it takes priority over
            //   any other setting
            if (!config.get_list(addr_list_variable, m_addr_list) ||
                    m_addr_list.value.length == 0)
            {
                // Otherwise build the list from host, listen address
                //   and port config
                String host_variable = HOST_VAR_FORMAT.
                                            format(var_format_args);
                // When no host variable is set, the host falls back to the hostname argument if it
                // is non-empty, and otherwise to the transport's own host name.
                StringHolder host = new StringHolder();
                if (!config.get_string(host_variable, host))
                {
                    if (hostname != null &&
                            hostname.length() != 0)
                    {
                        host.value = hostname;
                    }
                    else
                    {
                        host.value = this.m_transport.get_hostname();
                    }
                }

                String listen_var = LISTEN_ADDR_VAR_FORMAT.
                                        format(var_format_args);
                StringHolder listen_addr = new StringHolder();
                // Without a configured listen_addr, the spec listens on 0.0.0.0.
                if (!config.get_string(listen_var, listen_addr))
                {
                    listen_addr.value = DEFAULT_LISTEN_ADDR;
                }

                String port_variable = PORT_VAR_FORMAT.
                                            format(var_format_args);
                // A missing port leaves 0, which AddrSpecification treats as no port given.
                IntHolder port = new IntHolder(0);
                if (!config.get_long(port_variable, port))
                {
                    port.value = 0;
                }

                Object [] addr_format_args =
                    new Object [] { host.value, listen_addr.value,
                                    String.valueOf(port.value)};

                m_addr_list.value =
                    new String[] {
                        DEFAULT_ADDR_FORMAT.format(addr_format_args) };
            }
        }
        catch (TypeMismatch tm)
        {
            // A configuration variable holding the wrong type is reported as CORBA INTERNAL,
            // without the TypeMismatch details.
            throw new INTERNAL();
        }
    }

    private static final String DEFAULT_LISTEN_ADDR = "0.0.0.0";
    private static final MessageFormat ADDR_LIST_VAR_FORMAT =
        new MessageFormat("{0}:{1}:addr_list");
    private static final MessageFormat HOST_VAR_FORMAT =
        new MessageFormat("{0}:{1}:host");
    private static final MessageFormat PORT_VAR_FORMAT =
        new MessageFormat("{0}:{1}:port");
    private static final MessageFormat LISTEN_ADDR_VAR_FORMAT =
        new MessageFormat("{0}:{1}:listen_addr");
    private static final MessageFormat DEFAULT_ADDR_FORMAT =
        new MessageFormat("{0}({1}):{2}");


    /**
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        return (m_addr_index < m_addr_list.value.length);
    }

    /**
     * @see java.util.Iterator#next()
     */
    public Object next() {
        return nextSpec();
    }

    /**
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns null, rather than throwing, once every entry has been used, and next() passes that
     * null on. The index advances before parsing, so if a malformed entry throws BAD_PARAM here,
     * the next call moves on to the following entry.
     */
    public AddrSpecification nextSpec() {
        if (hasNext()) {
            return new AddrSpecification(
                m_addr_list.value[m_addr_index++], 
                m_default_domain_name);
        }
        return null;
    }

    /**
     * Lets the same entries be walked again; each pass parses them afresh.
     */
    public final void reset() {
        m_addr_index = 0;
    }

    /**
     * Counts all entries, including those already returned.
     */
    public final int size() {
        return m_addr_list.value.length;
    }
}
