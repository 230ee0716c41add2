/*
 * Fills property values from a java.util.Properties object as one link in a PropertyHandler chain.
 * An entry is replaced only when the Properties object holds that name.
 */
package com.gallerel.corba.art.artimpl;

import java.util.Properties;

class PropertiesHandler extends PropertyHandler
{
    private Properties m_props;

    PropertiesHandler(Properties p_props)
    {
        m_props = p_props;
    }

    public void filter(String[] p_names, String[] p_values)
    {
        for (int i = 0; i < p_names.length; i++)
        {
            try
            {
                String name = p_names[i];
                String value = m_props.getProperty(name);

                // A missing name leaves the default, or an earlier handler's value, already in
                // p_values.
                if (value != null)
                    p_values[i] = value;
            }
            catch (Exception ex)
            {
                // If a lookup fails, the remaining properties are ignored.
                return;
            }
        }
    }
}
