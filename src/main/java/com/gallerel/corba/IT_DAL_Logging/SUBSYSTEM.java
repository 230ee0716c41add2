package com.gallerel.corba.IT_DAL_Logging;

/**
 * This is the Subsystem tag for all DAL log streams.
 */

public interface SUBSYSTEM
{
    /**
     * Tag shared by all DAL log streams; consumers match on this exact text.
     */
    public final static String value ="IT_DAL";
}
