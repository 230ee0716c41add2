/*
 * Pluggable policy for how a Proactor runs each completed Dispatchable.
 */
package com.gallerel.common.io;

public interface DispatchStrategy 
{
    void dispatch(Dispatchable dispatchable);    
}
