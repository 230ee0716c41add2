/*
 * Checked exception that PlugInStateMachine.set_state throws to reject a transition outside its
 * cycle.
 */
package com.gallerel.corba.art.plugin;

public class PlugInStateMachineException
    extends java.lang.Exception
{
    public PlugInStateMachineException()
    {
        super();
    }

    public PlugInStateMachineException(String reason)
    {
        super(reason);
    }
}
