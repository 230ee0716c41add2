/*
 * Runs do_shutdown(false) on the given ORBDelegate in its own thread once started.
 */
package com.gallerel.corba.art.artimpl;

class ShutdownThread extends Thread
{
    private ORBDelegate m_orb;

    public ShutdownThread(ORBDelegate p_orb)
    {
        m_orb = p_orb;
    }

    public void run()
    {
        m_orb.do_shutdown(false);
    }
}
