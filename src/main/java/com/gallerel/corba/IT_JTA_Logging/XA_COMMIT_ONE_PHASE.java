/*
 * Holds integer code 209 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: XA_COMMIT_ONE_PHASE.
 * 
 */
public interface XA_COMMIT_ONE_PHASE
{
    public final static int value = (int)209L;
}
