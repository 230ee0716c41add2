/*
 * BAD_PARAM minor code, three above the SMCID value 0x49542400.
 */
package com.gallerel.corba.IT_ATLI_TCP_MinorCodes.BAD_PARAM;

public interface INVALID_USE_OF_LISTEN_LIST
{
    int value = 0x49542403;
}
