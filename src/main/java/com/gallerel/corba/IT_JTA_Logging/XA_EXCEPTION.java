/*
 * Holds integer code 223 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: XA_EXCEPTION.
 * 
 */
public interface XA_EXCEPTION
{
    public final static int value = (int)223L;
}
