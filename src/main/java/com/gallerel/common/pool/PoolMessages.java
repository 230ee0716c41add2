package com.gallerel.common.pool;

import com.gallerel.common.i18n.MessageDef;

import java.util.ListResourceBundle;

/**
 * Message definitions of the pool package, and the resource bundle that holds their English
 * texts, keyed by message number. Each message takes the pool (its class or class name) or, for
 * OBJECT_CREATION_EXCEPTION, the text of the failure.
 */
public class PoolMessages extends ListResourceBundle {

    /**
     * The second argument is the message number, which is also the key of its text in getContents.
     * The third is the number of arguments, which is one for each message here.
     */
    public static final MessageDef LW_BIGGER_THAN_HW = new MessageDef(PoolMessages.class, 1, 1);
    public static final MessageDef OBJECT_CREATION_EXCEPTION = new MessageDef(PoolMessages.class, 2, 1);
    public static final MessageDef OBJECT_HANDOUT_REFUSED = new MessageDef(PoolMessages.class, 3, 1);
    public static final MessageDef NULL_OBJECT_PUT = new MessageDef(PoolMessages.class, 4, 1);
    public static final MessageDef UNKNOWN_OBJECT_PUT = new MessageDef(PoolMessages.class, 5, 1);
    public static final MessageDef DISALLOW_EXCESS_WHILE_EXCESS_OBJECTS = new MessageDef(PoolMessages.class, 6, 1);
    public static final MessageDef INVALID_THRESHHOLD = new MessageDef(PoolMessages.class, 7, 1);
    public static final MessageDef HW_SMALLER_THAN_ACTUAL = new MessageDef(PoolMessages.class, 8, 1);

    /**
     * Every MessageDef number needs a row with the same key, or the bundle holds no text for it.
     */
    protected Object[][] getContents() {
        return new Object[][] {
            {"1", "The low watermark is bigger than the high watermark of the pool %0"},
            {"2", "The pool could not create an object: %0"},
            {"3", "The pool %0 has reached its high watermark and allows no excess objects"},
            {"4", "A null object was put into the pool %0"},
            {"5", "An object that the pool %0 did not hand out was put into it"},
            {"6", "Excess objects cannot be disallowed while more objects than the high watermark are in use in the pool %0"},
            {"7", "The realignment threshold of the pool %0 must lie between 0 and 1"},
            {"8", "The high watermark is smaller than the number of objects in use in the pool %0"},
        };
    }
}
