package com.gallerel.corba.ots_lite;

/**
 * One scheduled callback. Construction registers it with the manager right away, so that manager
 * must already exist.
 */
public class OTSLiteTimeout
{
    // Constructor.

    public OTSLiteTimeout(int milli_secs,
                          OTSLiteTimeoutHandler handle,
                          OTSLitePerORBState orb)
    {
        m_timeout = milli_secs;
        m_handler = handle;
        m_per_orb_state = orb;

        // Register the timeout with the timeout manager.

        m_per_orb_state.timeout_manager().insert(this);
    }

    // Operations on the timeout object.

    public void cancel()
    {
        // Remove itself from the timeout manager.

        m_per_orb_state.timeout_manager().remove(this);
    }

    public OTSLiteTimeoutHandler handler()
    {
        return m_handler;
    }

    public int num_msecs()
    {
        return m_timeout;
    }

    /**
     * Milliseconds; this setter may be used by the manager to count time down.
     */
    public void num_msecs(int msecs)
    {
        m_timeout = msecs;
    }

    // Private members.

    private int m_timeout;
    private OTSLiteTimeoutHandler m_handler;
    private OTSLitePerORBState m_per_orb_state;
}
