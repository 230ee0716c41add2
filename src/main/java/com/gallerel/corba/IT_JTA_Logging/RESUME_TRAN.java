/*
 * Holds integer code 204 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: RESUME_TRAN.
 * 
 */
public interface RESUME_TRAN
{
    public final static int value = (int)204L;
}
