/*
 * Holds a string constant that is inlined at compile time wherever it is referenced.
 */
package com.gallerel.corba.IT_JTA_Logging;

/**
 * Interface definition: SUBSYSTEM.
 * 
 */
public interface SUBSYSTEM
{
    public final static String value = "IT_JTA";
}
