package com.gallerel.corba.iiop;

/**
 *
 * A class providing various methods to access the data associated with
 * an IIOP profile.
 *
 *
 **/

public final class IIOPProfileData
{
    /**
     * The host name or address associated with the profile.
     */

    private String                  m_host;


    /**
     * The port number associated with the profile.
     */

    private short                   m_port;


    /**
     * The binary host address.
     */

    private byte[]                  m_host_address;


    /**
     * The IIOP minor version number associated with the profile.
     */

    private byte                    m_version_minor;


    /**
     * The cached string form of this class.
     */

    private String                  m_to_string;


    /**
     * Private constructor, explicitly disabled.
     */

    private IIOPProfileData()
    {}


    /**
     * Copy constructor.
     */

    public IIOPProfileData(
        IIOPProfileData            data)
    {
        // The host_address array is shared with the source, not copied. The cached string is not
        // copied either and is rebuilt on first use.
        m_host          = data.m_host;
        m_port          = data.m_port;
        m_host_address  = data.m_host_address;
        m_version_minor = data.m_version_minor;
    }


    /**
     * The default public constructor.
     */

    public IIOPProfileData(
        String                     host,
        short                      port,
        byte[]                     host_address,
        byte                       version_minor)
    {
        m_host          = host;
        m_port          = port;
        m_host_address  = host_address;
        m_version_minor = version_minor;
    }


    /**
     * Returns  the host name or address associated with the profile.
     */

    public String host()
    {
        return m_host;
    }


    /**
     * Returns  the binary host address.
     */

    public byte[] host_address()
    {
        return m_host_address;
    }


    /**
     * Returns the port number associated with the profile.
     */

    public short port()
    {
        return m_port;
    }


    /**
     * The string form of this class, built once and cached.
     */

    public String toString()
    {
        // Double-checked caching: concurrent callers may both pass this check, but only one builds
        // the string under the lock. The fields are never changed after construction, so the
        // cached text stays valid.
        if (m_to_string != null)
            return m_to_string;

        synchronized (this)
        {
            // check again under the lock.

            if (m_to_string == null)
            {
                StringBuffer temp = new StringBuffer(128);

                temp.append("IIOPProfileData :-> ");

                temp.append("\n  Host: ");
                temp.append(m_host);

                temp.append("\n  Host address: ");
                // Appending a byte[] adds the array's identity string, not the address octets.
                temp.append(m_host_address);

                temp.append("\n  Port: ");
                temp.append(m_port);


                temp.append("\n  Version minor: ");
                temp.append(m_version_minor);


                m_to_string = temp.toString();
            }
        }

        return m_to_string;
    }


    /**
     * Returns  the IIOP minor version number associated with the profile.
     */

    public byte version_minor()
    {
        return m_version_minor;
    }
}
