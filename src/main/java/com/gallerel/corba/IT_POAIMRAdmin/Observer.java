/*
 * Remote-object view of the Observer type, combining its operations with the CORBA object and IDL
 * entity interfaces.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.portable.IDLEntity;

public interface Observer
  extends ObserverOperations,
          org.omg.CORBA.Object,
          IDLEntity
{
}
