package com.gallerel.corba.iiopprofile;

import com.gallerel.common.flyweight.FlyweightFactory;

/**
 * A <code>FlyweightFactory</code> which creates copies of
 * <code>Profile_1_1</code> implementations.
 *
 */
class Profile11Factory
	implements FlyweightFactory
{

	/**
	 * Create a <code>Profile_1_1</code> from the specified
	 * <code>Profile_1_1</code>.
	 *
	 * @param impl the <code>Profile_1_1</code> from which the
	 * object is created.
	 *
	 * @return the <code>Profile_1_1</code>.
	 */
	public Object create(
		Object impl)
	{
		// The most derived class is tested first, because Profile1XImpl is also a Profile11Impl.
		if (impl instanceof Profile1XImpl)
		{
			return new Profile1XImpl(impl);
		}
		else if (impl instanceof Profile11Impl)
		{
			return new Profile11Impl(impl);
		}
		// Anything that is neither subclass is treated as a base profile. The cast in the copy
		// constructor throws if the object is some other type.
		return new Profile11BaseImpl(impl);

	}

}
