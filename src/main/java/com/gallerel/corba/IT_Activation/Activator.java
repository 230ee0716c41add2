package com.gallerel.corba.IT_Activation;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The Activator interface can be used to create processes on a specified host machine.
 */
public interface Activator extends ActivatorOperations, 
						   org.omg.CORBA.Object,
						   IDLEntity
{
} // interface Activator
