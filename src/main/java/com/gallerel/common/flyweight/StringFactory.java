package com.gallerel.common.flyweight;

/**
 * A factory that creates flyweight values from any passed <code>String</code>.<br>
 * 
 */
public class StringFactory {
	/**
	 * The underlying flyweight strings table
	 */
	private FlyweightMap m_table = new FlyweightMap(FlyweightFactory.REF_COPIER);

	/**
	 * Create a <code>String</code> flyweight from the passed parameter.
	 * @param value	The <code>String</code> to convert to a <code>String</code> flyweight
	 */
	public synchronized String get(String value) {
		// The method is synchronized because FlyweightMap does no locking of its own. Equal
		// strings return the same pooled instance.
		return (String) m_table.get(value);
	}
}
