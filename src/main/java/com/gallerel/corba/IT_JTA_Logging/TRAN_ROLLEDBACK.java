/*
 * Holds integer code 222 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: TRAN_ROLLEDBACK.
 * 
 */
public interface TRAN_ROLLEDBACK
{
    public final static int value = (int)222L;
}
