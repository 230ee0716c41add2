package com.gallerel.corba.portable_interceptor;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.art.binding.ThreadContextData;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.PortableInterceptor.InvalidSlot;

/**
 *  Repository for the ThreadContext Data 
 * associated with the PIORBCurrentImpl and PICurrentImpl
 * classes.
 */
class PIThreadContextDataRepository
{
    /**
     * Reference to the per ORB singleton data. 
     */
    private PIPerORBStateImpl   m_per_orb_state;
    
    /**
     * The context List.
     */
    private List                m_context_list;

    /**
     * True if init is complete indicating 
     * slots can no longer be allocated.
     */
    private boolean             m_init_complete;

    PIThreadContextDataRepository(PIPerORBStateImpl per_orb_state)
    {
        // Initialise.
        m_per_orb_state = per_orb_state;
        m_init_complete = false;
        m_context_list = new ArrayList();
    }

    /**
     *  Add an entry to the context list and return the index
     * as a slot_id.
     *
     * @return              the slot id.
     */
    int allocate_slot_id()
    {
        // Dont allow simultaneous threads 
        // to allocate the same slot.
        synchronized(this)
        {
            // Complain if init is already complete.
            if(m_init_complete)
            {
                // Slots can be allocated only before init completes, so slot ids stay fixed from
                // then on.
                throw new BAD_INV_ORDER(
                    1330446346,
                    CompletionStatus.COMPLETED_NO);
            }
            
            // Add the context.
            m_context_list.add(new ThreadContextData());
            
            // The new slot id is the size of the list -1
            return m_context_list.size() - 1;
        }    
    }


    /**
     *  Complain if the slot id has not been
     * allocated.
     *
     * @param               slot id.
     */
    private void ensure_slot_allocated(long slot_id)
        throws InvalidSlot
    {
        // An id is valid when it is below the list size; for example, with 3 slots, ids 0 to 2 are
        // valid.
        if(slot_id >= m_context_list.size())
        {
            // Throw InvalidSlot.
            throw new InvalidSlot();
        }
    }

    /**
     * Get the Any associated with the slot.
     *
     * @param               the current.
     * @param               the slot id.
     *
     * @return              the any.
     */
    Any get_slot(ThreadContext  current,
                 int            slot_id_as_int)
        throws InvalidSlot
    {
        Any any = null;
        // The signed int is widened as unsigned, so a negative id becomes a large value and fails
        // the bounds check instead of indexing with a negative number.
        long slot_id = UnsignedUtility.shift_unsigned_long(slot_id_as_int);
        synchronized(this)
        {
            // Complain if the slot has not been allocated.
            ensure_slot_allocated(slot_id);

            // Get the Any associated with the context.
            any = (Any)((ThreadContextData)m_context_list.get(slot_id_as_int)).get(current);
        }
        
        // If it didn't exist, then return an empty Any.
        if(any == null)
        {
            // An unset slot reads as a fresh empty Any from the ORB, never as null.
            any = m_per_orb_state.orb().create_any();
        }
        
        return any;
    }


    /**
     * Get the Any associated with the slot.
     *
     * @param               the current.
     * @param               the slot id.
     *
     * @return              the any.
     */
    Any get_slot(ORB  current,
                 int  slot_id_as_int)
        throws InvalidSlot
    {
        Any any = null;
        long slot_id = UnsignedUtility.shift_unsigned_long(slot_id_as_int);
        synchronized(this)
        {
            // Complain if the slot has not been allocated.
            ensure_slot_allocated(slot_id);

            // Get the Any associated with the context.
            any = (Any)((ThreadContextData)m_context_list.get(slot_id_as_int)).get(current);
        }
        
        // If it didn't exist, then return an empty Any.
        if(any == null)
        {
            // The ORB overload creates the empty Any from the ORB it was given, not from the per
            // ORB state.
            any = current.create_any();
        }
        
        return any;
    }


    /**
     * Indicate init is complete.
     */
    void init_complete()
    {
        m_init_complete = true;
    }

    
    /**
     * Set the Any associated with the slot.
     *
     * @param               the current.
     * @param               the slot id.
     * @param               the any.
     */
    void set_slot(ThreadContext current,
                  int           slot_id_as_int,
                  Any           slot_value)
        throws InvalidSlot
    {
        long slot_id = UnsignedUtility.shift_unsigned_long(slot_id_as_int);
        synchronized(this)
        {
            // Complain if the slot has not been allocated.
            ensure_slot_allocated(slot_id);

            // Insert the Any associated with the context to the current.
            ((ThreadContextData)m_context_list.get(slot_id_as_int)).set(current, slot_value);
        }    
    }

    /**
     * Set the Any associated with the slot.
     *
     * @param               the current.
     * @param               the slot id.
     * @param               the any.
     */
    void set_slot(ORB current,
                  int           slot_id_as_int,
                  Any           slot_value)
        throws InvalidSlot
    {
        long slot_id = UnsignedUtility.shift_unsigned_long(slot_id_as_int);
        synchronized(this)
        {
            // Complain if the slot has not been allocated.
            ensure_slot_allocated(slot_id);

            // Insert the Any associated with the context to the current.
            ((ThreadContextData)m_context_list.get(slot_id_as_int)).set(current, slot_value);
        }    
    }
                               
    /**
     * To string.
     *
     * @return              the description.
     */
    public String toString()
    {
        return "PIThreadContextDataRepository";
    }
}
