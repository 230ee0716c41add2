package com.gallerel.corba.IT_CORBA;

/**
 * Policy type tag for the binding establishment policy, one above the alternate addressing id.
 */
public interface BINDING_ESTABLISHMENT_POLICY_ID
{
    /**
     * Constant defining the PolicyType for the IT_CORBA::BindingEstablishmentPolicy
     **/
    public static final int value = (int)1230266206;

}
