/*
 * Remote object type combining the namespace operations with CORBA object behavior.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.IDLEntity;

public interface Namespace
	extends NamespaceOperations, org.omg.CORBA.Object, IDLEntity
{
}
