/*
 * Exposes Pool's synchronized checkout and return publicly, so a subclass only supplies create();
 * objects taken with get must come back through put.
 */
package com.gallerel.common.pool;

import com.gallerel.common.i18n.ProductException;

/**
 *  A standard object pool to be used generally.
 */
public abstract class ObjectPool  extends Pool {

    public ObjectPool(int loWaterMark, int hiWaterMark, int preferred_ready,
                  int timer_delay, boolean allowExcess, boolean allowReduce) {
        super(loWaterMark, hiWaterMark, preferred_ready, timer_delay, 
              allowExcess, allowReduce);
        realignPool();
    }


    /**
     * Throws when no object is ready and the pool already holds hiWaterMark objects while excess
     * allocation is off.
     */
    public Object get() throws ProductException {
        return getInternal();
    }

    /**
     * Null objects, or ones this pool did not create, raise ProductRuntimeException.
     */
    public void put(Object obj) {
    	putInternal(obj);
    }
}
