/*
 * Holds integer code 224 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: CORBA_EXCEPTION.
 * 
 */
public interface CORBA_EXCEPTION
{
    public final static int value = (int)224L;
}
