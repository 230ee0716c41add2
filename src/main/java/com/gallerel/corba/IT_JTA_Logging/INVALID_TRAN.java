/*
 * Holds integer code 218 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: INVALID_TRAN.
 * 
 */
public interface INVALID_TRAN
{
    public final static int value = (int)218L;
}
