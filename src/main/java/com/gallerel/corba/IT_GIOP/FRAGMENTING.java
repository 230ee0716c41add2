/*
 * Publishes the byte constant 1, a single set bit, as value.
 */
package com.gallerel.corba.IT_GIOP;

public abstract interface FRAGMENTING {
  public static final byte value = (byte)1;
}
