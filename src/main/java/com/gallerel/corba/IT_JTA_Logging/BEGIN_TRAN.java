/*
 * Holds integer code 200 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: BEGIN_TRAN.
 * 
 */
public interface BEGIN_TRAN
{
    public final static int value = (int)200L;
}
