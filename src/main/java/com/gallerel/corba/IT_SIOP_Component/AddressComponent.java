/*
 * Declares a Component that carries a host, a sem_key and a major and minor version byte.
 */
package com.gallerel.corba.IT_SIOP_Component;

import com.gallerel.corba.IT_IOR.Component;

public interface AddressComponent extends Component
{
    String host();
    int sem_key();
    byte version_major();
    byte version_minor();
}
