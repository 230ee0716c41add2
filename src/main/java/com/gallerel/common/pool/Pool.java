package com.gallerel.common.pool;

import com.gallerel.common.i18n.ProductException;
import com.gallerel.common.i18n.ProductRuntimeException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Timer;

/**
 *  An abstract pool of objects allowing dynamic growth
 *  in the number of objects contained within the pool.<p>
 */
public abstract class Pool {

	
	/** Do not remove the object from the pool */ 
	static public final int SR_DO_NOT_REMOVE = 0;
	/** This implementation allows the object to be removed. */ 
	static public final int SR_CAN_REMOVE = 1;
	/** The object has already been released and only needs to be removed. */ 
	static public final int SR_RELEASED = 2;
	
	
	protected Vector pool; 
	protected Vector allObjects;
	
	protected int hiWaterMark;
	protected int loWaterMark;
	
	protected boolean allowExcessAllocs;
	protected boolean allowReduce;
    protected int preferredReady;
	protected float autoRealignmentThreshhold = 0.10f;

    protected javax.swing.Timer timer;

	protected boolean allowRealignment;
	
	/**
	 * This form disables realignment until the first empty get turns it on.
	 */
	protected Pool(int lWatermark, int hWatermark, int preferred_ready,
	               int timer_delay, boolean allowExcess, boolean allowReduce) {
		this(lWatermark, hWatermark, preferred_ready, timer_delay, allowExcess, allowReduce, false);
	}
	protected Pool(int lowater, int highater, int preferred_ready, 
	               int timer_delay, boolean allowExcess, boolean allowReduce, boolean allowRealignment) {

	    // Only order is checked; negative or equal watermarks are accepted.
	    if (lowater > highater) 
	        throw new ProductRuntimeException(PoolMessages.LW_BIGGER_THAN_HW, getClass());
		
		loWaterMark = lowater;
		hiWaterMark = highater;
		preferredReady = preferred_ready;
		allowExcessAllocs = allowExcess;
		this.allowReduce = allowReduce;
		this.allowRealignment = allowRealignment;
		// Must run before any pool access; both vectors are null until here.
		initContents();
	}

    protected Pool(int lowater, int highater, int preferred_ready,
                   boolean allowExcess, boolean allowReduce) {
        // A timer delay of -1 is passed, but the delay parameter is never stored or used.
        this(lowater, highater, preferred_ready, -1, allowExcess, allowReduce);
    }

    
    /**
     *  Adds no objects to the object pool. This is used both when 
     *  objects are being added to the pool and when the pool is 
     *  being realigned.
     *
     * @param no the number of objects
     */
    protected void addObjectsToPool(long no) {
		// Each created object goes into both allObjects and the available pool; a create failure
		// stops partway with the earlier objects kept.
		for(int i = 0; i < no; i++) {
			pool.add(createObject());
		}
	}

	public boolean canDrain() {
		return( getObjectCount() == getAvailableObjectCount());
	}

    protected abstract Object create() throws Exception;

    private Object createObject() {
        Object retval = null;
        try {
            retval = create();
            allObjects.add(retval);
        } // end try
        catch (Exception th) {
            throw new ProductRuntimeException(
                    PoolMessages.OBJECT_CREATION_EXCEPTION, th.getMessage(), th);
        } // end catch
        return retval;
    }

    public void discard(Object obj) {
        if (allObjects.remove(obj)) {
            // With reduce allowed and the pool still at or above the low watermark, no replacement
            // is created; otherwise one is, to replace the discarded object.
            if (allowReduce && getObjectCount() >= loWaterMark) {
                return;
            }
            addObjectsToPool(1);
        }
    }

    public synchronized boolean drain(boolean force) {
		if (!force && !canDrain()) {
			return false;
		}
        // Only idle objects are removed; with force set, checked-out objects stay unknown to the
        // rebuilt vectors, so putting them back later throws UNKNOWN_OBJECT_PUT.
        removeObjectsFromPool(getAvailableObjectCount());
		initContents();
		return true;
	}

	public Collection getAllObjects() {
		return Collections.unmodifiableCollection(allObjects);
	}
	
	public boolean getAllowExcess() {
        return allowExcessAllocs;
    }
	

    public boolean getAllowReduce() {
        return allowReduce;
    }


    public float getAutoRealignmentThreshhold() {
		return autoRealignmentThreshhold;
	}

	public int getAvailableObjectCount() {
		return pool.size();
	}

	public Collection getAvailableObjects() {
		return Collections.unmodifiableCollection(pool);		
	}
	
	public int getHiWatermark() {
		return hiWaterMark;
	} 

    protected synchronized Object getInternal() throws ProductException {
        // remove the object from the pool
        Object retval = null;
        try {
            // An empty Vector throws ArrayIndexOutOfBoundsException, which is used as the signal
            // to grow.
            retval = pool.remove(0);
        } 
        
        // the vector is empty, so add a new object
        catch(ArrayIndexOutOfBoundsException e) {

            // -- can we fetch any additional object.
            synchronized (this) {
                // The limit counts every object, checked out or idle, against the high watermark.
                if (allObjects.size() >= hiWaterMark && !allowExcessAllocs)
                    // -- didn't work
                    throw new ProductException(PoolMessages.OBJECT_HANDOUT_REFUSED, getClass().getName());
                
                // ok, we can create new objectz and fullfill the request.
                try {
                    
                    // 1st phase, add objects just to the watermark,
                    // after that, add one by one.
                    if (allowRealignment) {
                        // Grows toward the high watermark by at most preferredReady and at least
                        // 1. Example: hi 20, 15 objects, preferred 3 adds 3; at or past 20 with
                        // excess allowed adds 1.
                        int no = hiWaterMark - allObjects.size();
                        if (no > preferredReady)
                            no = preferredReady;
                        if (no < 1)
                            no = 1;
                        addObjectsToPool(no);
                        // Recursion retries the fast path; with excess allowed the pool grows by
                        // at least one object each time, so this ends.
                        return getInternal();
                    }
                    
                    // -- second phase, but first the same as the first.
                    allowRealignment = true;
                    realignPool();
                    return getInternal();
                    
                } // end try
                
                catch (ProductRuntimeException th) {
                    throw new ProductException(th);
                }
            }

        } // end catch
        
        // ok, return and get out of here
        return retval;
    }

    public int getLoWatermark() {
		return loWaterMark;
	}

	public int getObjectCount() {
		return allObjects.size();
	}

    public int getPreferredReady() {
        return preferredReady;
    }

    public int getUsedObjectCount() {
        return getObjectCount() - getAvailableObjectCount();
    }

    protected void initContents() {
        int initial_capacity;
        int capacity_increment;
        // Vector sizing hints only, at least 10; they do not limit the pool size.
        int size = Math.max(10, loWaterMark);
        initial_capacity = size;
        size = Math.max(10, preferredReady);
        capacity_increment = size;
        pool = new Vector(initial_capacity, capacity_increment);
        allObjects = new Vector(initial_capacity, capacity_increment);
    }

    protected synchronized void putInternal(Object obj) {
        if (obj == null) {
            throw new ProductRuntimeException(PoolMessages.NULL_OBJECT_PUT, this.getClass());
        }
        // check if the object is know and valid 
        if (!allObjects.contains(obj)) {
            throw new ProductRuntimeException(PoolMessages.UNKNOWN_OBJECT_PUT, this.getClass());
        }

        // either put it back into the object array, or
        // remove it to free up some memory.
        if (getObjectCount() <= hiWaterMark) {
            pool.add(obj);
            return;
        }

        if (!removeObject(obj)) {
        	pool.add(obj);
        	removeObjectsFromPool(1);
        }
    }

    public synchronized void realignPool() {
		if (!allowRealignment) {
			return;
		}

		// Target total is objects in use plus preferredReady, clamped to the watermarks. Example:
		// 5 used, preferred 3, lo 4, hi 6 gives 6.
		int no = getObjectCount() - getAvailableObjectCount() + preferredReady;
        if (no <= loWaterMark) {
			no = loWaterMark;
		}
		else if (no > loWaterMark && no <= hiWaterMark) {	
		}
		else { //no > hiWaterMark
		    no = hiWaterMark;
		}

    	// Do we need to add some arbitraries?
    	if (no > getObjectCount()) {
    		addObjectsToPool(no - getObjectCount());
    	} 	
    	// or remove some arbitraries?
        else if (allowReduce) {
            // Asks for total minus target removals, but only idle objects can be removed, so the
            // pool may stay above target.
            removeObjectsFromPool(getObjectCount() - no);
        }
    }

	protected void release(Object obj) {	
	}


	/** Remove a single object from the pool.
	 *  First signal the implementation to find out if
	 *  the object may be removed, and if it can be,
	 *  release the object and remove it.
	 */
    private synchronized boolean removeObject(Object obj) {
		// The subclass's signalRemove decides; SR_DO_NOT_REMOVE keeps the object and returns
		// false.
		int retval = signalRemove(obj);
    	if ( retval == SR_CAN_REMOVE) {
    		release(obj);
    		allObjects.remove(obj);
    		return true;
    	}
    	  
    	// release already happended
     	if (retval == SR_RELEASED) {
     		// the object has been released, so we
     		// only need to remove it.
    		allObjects.remove(obj);
     		return true;
     	}
     	
        return false;	
	}

    /** Remove up to no objects from the pool.  In some cases
     *  objects may not be able to be removed.
     *  @param no number of objects to remove
     */
    protected synchronized void removeObjectsFromPool(int no) {
        Iterator elem = pool.iterator();
        // i grows only on successful removals, so refused objects are skipped and the loop ends
        // when the idle objects run out.
        for(int i = 0; i < no && elem.hasNext(); ) {
            Object obj = elem.next();
            if (removeObject(obj)) {
                elem.remove();
                ++i;
            }
        }
    }

    public void setAllowExcess(boolean allowExcess)
            throws ProductException {
        if (allowExcess == allowExcessAllocs) {
            return;
        }
        // Counts only checked-out objects against the high watermark before excess is turned off.
        if (getUsedObjectCount() > hiWaterMark && !allowExcess) {
            throw new ProductException(
				PoolMessages.DISALLOW_EXCESS_WHILE_EXCESS_OBJECTS, this.getClass()
            );
        }
        allowExcessAllocs = allowExcess;
        realignPool();
    }

    public void setAllowReduce(boolean value) {
        if (value == allowReduce) {
            return;
        }
        allowReduce = value;
        realignPool();
    }

    public void setAutoRealignmentThreshhold(float new_threshhold)
            throws ProductException {
        if (new_threshhold == autoRealignmentThreshhold) {
            return;
        }
        if (new_threshhold < 0.0f || new_threshhold > 1.0f) {
            throw new ProductException(
                    PoolMessages.INVALID_THRESHHOLD,
                    this.getClass()
                );
        }
        autoRealignmentThreshhold = new_threshhold;
    }

    public void setHiWatermark(int newHiWatermark)
            throws ProductException {
        if (newHiWatermark == hiWaterMark) {
            return;
        }
        if (newHiWatermark < getUsedObjectCount() && !allowExcessAllocs) {
            throw new ProductException(PoolMessages.HW_SMALLER_THAN_ACTUAL, this.getClass());
        }
        if (loWaterMark > newHiWatermark) {
            throw new ProductException(PoolMessages.LW_BIGGER_THAN_HW, this.getClass());
        }
        hiWaterMark = newHiWatermark;
        realignPool();
    }


    public void setLoWatermark(int new_value) throws ProductException {
        if (new_value == loWaterMark) return;
        if (new_value > hiWaterMark) {
            throw new ProductException(PoolMessages.LW_BIGGER_THAN_HW, this.getClass());
        }
        loWaterMark = new_value;
        realignPool();
    }

    public void setPreferredReady(int new_value) {
        if (new_value == preferredReady) return;
        // Negative values are clamped to 0.
        int value = (new_value > 0) ? new_value : 0;
        preferredReady = value;
        realignPool();
    }

    /**
     * Override this
     */
    public int signalRemove(Object obj) {
	    return SR_CAN_REMOVE;
    }

    /**
     *  start the timer that realigns the pool when free memory runs low
     */
    public synchronized void startTimer(int interval) {
        if (timer != null) {
            stopTimer();
        }

        timer = new javax.swing.Timer(interval, new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Float division gives the free fraction; for example 10MB free of 200MB is 0.05,
                // which is below the default 0.10 and triggers realignment.
                float freeMem = Runtime.getRuntime().freeMemory();
                float totalMem = Runtime.getRuntime().totalMemory();
                if (freeMem / totalMem < autoRealignmentThreshhold) {
                    // Realignment runs on its own daemon thread, not on the Swing timer thread; it
                    // does not keep the JVM alive.
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            realignPool();
                        }
                    }, "Pool realignment for " + getClass().getName());
                    thread.setDaemon(true);
                    thread.setPriority(Thread.MAX_PRIORITY);
                    thread.start();
                }
            }
        });

        timer.start();
    }

    /**
     *  stop the timer
     */
    public synchronized void stopTimer() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }
}
