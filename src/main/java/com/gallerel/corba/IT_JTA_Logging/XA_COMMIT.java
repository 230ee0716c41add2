/*
 * Holds integer code 208 as a compile-time constant that callers inline.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: XA_COMMIT.
 * 
 */
public interface XA_COMMIT
{
    public final static int value = (int)208L;
}
