/*
 * Declares one remote operation that looks up a root configuration scope by key, reporting success
 * and a failure reason through holder out-parameters.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

public interface ConfigRepositoryFinder
extends org.omg.CORBA.Object
{
  public com.gallerel.corba.IT_ConfigPDK.RootConfigScope find_repository(String resolve_key, BooleanHolder success, StringHolder failureReason);
}  // interface ConfigRepositoryFinder
