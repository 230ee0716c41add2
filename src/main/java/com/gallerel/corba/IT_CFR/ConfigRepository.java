package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL interface &quot;ConfigRepository&quot;
 *
 * @see com.gallerel.corba.IT_CFR.ConfigRepositoryOperations
 * @see com.gallerel.corba.IT_CFR._ConfigRepositoryStub
 * @see com.gallerel.corba.IT_CFR.ConfigRepositoryHelper
 * @see com.gallerel.corba.IT_CFR.ConfigRepositoryHolder
 */


public interface ConfigRepository
	extends ConfigRepositoryOperations,
	        org.omg.CORBA.Object,
	        IDLEntity
{
}
