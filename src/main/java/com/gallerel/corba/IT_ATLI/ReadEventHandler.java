/*
 * Combines the read-event callback operations with CORBA object identity, so a handler reference
 * can be passed to and invoked from remote code.
 */
package com.gallerel.corba.IT_ATLI;

public interface ReadEventHandler extends ReadEventHandlerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
