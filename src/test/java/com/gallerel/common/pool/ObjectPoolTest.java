package com.gallerel.common.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallerel.common.i18n.ProductException;
import com.gallerel.common.i18n.ProductRuntimeException;

import org.junit.Test;

public class ObjectPoolTest
{
    static class Things extends ObjectPool
    {
        Things(int lo, int hi, int ready, boolean allowExcess)
        {
            super(lo, hi, ready, -1, allowExcess, true);
        }

        protected Object create()
        {
            return new Object();
        }
    }

    @Test
    public void handsOutAndTakesBackWithinTheWatermarks() throws Exception
    {
        Things pool = new Things(2, 3, 1, false);
        Object a = pool.get();
        // the first get fills the pool up to the low watermark
        assertEquals(2, pool.getObjectCount());
        Object b = pool.get();
        Object c = pool.get();
        assertEquals(3, pool.getUsedObjectCount());
        try {
            pool.get();
            fail();
        } catch (ProductException ex) {
            assertTrue(ex.containsMessage(PoolMessages.OBJECT_HANDOUT_REFUSED));
            assertEquals("The pool " + Things.class.getName()
                         + " has reached its high watermark and allows no excess objects", ex.getMessage());
        }
        pool.put(b);
        assertSame(b, pool.get());
        pool.put(a);
        pool.put(b);
        pool.put(c);
        assertEquals(3, pool.getAvailableObjectCount());
        assertTrue(pool.canDrain());
    }

    @Test
    public void excessObjectsAreDroppedWhenTheyComeBack() throws Exception
    {
        Things pool = new Things(0, 1, 1, true);
        Object a = pool.get();
        Object b = pool.get();
        assertEquals(2, pool.getObjectCount());
        pool.put(b);
        assertEquals(1, pool.getObjectCount());
        assertEquals(0, pool.getAvailableObjectCount());
        try {
            pool.setAllowExcess(false);
        } catch (ProductException ex) {
            fail(ex.toString());
        }
        pool.put(a);
        assertEquals(1, pool.getAvailableObjectCount());
    }

    @Test
    public void anExcessObjectThatMayNotGoIsHandedOutAgain() throws Exception
    {
        Things pool = new Things(0, 1, 1, true) {
            public int signalRemove(Object obj) { return SR_DO_NOT_REMOVE; }
        };
        pool.get();
        Object b = pool.get();
        pool.put(b);
        assertEquals(2, pool.getObjectCount());
        assertEquals(1, pool.getAvailableObjectCount());
        assertSame(b, pool.get());
    }

    @Test
    public void badPutsAndMarksGiveThePoolMessages() throws Exception
    {
        Things pool = new Things(1, 2, 1, false);
        try {
            pool.put(null);
            fail();
        } catch (ProductRuntimeException ex) {
            assertEquals("A null object was put into the pool " + Things.class, ex.getMessage());
        }
        try {
            pool.put(new Object());
            fail();
        } catch (ProductRuntimeException ex) {
            assertEquals("An object that the pool " + Things.class + " did not hand out was put into it", ex.getMessage());
        }
        try {
            pool.setLoWatermark(3);
            fail();
        } catch (ProductException ex) {
            assertEquals("IT_Pool:1", ex.getErrCode());
        }
        pool.get();
        pool.get();
        try {
            pool.setHiWatermark(1);
            fail();
        } catch (ProductException ex) {
            assertTrue(ex.containsMessage(PoolMessages.HW_SMALLER_THAN_ACTUAL));
        }
        try {
            new Things(3, 2, 1, false);
            fail();
        } catch (ProductRuntimeException ex) {
            assertEquals("The low watermark is bigger than the high watermark of the pool " + Things.class, ex.getMessage());
        }
    }
}
