/*
 * Holds integer code 201 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: COMMIT_TRAN.
 * 
 */
public interface COMMIT_TRAN
{
    public final static int value = (int)201L;
}
