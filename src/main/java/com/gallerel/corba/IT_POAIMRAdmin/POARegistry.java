/*
 * Joins POARegistryOperations with CORBA object identity, so references can be narrowed to it.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.portable.IDLEntity;

public interface POARegistry extends POARegistryOperations, org.omg.CORBA.Object,
		IDLEntity {
}
