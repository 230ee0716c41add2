package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: XA_VOTE.
 * 
 */
public interface XA_VOTE
{
    /**
     * 211 fits in an int, so the cast keeps the value.
     */
    public final static int value = (int)211L;
}
