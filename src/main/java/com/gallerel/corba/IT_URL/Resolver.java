/*
 * Remote interface that turns a URL string into a CORBA object reference.
 */
package com.gallerel.corba.IT_URL;

public interface Resolver
  extends org.omg.CORBA.Object
{
  public org.omg.CORBA.Object resolve(String url);
} // interface Resolver
