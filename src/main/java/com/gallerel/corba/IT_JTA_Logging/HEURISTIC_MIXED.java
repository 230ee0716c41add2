/*
 * Holds integer code 216 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: HEURISTIC_MIXED.
 * 
 */
public interface HEURISTIC_MIXED
{
    public final static int value = (int)216L;
}
