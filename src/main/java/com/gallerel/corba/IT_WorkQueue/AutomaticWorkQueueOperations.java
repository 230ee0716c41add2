/*
 * Adds low and high water-mark accessors and a shutdown with a discard flag.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface AutomaticWorkQueueOperations
	extends WorkQueueOperations
{
	int low_water_mark();
	void low_water_mark(int value);
	int high_water_mark();
	void high_water_mark(int value);
	void shutdown(boolean discard_work_items);
} // interface AutomaticWorkQueueOperations
