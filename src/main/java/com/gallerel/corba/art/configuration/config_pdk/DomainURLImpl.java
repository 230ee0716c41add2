package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_ConfigPDK.DomainURL;

import org.omg.CORBA.LocalObject;

/**
 * A domain URL of the form "<type>://<data>", e.g. "file:///etc/domains/x.cfg" or
 * "arglist://name value ...". The type names the configuration plug-in that reads the data.
 */
public class DomainURLImpl extends LocalObject implements DomainURL
{
    public DomainURLImpl(String domain_url)
    {
        m_domain_url = domain_url;
        int sep = domain_url.indexOf(TYPE_SEPARATOR);
        if (sep == -1)
        {
            m_type = "";
            m_data = domain_url;
        }
        else
        {
            m_type = domain_url.substring(0, sep);
            m_data = domain_url.substring(sep + TYPE_SEPARATOR.length());
        }
    }

    public String domain_url()
    {
        return m_domain_url;
    }

    public String type()
    {
        return m_type;
    }

    public String data()
    {
        return m_data;
    }

    public String toString()
    {
        return m_domain_url;
    }

    private String m_domain_url;
    private String m_type;
    private String m_data;
    private static final String TYPE_SEPARATOR = "://";
}
