/*
 * Holds integer code 206 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: DELIST_RESOURCE.
 * 
 */
public interface DELIST_RESOURCE
{
    public final static int value = (int)206L;
}
