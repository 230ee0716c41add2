/*
 * Holds the value from which the BAD_PARAM minor codes count, at offsets 0 to 4.
 */
package com.gallerel.corba.IT_ATLI_TCP_MinorCodes;

public interface SMCID
{
    int value = 0x49542400;
}
