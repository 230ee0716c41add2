package com.gallerel.common.flyweight;

/**
 * A trivial FlyweightFactory: evaluates to the reference passed to the FlyweightFactory.create() method.
 * 
 */
class ReferenceCopier implements FlyweightFactory {
	/**
	 * @see com.gallerel.common.flyweight.FlyweightFactory#create(java.lang.Object)
	 */
	public Object create(Object ref) {
		// of course, produce the reference passed in!
		return ref;
	}

}
