/*
 * Declares a ComponentFactory whose one added operation builds an AddressComponent from a host and
 * a sem_key.
 */
package com.gallerel.corba.IT_SIOP_Component;

import com.gallerel.corba.IT_IOR.ComponentFactory;

public interface AddressComponentFactory extends ComponentFactory
{
    AddressComponent get_address_component (String host, int sem_key);
}
