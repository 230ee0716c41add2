/*
 * Publishes the byte constant 2, a single set bit, as value.
 */
package com.gallerel.corba.IT_GIOP;

public abstract interface BLOCKING {
  public static final byte value = (byte)2;
}
