package com.gallerel.common.flyweight;

/**
 * Provides a factory for <i>Flyweight</i> values.<br>
 * 
 */
public interface FlyweightFactory {
	/**
	 * A trivial FlyweightFactory: evaluates to the reference passed to the FlyweightFactory.create() method.
	 */
	public static final FlyweightFactory REF_COPIER = new ReferenceCopier();

	/**
	 * Create a Flyweight value for the passed <code>Object</code> reference
	 * @param ref		The reference to map to a Flyweight value
	 * @return		The Flyweight value for the passed object reference
	 */
	public Object create(Object ref);

}
