/*
 * Holds one fixed integer constant, exposed through its value field.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface WORK_QUEUE_POLICY_ID
{
	public static final int value = (int)1230266195;
}
