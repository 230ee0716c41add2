/*
 * Shared integer constant whose value is minus one.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface FOREVER
{
	public static final int value = (int)-1;
}
