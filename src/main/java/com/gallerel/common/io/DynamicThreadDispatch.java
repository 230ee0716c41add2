/*
 * Holds no state and implements no interface; only toString has behavior.
 */
package com.gallerel.common.io;

class DynamicThreadDispatch
{
    public DynamicThreadDispatch()
    {
    }

    public String toString()
    {
        return "DynamicThreadDispatch";
    }
}
