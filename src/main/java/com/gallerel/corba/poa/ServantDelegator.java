/*
 * Gives a servant its delegate: set_delegate installs one ServantDelegate, built from the per-ORB
 * POA state's ORB, on each object that is a Servant.
 */
package com.gallerel.corba.poa;

public class ServantDelegator
extends org.omg.CORBA.LocalObject
implements com.gallerel.corba.IT_JavaDelegate.Delegator
{
    private ServantDelegate m_delegate;

    ServantDelegator(POAPerORBState poa_state)
    {
        m_delegate = new ServantDelegate(poa_state.orb());
    }

    /**************************************************************************
     * Delegator Methods
     **************************************************************************/

    public boolean set_delegate(Object obj)
    {
        // Objects that are not Servants make this return false instead of throwing.
        try
        {
            ((org.omg.PortableServer.Servant)obj)._set_delegate(m_delegate);
            return true;
        }
        catch(ClassCastException ex)
        {
            return false;
        }
    }

}
