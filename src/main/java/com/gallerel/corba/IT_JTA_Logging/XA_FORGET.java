/*
 * Holds integer code 212 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: XA_FORGET.
 * 
 */
public interface XA_FORGET
{
    public final static int value = (int)212L;
}
