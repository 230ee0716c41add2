/*
 * Holds integer code 205 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: ENLIST_RESOURCE.
 * 
 */
public interface ENLIST_RESOURCE
{
    public final static int value = (int)205L;
}
