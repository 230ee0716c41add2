/*
 * CORBA object reference type for ListenerRegistration, joining unregister with
 * org.omg.CORBA.Object.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.IDLEntity;

public interface ListenerRegistration extends ListenerRegistrationOperations, org.omg.CORBA.Object, IDLEntity {}
