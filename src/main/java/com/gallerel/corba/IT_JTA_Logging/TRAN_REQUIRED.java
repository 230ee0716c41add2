/*
 * Holds integer code 221 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: TRAN_REQUIRED.
 * 
 */
public interface TRAN_REQUIRED
{
    public final static int value = (int)221L;
}
