package com.gallerel.corba.IT_Core_MinorCodes;

/**
 * Defines the base of the unique number space in which
 *                      all minor codes of this subsystem reside.
 */
public interface SMCID
{
    /**
     * Base value; each minor code below is SMCID plus a small offset.
     */
    public static final int value = 1230242048;
}
