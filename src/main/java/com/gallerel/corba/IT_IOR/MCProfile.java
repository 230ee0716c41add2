/*
 * Declares MCProfile as a StandardProfile subtype adding no operations of its own.
 */
package com.gallerel.corba.IT_IOR;

public interface MCProfile extends StandardProfile
{
}
