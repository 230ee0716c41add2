/*
 * BAD_PARAM minor code, one above the SMCID value 0x49542400.
 */
package com.gallerel.corba.IT_ATLI_TCP_MinorCodes.BAD_PARAM;

public interface INVALID_PORT_SYNTAX
{
    int value = 0x49542401;
}
