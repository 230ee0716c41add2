/*
 * Holds integer code 202 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: ROLLBACK_TRAN.
 * 
 */
public interface ROLLBACK_TRAN
{
    public final static int value = (int)202L;
}
