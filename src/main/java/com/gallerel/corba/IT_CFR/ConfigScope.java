/*
 * Remote reference type for a configuration scope: its operations plus CORBA object behaviour.
 */
package com.gallerel.corba.IT_CFR;

public interface ConfigScope extends ConfigScopeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface ConfigScope
