/*
 * Holds integer code 207 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: XA_PREPARE.
 * 
 */
public interface XA_PREPARE
{
    public final static int value = (int)207L;
}
