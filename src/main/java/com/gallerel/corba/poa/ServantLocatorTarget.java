/*
 * Holds what a servant locator produced for one request: the located servant and the holder of its
 * cookie.
 */
package com.gallerel.corba.poa;

import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;

public class ServantLocatorTarget
implements RequestTarget
{
    private Servant m_servant;
    private CookieHolder m_cookieholder;

    public ServantLocatorTarget(CookieHolder cookieHolder, Servant servant)
    {
        m_cookieholder = cookieHolder;
        m_servant      = servant;
    }

    public Object cookie()
    {
        // Reads the holder when called, so a cookie stored after construction is seen.
        return m_cookieholder.value;
    }


    public Servant servant()
    {
        return m_servant;
    }


    /**
     * Lets the servant be replaced after construction.
     */
    public void servant(Servant servant)
    {
        m_servant = servant;
    }
}
