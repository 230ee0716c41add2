package com.gallerel.common.flyweight;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A Hashtable-like pool of flyweight values held through weak keys. Looking up an object returns the pooled
 * value equal to it, or creates one through the <code>FlyweightFactory</code> and pools it. Only weak
 * references to the pooled values are retained; entries whose values have been garbage-collected are
 * removed when the next value is put into the map. An entry can also be removed by calling remove() and
 * passing either the value or the <code>FlyweightMap.WeakKey</code> of the entry to be removed.
 */
public class FlyweightMap {

	/**
	 * Buckets of chained entries. Each entry's key is a WeakKey or null, and the pooled value is
	 * that WeakKey's referent, so every value is its own key.
	 */
	private transient Entry[] m_table;
	private transient int m_count;
	private int m_threshold;
	private float m_load_factor;
	/**
	 * Every WeakKey made by putValue is registered with this queue, so a collected value's key
	 * shows up here and processQueue can unlink its entry.
	 */
	private ReferenceQueue m_queue = new ReferenceQueue();
	private FlyweightFactory m_factory;

	private FlyweightMap() {
	}

	/**
	 * create a FlyweightMap with initial capacity 101 and load factor 0.75
	 *
	 * @param factory
	 */
	public FlyweightMap(FlyweightFactory factory) {
		this(factory, 101, (float) 0.75);
	}

	/**
	 * Constructs an empty FlyweightMap with the specified initial capacity and load factor.
	 *
	 * @param initialCapacity
	 * @param load_factor
	 */
	public FlyweightMap(FlyweightFactory factory, int initialCapacity, float load_factor) {
		super();

		if (initialCapacity < 0)
			throw new IllegalArgumentException("Illegal Initial Capacity: " + initialCapacity);
		if (load_factor <= 0)
			throw new IllegalArgumentException("Illegal Load factor: " + load_factor);
		// A zero capacity becomes one so the modulo used to pick a bucket never divides by zero.
		if (initialCapacity == 0)
			initialCapacity = 1;

		m_factory = factory;
		m_load_factor = load_factor;
		m_table = new Entry[initialCapacity];
		// For example, capacity 101 and load factor 0.75 give a threshold of 75, so the table
		// grows when an insert finds 75 or more entries.
		m_threshold = (int) (initialCapacity * load_factor);
	}

	/*
	 * enumerator for either a keys() call or elements() call on this hashtable
	 */
	private class Enumerator implements Enumeration {
		Enumerator(boolean keys) {
			this.keys = keys;
		}

		public boolean hasMoreElements() {
			if (entry != null)
				return true;
			// Buckets are walked from the last index down to 0. The current chain is carried in
			// entry between calls.
			while (index-- > 0)
				if ((entry = the_table[index]) != null)
					return true;
			return false;
		}

		@Override
		public Object nextElement() throws NoSuchElementException {
			if (entry == null) {
				while ((index-- > 0) && ((entry = the_table[index]) == null)) ;
			}
			if (entry != null) {
				Entry e = entry;
				entry = e.next;
				return keys ? e.key : ((WeakKey) e.key).get();
			}
			throw new NoSuchElementException("HashMapImpl Enumerator");
		}

		boolean keys;
		/**
		 * This holds the table as it was when the enumeration was created. A rehash after that is
		 * not seen by this enumeration.
		 */
		Entry[] the_table = FlyweightMap.this.m_table;
		int index = the_table.length;
		Entry entry = null;
	}

	/**
	 * Clears this hashtable so that it contains no keys.
	 */
	public void clear() {
		Entry tab[] = m_table;
		for (int index = tab.length; --index >= 0;)
			tab[index] = null;
		m_count = 0;
	}

	/**
	 * Tests if the specified object, or the <code>WeakKey</code> of an entry, is in this hashtable.
	 *
	 * @param key
	 * @return true if an entry for the key exists
	 */
	public boolean containsKey(Object key) {
		Entry tab[] = m_table;

		if (key != null) {
			int hash = key.hashCode();
			// Masking the sign bit keeps the bucket index non-negative when the hash code is
			// negative.
			int index = (hash & 0x7FFFFFFF) % tab.length;
			for (Entry e = tab[index]; e != null; e = e.next)
				if ((e.hash == hash) && (key.equals(e.key)
						|| (e.key != null && key.equals(((WeakKey) e.key).get()))))
					return true;
		} else
			for (Entry e = tab[0]; e != null; e = e.next)
				if (e.key == null)
					return true;
		return false;
	}

	/**
	 * Same as <code>containsKey</code>, since values are their own keys.
	 *
	 * @param value
	 * @return true if an entry for the value exists
	 */
	public boolean containsValue(Object value) {
		return containsKey(value);
	}

	/**
	 * Returns an enumeration of the values in this hashtable.
	 *
	 * @return an enumeration of the values in this hashtable.
	 * @see Enumeration
	 * @see #keys
	 */
	public Enumeration elements() {
		return new Enumerator(false);
	}

	/**
	 * get the pooled value equal to the key; if there is none, a value
	 * is created by the factory, pooled and returned.
	 *
	 * @param key
	 * @return the value corresponding to the key
	 */
	final public Object get(Object key) {
		Entry tab[] = m_table;
		int hash = key.hashCode();
		int index = (hash & 0x7FFFFFFF) % tab.length;
		for (Entry e = tab[index]; e != null; e = e.next)
			if ((e.hash == hash) && (e.key != null)) {
				Object referent = ((WeakKey) e.key).get();
				if (referent != null && key.equals(referent)) {
					return referent;
				}
			}
		// No equal value is pooled. The factory result is stored under the hash of the passed key
		// rather than its own, so a later get with an equal key searches the same bucket and finds
		// it.
		Object ret = m_factory.create(key);
		putValue(ret, hash);  // note, use the passed 'key' hash code
		return ret;
	}

	/**
	 * Tests if this hashtable maps no keys to values.
	 *
	 * @return true if this hashtable maps no keys to values; false otherwise.
	 */
	public boolean isEmpty() {
		return m_count == 0;
	}

	/**
	 * Returns an enumeration of the keys in this hashtable.
	 *
	 * @return an enumeration of the keys in this hashtable.
	 * @see Enumeration
	 * @see #elements
	 */
	public Enumeration keys() {
		return new Enumerator(true);
	}

	/**
	 * Processes the garbage-collected entries
	 */
	private void processQueue() {
		WeakKey o;
		// A queued key's referent is already cleared. remove still finds it through the identity
		// check in WeakKey.equals and the hash fixed at creation.
		while ((o = (WeakKey) m_queue.poll()) != null) {
			remove(o);
		}
	}

	/**
	 * Puts the specified <code>value</code> into the hashtable at the key
	 * which is wholly determined by the value; thus the value itself becomes
	 * the key of the map. Since this is a FlyweightMap, the value is not
	 * guaranteed to be retained unless something else tries to retain it.
	 *
	 * Because the value is used for the key, we have to pass the actual
	 * Entry hash code from the original hash, otherwise, the map becomes
	 * scrambled as the entry's value hash does not match.
	 *
	 * @param value
	 * @param hash
	 */
	private void putValue(Object value, int hash) {
		// get the real hash code from the passed key, otherwise
		// the entry will be screwed up by having the wrong hash code

		processQueue();
		// Collected entries were purged just above, before the table and count are read, so the
		// threshold check counts fewer dead entries.
		Entry tab[] = m_table;

		// The key carries the caller's hash instead of value.hashCode(). This keeps
		// WeakKey.hashCode equal to the Entry hash, so remove(WeakKey) looks in the right bucket.
		WeakKey key = WeakKey.create(value, m_queue, hash);
		int index;

		if (key != null) {
			index = ((hash & 0x7FFFFFFF) % tab.length);
			for (Entry e = tab[index]; e != null; e = e.next)
				if ((e.hash == hash) && key.equals(e.key)) {
					e.key = key;
					return;
				}
		} else {
			for (Entry e = tab[0]; e != null; e = e.next)
				if (e.key == null) {
					e.key = key;
					return;
				}
			index = 0;
		}
		// Growth happens before insertion, so the bucket index must be recomputed for the new
		// table length.
		if (m_count >= m_threshold) {
			// Rehash the table if the threshold is exceeded
			rehash();

			tab = m_table;
			index = ((hash & 0x7FFFFFFF) % tab.length);
		}

		// create a new entry.
		tab[index] = new Entry(hash, key, tab[index]);
		m_count++;
	}

	/**
	 * Rehashes the contents of the hashtable into a hashtable with a
	 * larger capacity. This method is called automatically when the
	 * number of keys in the hashtable exceeds this hashtable's capacity
	 * and load factor.
	 */
	private void rehash() {
		int oldCapacity = m_table.length;
		Entry oldTable[] = m_table;

		// Capacity grows to 2n+1. For example, 101 becomes 203, with a threshold of 152 at load
		// factor 0.75.
		int newCapacity = oldCapacity * 2 + 1;
		Entry newTable[] = new Entry[newCapacity];

		m_threshold = (int) (newCapacity * m_load_factor);
		m_table = newTable;

		// Entries are moved using their stored hash, so referents are never touched. Each is
		// pushed onto the head of its new chain, which can reverse order within a bucket.
		for (int i = oldCapacity; i-- > 0;) {
			for (Entry old = oldTable[i]; old != null;) {
				Entry e = old;
				old = old.next;

				int index = (e.hash & 0x7FFFFFFF) % newCapacity;
				e.next = newTable[index];
				newTable[index] = e;
			}
		}
	}

	/**
	 * Removes the key specified key or the <code>WeakKey</code>
	 * associated with the key.
	 * In either case, it will find the entry in the map and null out
	 * the entry's key (the <code>WeakKey</code>, if not already). No
	 * reaping is done.
	 *
	 * @param key
	 * @return the value to which the key had been mapped in this hashtable, or <code>null</code> if the key did not have a mapping.
	 */
	public Object remove(Object key) {
		Entry tab[] = m_table;
		// A WeakKey argument matches by identity or by equal referent. Any other object is
		// compared with each entry's live referent.
		boolean weak = (key instanceof WeakKey);

		if (key != null) {
			int hash = key.hashCode();
			int index = (hash & 0x7FFFFFFF) % tab.length;
			Entry e = tab[index], prev = null;

			for (; e != null; e = e.next) {
				if (e.hash == hash) {
					boolean equal = false;
					if (weak && key.equals(e.key))
						equal = true;
					if (!weak && e.key != null && key.equals(((WeakKey) e.key).get()))
						equal = true;
					if (equal) {
						if (prev != null)
							prev.next = e.next;
						else
							tab[index] = e.next;
						// The count drops only when an entry is actually unlinked.
						m_count--;
						Object oldValue = ((WeakKey) e.key).get();
						// The referent is read first, then the key is nulled, so the detached
						// entry holds no reference to the value.
						e.key = null;
						return oldValue;
					}
				}
				prev = e;
			}
		} else {
			Entry e = tab[0], prev = null;

			for (; e != null; e = e.next) {
				if (e.key == null) {
					if (prev != null)
						prev.next = e.next;
					else
						tab[0] = e.next;
					m_count--;
					Object oldValue = ((WeakKey) e.key).get();
					e.key = null;
					return oldValue;
				}
				prev = e;
			}
		}
		return null;
	}

	/**
	 * Returns an estimate of the number of items currently in the Map.
	 * Note that it may be grossly inaccurate with respect to the number
	 * of actual items in the Map.
	 *
	 * @return the number of mappings in this FlyweightMap
	 */
	public int size() {
		return m_count;
	}

	/**
	 * Entry class for referenced objects Map.
	 *
	 */
	private static class Entry {

		Entry(int hash, Object key, Entry next) {
			this.hash = hash;
			this.key = key;
			this.next = next;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			return hash
					^ (key == null ? 0 : key.hashCode());
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return "FWEntry[hash=" + hash + ", value=" + key.toString() + "]";
		}

		int hash;
		Object key;
		Entry next;
	}

	/**
	 * A <code>WeakKey</code> is a wrapper around real map entry key to ensure
	 * the map gets cleared when no more references to the key are around.
	 * 
	 */
	private static class WeakKey
			extends WeakReference {

		/**
		 * Constructor without reference queue.
		 */
		private WeakKey(Object object) {
			super(object);
			hash = object.hashCode();
		}

		/**
		 * Constructor for registering reference queue.
		 *
		 * @param object
		 * @param queue
		 */
		private WeakKey(Object object, ReferenceQueue queue) {
			super(object, queue);
			hash = object.hashCode();
		}

		/**
		 * Constructor for registering reference queue with a given hash code.
		 *
		 * @param object
		 * @param queue
		 */
		private WeakKey(Object object, ReferenceQueue queue, int original_hash) {
			super(object, queue);
			// The hash is fixed from the caller so it stays valid, and points at the same bucket,
			// after the referent is cleared.
			hash = original_hash;
		}

		/**
		 * Creates a weak key if the object is not <code>null</code>.
		 *
		 * @param object
		 * @return Wrapped key
		 */
		private static WeakKey create(Object object) {
			if (object == null) {
				return null;
			}
			return new WeakKey(object);
		}

		/**
		 * Creates a weak key if the object is not <code>null</code>.
		 *
		 * @param object
		 * @return Wrapped key
		 */
		private static WeakKey create(Object object, ReferenceQueue queue) {
			if (object == null) {
				return null;
			}
			return new WeakKey(object, queue);
		}

		/**
		 * Creates a weak key if the object is not <code>null</code>.
		 *
		 * @param object
		 * @return Wrapped key
		 */
		private static WeakKey create(Object object, ReferenceQueue queue, int original_hash) {
			if (object == null) {
				return null;
			}
			return new WeakKey(object, queue, original_hash);
		}

		/**
		 * Checks equality of this object by comparing the object referenced
		 * by this WeakReference.
		 * The strength of this method is a big factor in the success of
		 * the <code>Map</code>, since that is where the referenced object and
		 * Weak key are compared. Remember that even if <code>equals</code>
		 * is not overridden in the referenced object, instance equality is
		 * enough for the <code>Map</code>!
		 *
		 * @param other
		 * @return true if the references hold equivalent objects
		 * @see Object#equals(Object)
		 */
		public boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof WeakKey)) {
				return false;
			}
			// get the two referenced objects
			final Object ourObject = get();
			final Object theirObject = ((WeakKey) other).get();
			// A cleared reference never equals another key. It equals only itself, through the
			// identity check above.
			if (ourObject == null || theirObject == null) {
				return false;
			}
			if (ourObject == theirObject) {
				return true;
			}
			return ourObject.equals(theirObject);
		}

		/**
		 * Returns the hash code fixed when this key was created.
		 *
		 * @return the hashcode for this or the referenced object
		 * @see Object#hashCode()
		 */
		public int hashCode() {
			// This stays constant after collection, which is what lets a dequeued key find its
			// bucket.
			return hash;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			Object referrent = get();
			return "WeakKey[ref=" + referrent + "]";
		}

		private int hash;
	}
}
