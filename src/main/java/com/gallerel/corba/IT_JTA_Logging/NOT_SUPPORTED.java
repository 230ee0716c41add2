/*
 * Holds integer code 219 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: NOT_SUPPORTED.
 * 
 */
public interface NOT_SUPPORTED
{
    public final static int value = (int)219L;
}
