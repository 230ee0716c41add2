package com.gallerel.common.map;

import org.apache.commons.collections.map.AbstractMapDecorator;

import java.util.Map;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////////
//
// A map wrapper that can automatically adjust the size of its
// backing map, by removing items when the number of items exceeds this
// backing map's limit.
//
//////////////////////////////////////////////////////////////////////////

public class ManagedMap extends AbstractMapDecorator{


    /**
     * Return values of signalRemove; see its documentation.
     */
    public static final int SR_DO_NOT_REMOVE = 0;
    public static final int SR_CAN_REMOVE    = 1;
    public static final int SR_RELEASED      = 2;


    //
    // Members
    //

    protected Vector usageList = new Vector();
    /**
     * Largest entry count before put evicts; Integer.MAX_VALUE when none is given.
     */
    protected int    limit;


    //
    // C'tor
    //
    
    public ManagedMap(Map m) {       
        super(m);
        limit = Integer.MAX_VALUE;
    }


    public ManagedMap(Map m, int limit) {
        super(m);
        this.limit = limit;
    }


    //
    // Protected Methods
    //

    protected void administerUsage(Object key) {
        // Moves the key to the end of usageList, so index 0 is least recently used.
        usageList.remove(key);
        usageList.add(key);
    }


    //
    // Document Methods
    //

    public void clear() {
        usageList = new Vector();
        super.clear();
    }


    /**
     * Attempt to remove the items from the backing map one by one,
     * least used first, giving each the chance to be released.
     * The map is cleared afterwards in any case.
     * @return  Whether or not every item could be removed before
     *          the map was cleared
     */
    public synchronized boolean drain() {
        try {
            // Runs at most once per entry; stops early with false as soon as one removal leaves
            // the size unchanged.
            for (int i=size() ; i > 0 ; i--) {//assume we can drain it
                int oldsize = size();
                removeLeastUsed();
                if (size() == oldsize) {//we couldnt remove the end
                    return false;
                }
            }
            return true;
        }
        finally {
            // Clears in every outcome, even after a refusal or exception, skipping release for the
            // remaining entries.
            clear();
        }
    }


    public Object get(Object key) {
        //update usage 'stamp' of a key that is present
        if (map.containsKey(key))
            administerUsage(key);
        return super.get(key);
    }


    public int getLimit() {
        return limit;
    }


    public Object put(Object key, Object value) {
        // Evicts one entry first when the map is full and the key is new; if none agrees, the
        // map grows past the limit.
        if (map.size() >= limit && !map.containsKey(key)) {
            removeLeastUsed();
        }
        administerUsage(key);
        return super.put(key, value);
    }


    public void putAll(java.util.Map t) {
        throw new java.lang.UnsupportedOperationException("putAll()");
    }

    /**
     * Give a value a chance to finalize any output just prior to
     * being removed.  Derivations should override this method to
     * do whatever shutdown tasks may be needed for a given object
     * in the backing map.
     *
     * @param key  The key that a value is about to be removed for
     * @param value  The value being removed
     */
    protected void release(Object key, Object value) {
    }

    public Object remove(Object key) {
        usageList.remove(key);
        return removeKey(key);
    }


    /**
     * release sees the value before it is taken out.
     */
    protected Object removeKey(Object key) {
        release(key, super.get(key));
        return super.remove(key);
    }

    protected synchronized void removeLeastUsed() {
        for (int i=0 ; i < usageList.size() ; i++) {//rank lowest first...
            Object o = usageList.elementAt(i);
            // Asks each entry from least to most recently used until one can go.
            int sr = signalRemove(o, map.get(o));
            if (sr == SR_CAN_REMOVE) {
                usageList.remove(i);
                removeKey(o);
                return;
            }
            // SR_RELEASED ends the search without removing anything here.
            if (sr == SR_RELEASED) {
                return;
            }
        }
    }


    public void setLimit(int limit) {
        if (limit == this.limit) {
            return;
        }
        // The new limit is kept in every case; a surplus beyond it is evicted below.
        this.limit = limit;
        synchronized (this) {//blocking
            // Evicts one entry per surplus item beyond the requested limit.
            for (int i=map.size() ; i > limit ; i--) {
                //if we shrank more than elements
                removeLeastUsed();
            }
        }
    }


    /**
     * Derived classes should override this method to intercept
     * elements about shed from the map. There can be
     * at most one outstanding signalRemove (at any given time)
     *
     * @param key The key for a map element that is about to be removed
     * @param value The value (element) that is about to be removed
     * @return <code>SR_CAN_REMOVE</code> if the element can safely be
     * removed; <code>SR_DO_NOT_REMOVE</code> if the element has not yet
     * been freed (or dereferenced), but the currently enclosing limit
     * should not be changed; <code>SR_RELEASED</code> if the element has
     * been released; implying that the enclosing limit can be shrunk
     */
    public int signalRemove(Object key, Object value) {//defaults to approval
        return SR_CAN_REMOVE;
    }


}
