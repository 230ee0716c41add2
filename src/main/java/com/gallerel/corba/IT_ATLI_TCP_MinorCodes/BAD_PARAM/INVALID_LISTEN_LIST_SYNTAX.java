/*
 * BAD_PARAM minor code, two above the SMCID value 0x49542400.
 */
package com.gallerel.corba.IT_ATLI_TCP_MinorCodes.BAD_PARAM;

public interface INVALID_LISTEN_LIST_SYNTAX
{
    int value = 0x49542402;
}
