/*
 * Env object reference type that joins EnvOperations with CORBA object behaviour.
 */
package com.gallerel.corba.IT_PSS_DB;

import org.omg.CORBA.portable.IDLEntity;

public interface Env extends EnvOperations, org.omg.CORBA.Object, IDLEntity {}
