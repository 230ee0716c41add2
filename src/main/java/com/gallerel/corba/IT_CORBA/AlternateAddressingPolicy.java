package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Policy;

/**
 * Proprietary policy which is a factory for creating alternate IIOP addresses.
 **/

public interface AlternateAddressingPolicy extends Policy
{
    /** 
     * Configuration scope of this policy.
     */
    String config_scope();
}
