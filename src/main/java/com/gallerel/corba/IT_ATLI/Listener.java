/*
 * Combines the listener operations with CORBA object identity, so a listener reference can be
 * marshalled, narrowed and invoked remotely.
 */
package com.gallerel.corba.IT_ATLI;

public interface Listener extends ListenerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
