/*
 * Holds integer code 217 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: HEURISTIC_HAZARD.
 * 
 */
public interface HEURISTIC_HAZARD
{
    public final static int value = (int)217L;
}
