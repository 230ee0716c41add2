/*
 * Holds integer code 213 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: REGISTER_SYNCH.
 * 
 */
public interface REGISTER_SYNCH
{
    public final static int value = (int)213L;
}
