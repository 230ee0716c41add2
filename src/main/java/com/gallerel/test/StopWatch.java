package com.gallerel.test;

/**
 * <p>
 * Use this class in order to determine the elapsed time taken by a test 
 * program or some particular activity within such a test program.
 * The StopWatch provides the means to <i>start</i> and <i>stop</i> the 
 * timer, in addition it allows the test program to <i>split</i>
 * the elapsed time period by retreiving partial elapsed time from the
 * StopWatch within the runtime cycle of the test program.
 * </p>
 */
public class StopWatch
{

    /**
     * Retreives the number of milliseconds elapsed from the previous 
     * <i>split</i> or <i>start</i>.
     */
    public long getSplitMS ()
    {
	// Each call moves the split point, so two calls in a row measure consecutive intervals rather
	// than both measuring from start.
	long currenttime = System.currentTimeMillis();

	long result 
	= 
	currenttime
	-
	m_previoustime
	;

	m_previoustime = currenttime;

	return result;
    }

    /**
     * Compose summary information.
     */
    public String getSummary ()
    {
	// The later of the stop time and the last split is used, so the total is still meaningful when
	// stop() was never called (m_stoptime 0). Example: start at 1000, split at 3500, no stop gives
	// 2.5 seconds.
	float seconds
	= 
	(float) 
	( 
	  ( 
	    Math.max(m_stoptime,m_previoustime) 
	    - 
	    m_starttime
	  )
	  / 
	  1000.0
	)
	;
	return "Total elapsed time: " + seconds + " seconds";
    }

    /**
     * Retreives the number of milliseconds elapsed from the most recent
     * <i>start</i> method call to the current system time.
     */
    public long getTimeElapsedMS ()
    {
	return
	System.currentTimeMillis() - m_starttime;
    }

    /**
     * Start time registration.
     */
    public void start ()
    {
	m_starttime = m_previoustime = System.currentTimeMillis();
	// Clearing the stop time lets the watch be restarted without an old stop time lowering the
	// summary.
	m_stoptime  = 0;
    }

    /**
     * Stop time registration.
     */
    public void stop ()
    {
	m_stoptime  = System.currentTimeMillis();
    }


    private long m_starttime;
    private long m_stoptime;
    private long m_previoustime;
}
