package com.gallerel.corba.IT_IMRAdmin;

/**
 * The CORBA object type for the process registry, combining its operations with CORBA object and
 * IDL entity behaviour.
 */
public interface ProcessRegistry extends ProcessRegistryOperations,
                                         org.omg.CORBA.Object,
                                         org.omg.CORBA.portable.IDLEntity {
}
