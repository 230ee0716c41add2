package com.gallerel.corba.IT_Location;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA Locator interface.
 */
public interface Locator extends LocatorOperations, org.omg.CORBA.Object, IDLEntity {
}
