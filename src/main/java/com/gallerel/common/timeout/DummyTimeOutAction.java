/*
 * Placeholder TimeOutAction: execute does nothing and cancel always returns false.
 */
package com.gallerel.common.timeout;

public class DummyTimeOutAction
    implements TimeOutAction
{

    public boolean cancel()
    {
        return false;
    }

    public void execute()
    {
    }

}
