package com.gallerel.corba.giop;

/**
 * GIOPProcessingAction
 *
 * the action to take for a request
 */
public class GIOPProcessingAction
{
    /**
     * dispatch the request
     */
    public static final int DISPATCH = 0;

    /**
     * drop the request
     */
    public static final int DROP = 1;

    /**
     * the request should be rejected, not permanently
     */
    public static final int REJECT = 2;

    /**
     * the request should be rejected permanently
     */
    public static final int REJECT_PERMANENT = 3;
}
