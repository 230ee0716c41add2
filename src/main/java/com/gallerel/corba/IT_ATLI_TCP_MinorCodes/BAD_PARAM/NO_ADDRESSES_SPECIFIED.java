/*
 * BAD_PARAM minor code, four above the SMCID value 0x49542400.
 */
package com.gallerel.corba.IT_ATLI_TCP_MinorCodes.BAD_PARAM;

public interface NO_ADDRESSES_SPECIFIED
{
    int value = 0x49542404;
}
