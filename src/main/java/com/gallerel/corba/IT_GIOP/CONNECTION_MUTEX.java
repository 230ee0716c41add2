/*
 * Publishes the byte constant 4, a single set bit, as value.
 */
package com.gallerel.corba.IT_GIOP;

public abstract interface CONNECTION_MUTEX {
  public static final byte value = (byte)4;
}
