/*
 * Holds integer code 203 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: SUSPEND_TRAN.
 * 
 */
public interface SUSPEND_TRAN
{
    public final static int value = (int)203L;
}
