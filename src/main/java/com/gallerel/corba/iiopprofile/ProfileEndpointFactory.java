package com.gallerel.corba.iiopprofile;

import com.gallerel.common.flyweight.FlyweightFactory;

/**
 * This <code>ProfileEndpointFactory</code> is responsible for creating
 * copies of <code>ProfileEndpointImpl</code> instances.
 */
class ProfileEndpointFactory
	implements FlyweightFactory
{

	/**
	 * Create a <code>ProfileEndpointImpl</code> based on the specified
	 * <code>ProfileEndpointImpl</code>.
	 *
	 * @param rhs the <code>ProfileEndpointImpl</code> to copy.
	 *
	 * @return the <code>ProfileEndpointImpl</code>
	 */
	public Object create(Object rhs)
	{
		// Makes the stored copy when a lookup key finds no match, so the factory's reusable key
		// object never becomes a table entry.
		return new ProfileEndpointImpl(rhs);
	}

}
