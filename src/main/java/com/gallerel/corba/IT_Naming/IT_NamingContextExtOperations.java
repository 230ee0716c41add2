package com.gallerel.corba.IT_Naming;

/**
 * Adds object group binding and admin access to the standard extended naming context operations.
 */
public interface IT_NamingContextExtOperations extends org.omg.CosNaming.NamingContextExtOperations
{
	/** Returns an object group factory.
	 */
	
	public com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactory og_factory();

	/** Returns an administration interface for the naming service.
	 */
	
	public com.gallerel.corba.IT_NamingAdmin.NamingAdmin admin();

	/** Binds a specified name to an object group.
	 *
	 *  @param n A name specifying the binding to be performed.
	 *
	 *  @param group The object group that is to be bound.
	 *
	 */
	
	public void bind_object_group(org.omg.CosNaming.NameComponent[] n, com.gallerel.corba.IT_LoadBalancing.ObjectGroup group)
 		throws org.omg.CosNaming.NamingContextPackage.NotFound, org.omg.CosNaming.NamingContextPackage.CannotProceed, org.omg.CosNaming.NamingContextPackage.InvalidName,
 		org.omg.CosNaming.NamingContextPackage.AlreadyBound;
} // interface IT_NamingContextExtOperations
