/*
 * Exposes one short constant, zero, through the interface's value field.
 */
package com.gallerel.corba.IT_ATLI_TCP;

public interface KERNEL_PORT {

    final short value = (short) 0;
}
