package com.gallerel.common.misc;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class  CacheTable
 *
 */
public class CacheTable {
   //
   // This class is used to implement a cache structure for transient
   // objects. The cache method is LRU based and will have a maximum of
   // entries defined on creation. You can examine the implementation for hints
   // about how the cache works.
   //

    // 
    // The vector to store the different keys 
    // 
    private Vector m_keys_cache;
    // 
    // The hastable to store objects in.
    //
    private Hashtable m_table;
    //
    // The size of the cache.
    //
    private int m_size;

    //
    // constructor method
    //
    // @param size the size of the cache.
    //
    public CacheTable(int size)
    {
	// Largest number of keys kept; put evicts down to this size.
	m_size = size;
	m_keys_cache = new Vector();
	m_table = new Hashtable();
    }

    //
    // check if the cache contains a value- equivalent to containsValue
    //
    // @param o the value that we check for
    //
    // @return true if the object exists in the cache else false.
    //
    public synchronized boolean contains(Object o) {
	// Hashtable.contains looks for a value, not a key.
	return m_table.contains(o);
    }

    //
    // check if the cache contains a key.
    //
    // @param key the key we check for
    //
    // @return true if the key is in the cache else false.
    //
    public synchronized boolean containsKey(Object key){
	return m_table.containsKey(key);
    }

    //
    // check if the cache contains a value- equivalent to contains().
    //
    // @return true if the value is in the cache else false.
    //
    public synchronized boolean containsValue(Object o){
	return contains(o);
    }

    //
    // returns an enumeration for all the values in the cache.
    //
    // @return an enumeration of all the values in the cache.
    //
    public synchronized Enumeration elements() {
	return m_table.elements();
    }

    //
    // returns the object associated with a key. also adds the object to
    // the top of our cache- to protect it for a while from being removed.
    //
    // @param key the key that the object to retrive is associated with.
    //
    // @return  the value or null if nothing found.
    //
    public synchronized Object get(Object key) {
	Object o;
	o = m_table.get(key); 
	if (o != null) {
	    // Index 0 of m_keys_cache is the most recently used key, the end the least.
	    while (m_keys_cache.contains(key)) {
		m_keys_cache.removeElement(key); 
	    }
	    // A hit moves the key to the front; a miss leaves the order untouched.
	    m_keys_cache.insertElementAt(key,0);  
	}
	return o; 
    }

    //
    // method to return the keys in the cache.
    //
    // @return an enumeration of the different keys in the cache.
    //
    public synchronized Enumeration keys() {
	return m_table.keys(); 
    }       
    
    //
    // method to store objects in the cache.
    // @param key key to store.
    // @param o object to store.
    // @return the value previously stored for the key, or null.
    //
    public synchronized Object put(Object key, Object o) {
       // 
       // if we have used this key before we need to remove it 
       // before setting it.
       //
       while (m_keys_cache.contains(key)) {
	    m_keys_cache.removeElement(key); 
       }
       //
       // if we do not have any room for this one we will have to
       // free up some space.
       //
       while (m_keys_cache.size() >= m_size) {
	   // Evicts the entry at index m_size-1, the oldest while the list holds at most m_size keys.
	   Object old_key = m_keys_cache.elementAt(m_size-1);
	   m_keys_cache.removeElementAt(m_size-1);
	   m_table.remove(old_key);
       }
       // 
       // now store the object normally and return.
       //
       m_keys_cache.insertElementAt(key, 0);
       // Returns the earlier value for the key, or null when it was new or had just been evicted.
       return m_table.put(key, o);
    }

    //
    // method for removing a element from the table/cache.
    //
    // @param key to search for and to be removed.
    //
    // @returns the object or null if it was not found.
    //
    public Object remove(Object key) {
	// Unlike the other methods this one is not synchronized.
	m_keys_cache.removeElement(key); 
	return m_table.remove(key);
    }
}
