/*
 * Combines the write-event callback operations with CORBA object identity, so handler references
 * can cross process boundaries.
 */
package com.gallerel.corba.IT_ATLI;

public interface WriteEventHandler extends WriteEventHandlerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
