/*
 * CORBA object reference type for Listener, joining push with org.omg.CORBA.Object.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.IDLEntity;

public interface Listener extends ListenerOperations, org.omg.CORBA.Object, IDLEntity {}
