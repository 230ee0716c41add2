package com.gallerel.corba.IT_Naming;

/** Extends the naming context with load balancing support through
 *  object groups from the IT_LoadBalancing module.
 */
 
public interface IT_NamingContextExt extends IT_NamingContextExtOperations, org.omg.CosNaming.NamingContextExt
{
} // interface IT_NamingContextExt
