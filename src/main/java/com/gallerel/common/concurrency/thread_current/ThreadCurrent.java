package com.gallerel.common.concurrency.thread_current;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Maps each thread to one value, keyed weakly so a thread that is no longer referenced drops out
 * with its data.
 */
public class ThreadCurrent
{
	public ThreadCurrent()
	{
		m_mutex = this;
		// Without a mutex argument the lock is this object, so outside code can share it by
		// synchronizing on the instance.
		m_per_thread_info = new WeakHashMap();
	}
	/**
	 * @param mutex A Mutex object to used to control thread access to shared
	 * variables. If null then a synchronized(this)construct is used.
	 */
	public ThreadCurrent(Object mutex)
	{
		if(mutex == null)
			m_mutex = this;
		else
			m_mutex = mutex;
		m_per_thread_info = new WeakHashMap();
	}
	/**
	 * get a Set containing all of the thread specific data stored.
	 * @return A Set of the contents of the per thread data. The contents are
	 * left unordered.
	 */
	public Set entry_set()
	{
		// The returned set is the live view of the map and is handed out without taking the mutex,
		// so callers iterating it must lock it themselves.
		return m_per_thread_info.entrySet();
	}
	/**
	 * get the data for the calling thread.
	 */
	public Object get()
	{
		Object data = null;
		synchronized(m_mutex)
		{
			// A thread that never called set gets null, the same as one that stored null.
			data = m_per_thread_info.get(Thread.currentThread());
		}
		return data;
	}
	/**
	 * set the data for the calling thread
	 */
	public void set(Object data)
	{
		synchronized(m_mutex)
		{
			m_per_thread_info.put(Thread.currentThread(), data);
		}
	}
	/**
	 * a key=a thread, value=the data for that thread.
	 */
	private Map m_per_thread_info;
	/**
	 * Mutex object used to synchronize access to shared data.
	 */
	private Object m_mutex;
}
