/*
 * Pairs a TimeOutAction with the absolute UtcT time it falls due; both are set in the constructor
 * and then only read.
 */
package com.gallerel.common.timeout;

import org.omg.TimeBase.UtcT;

public class TimeOutInfo
{
    private TimeOutAction m_action;

    private UtcT m_absolute_time;

    public TimeOutInfo(TimeOutAction p_action, UtcT p_time)
    {
        m_action = p_action;
        m_absolute_time = p_time;
    }

    public UtcT absolute_time()
    {
        return m_absolute_time;
    }

    public TimeOutAction action()
    {
        return m_action;
    }
}
