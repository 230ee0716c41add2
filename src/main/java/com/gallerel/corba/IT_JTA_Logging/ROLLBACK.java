/*
 * Holds integer code 220 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: ROLLBACK.
 * 
 */
public interface ROLLBACK
{
    public final static int value = (int)220L;
}
