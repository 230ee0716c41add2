package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Policy;

/**
 * This policy controls establishment of Bindings to objects.
 **/

public interface BindingEstablishmentPolicy extends Policy
{
    /**
     * Returns the struct holding binding limits, delays and backoff ratio.
     */
    BindingEstablishmentPolicyValue value();

}
