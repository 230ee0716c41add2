/*
 * Remote-object view of POA, joining its operations with the CORBA object and IDL entity
 * interfaces.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.portable.IDLEntity;

public interface POA
  extends POAOperations,
          org.omg.CORBA.Object,
          IDLEntity
{
}
