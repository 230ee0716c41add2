package com.gallerel.corba.IT_CFR;

/**
 * Generated from IDL interface &quot;ConfigRepository&quot;
 *
 * @see com.gallerel.corba.IT_CFR.ConfigRepository
 * @see com.gallerel.corba.IT_CFR._ConfigRepositoryStub
 * @see com.gallerel.corba.IT_CFR.ConfigRepositoryHelper
 * @see com.gallerel.corba.IT_CFR.ConfigRepositoryHolder
 */


public interface ConfigRepositoryOperations
{

	/**
	 * Generated from IDL operation &quot;get_root_scope&quot;.
	 */
	com.gallerel.corba.IT_CFR.ConfigScope get_root_scope ();

	/**
	 * Generated from IDL operation &quot;shutdown&quot;.
	 */
	void shutdown ();

}
