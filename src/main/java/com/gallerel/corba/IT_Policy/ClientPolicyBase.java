/*
 * Declares two boolean queries a CORBA object answers about whether it supports client binding.
 */
package com.gallerel.corba.IT_Policy;

public interface ClientPolicyBase extends org.omg.CORBA.Object
{
    boolean client_binding_compatible();
    boolean requires_client_binding_support();
} // interface ClientPolicyBase
