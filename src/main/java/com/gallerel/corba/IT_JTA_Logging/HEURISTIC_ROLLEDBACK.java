/*
 * Holds integer code 215 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: HEURISTIC_ROLLEDBACK.
 * 
 */
public interface HEURISTIC_ROLLEDBACK
{
    public final static int value = (int)215L;
}
