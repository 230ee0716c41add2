/*
 * Combines the transport operations with CORBA object identity, so transport references can be
 * marshalled and invoked remotely.
 */
package com.gallerel.corba.IT_ATLI;

public interface Transport extends TransportOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
