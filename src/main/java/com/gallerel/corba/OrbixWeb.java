package com.gallerel.corba;

import com.gallerel.common.misc.Assertor;
import com.gallerel.corba.art.artimpl.ORBImpl;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;

public class OrbixWeb
{
    /**********************************************************
     * This is the private constructor as the static method
     * should be invoked instead.
     **********************************************************
     */
    private OrbixWeb(
    )
    {
        // Fails immediately if ever instantiated; only the static method is meant to be used.
        Assertor.assert_(false);
    }
    
    /**********************************************************
     * Narrows a logical ORB reference to an ORBImpl.
     **********************************************************
     */
    public static ORBImpl ORB(
        org.omg.CORBA.ORB p_orb
    )
    {
        try
        {
            // Only succeeds when the ORB instance is actually an ORBImpl.
            return ((com.gallerel.corba.art.artimpl.ORBImpl) p_orb);
        }
        catch (ClassCastException e)
        {
            // A non-ORBImpl argument is reported as a CORBA BAD_PARAM, not a ClassCastException.
            throw new BAD_PARAM();
        }
    }
}
