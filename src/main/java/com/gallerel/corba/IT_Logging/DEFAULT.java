package com.gallerel.corba.IT_Logging;

/** The wildcard component matching indicator. */
public interface DEFAULT 
{
    /**
     * Evaluates to the one-character string "*", the subsystem name that stands for all
     * subsystems.
     */
    String value = "" + '*';
}
