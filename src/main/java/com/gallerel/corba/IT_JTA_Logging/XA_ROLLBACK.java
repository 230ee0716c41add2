/*
 * Holds integer code 210 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: XA_ROLLBACK.
 * 
 */
public interface XA_ROLLBACK
{
    public final static int value = (int)210L;
}
