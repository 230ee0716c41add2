package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Plugin Failed to Load Because Numerous Reasons, Which
 *                      Are Specified By the Completion Status.
 */
public interface PLUGIN_LOAD_FAILED
{
    /**
     * Code 1 is a general load failure whose detail is in the completion status.
     */
    public static final int value = 1;
}
