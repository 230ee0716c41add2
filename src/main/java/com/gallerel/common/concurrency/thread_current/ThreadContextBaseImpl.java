package com.gallerel.common.concurrency.thread_current;

  public class ThreadContextBaseImpl
  {
    /** Creates a new instance of ThreadContextBaseImpl */
    public ThreadContextBaseImpl(int n_slots)
      {
	// Slot count is fixed here but set grows the array on demand, so n_slots is only a starting
	// size; zero is allowed and grows on first set.
	m_slot_data = new Object[n_slots]; 
      }
		
    /**
     * Get the data stored in one of the ThreadContext slots.
     */
    Object get(int stored_location)
      {
	// ensure user is not requesting data that doesn't exist
	Object data = null;
	// A location past the end yields null rather than an exception, so an unset slot and a slot
	// never allocated look the same; a negative location still throws.
	if (stored_location < m_slot_data.length)
	  {
	    data = m_slot_data[stored_location];
	  }
	return data;
      }
    /**
     * Set data into one of the ThreadContext slots
     * 
     * We protect against null pointer exceptions that could be caused by other
     * threads changing our array while we're processing it. We assume that the size
     * of the array will never shrink between any transations.
     */
    protected synchronized void set(int stored_location, Object data)
      {
	if (stored_location >= m_slot_data.length)
	  {
	    //if array to short then increase size.
	    Object[] slot_data = m_slot_data;
	    int existing_size = slot_data.length;
				
	    //Grow to double the original array size, or to double the requested
	    // size if that is still not big enough.
				
	    int new_size = existing_size * 2; 
				
	    // Doubling alone can fall short: size 4 and location 20 gives 8, so the size becomes 40;
	    // the max covers location 0 on an empty array, giving 1.
	    if (new_size <= stored_location) //still not big enough?
	      new_size = Math.max(stored_location * 2, stored_location + 1); //make it 2 times the requested size.
							
	    // The new array is filled before it replaces the field, so a reader sees either the old
	    // array or the complete new one.
	    Object[] new_slot_data = new Object[new_size];
	    //Copy the original data over. use the local variable slot_data because
	    //we want to avoid conflicts with other threads.
	    System.arraycopy(slot_data, 0, new_slot_data, 0, existing_size);
	    m_slot_data = new_slot_data;
	  }
					
	// Writes to the current array, which after growth is the new one holding the copied data.
	m_slot_data[stored_location] = data;
      }

    // the data stored in the slots
    private volatile Object[] m_slot_data;
  }
