/*
 * Holds integer code 214 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: HEURISTIC_COMMIT.
 * 
 */
public interface HEURISTIC_COMMIT
{
    public final static int value = (int)214L;
}
