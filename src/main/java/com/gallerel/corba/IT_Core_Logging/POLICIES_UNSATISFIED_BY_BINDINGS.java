package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the policies in the client's IOR cannot be satisfied by that binding
 */
public interface POLICIES_UNSATISFIED_BY_BINDINGS
{
    /**
     * Code 406 is the highest server binding code shown here.
     */
    public static final int value = 406;
}
