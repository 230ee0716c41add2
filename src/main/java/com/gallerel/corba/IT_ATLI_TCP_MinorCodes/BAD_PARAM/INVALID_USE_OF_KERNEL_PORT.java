/*
 * BAD_PARAM minor code, equal to the SMCID value 0x49542400 itself.
 */
package com.gallerel.corba.IT_ATLI_TCP_MinorCodes.BAD_PARAM;

public interface INVALID_USE_OF_KERNEL_PORT
{
    int value = 0x49542400;
}
