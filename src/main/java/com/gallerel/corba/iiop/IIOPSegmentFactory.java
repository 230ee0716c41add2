package com.gallerel.corba.iiop;

import com.gallerel.common.concurrency.WeakLinkedQueue;

// This class creates contiguous buffers of a specific length, and
// has the ability to recycle them if desired.
//
final
class    IIOPSegmentFactory
{
    /////////////
    // Methods //
    /////////////

    //
    // Constructor
    //
    IIOPSegmentFactory(IIOPPerORBState per_orb_state)
    {
        // The per-ORB state must not be null; every later call reads its buffer sizes and
        // recycling flag through this reference.
        m_per_orb_state = per_orb_state;

        //
        // Find the maximum size of segment to produce.  A maximum
        // buffer size of -1 means there is no limit.
        //
        m_segment_size = (m_per_orb_state.max_buffer_size() != -1) ?
            Math.min(m_per_orb_state.max_buffer_size(),
                     m_per_orb_state.default_buffer_size()) :
            m_per_orb_state.default_buffer_size();

        //
        // Preallocate a bunch of segments if required.
        //
        if (m_per_orb_state.recycle_segments()) {
            // The pool exists only when recycling is enabled; get_segment and recycle check the
            // same flag before touching it.
            m_segment_pool = new WeakLinkedQueue();

            for (int i = 0;
                 i < m_per_orb_state.segment_preallocation();
                 i++) {
                try {
                    // Preallocated segments share the computed size, so a default of 8192 with a
                    // maximum of 4096 gives 4096-byte buffers.
                    m_segment_pool.put(new IIOPSegment(new byte[m_segment_size]));
                } catch (InterruptedException ex) {}
            }
        }
    } // IIOPSegmentFactory()


    //
    // This method obtains a segment.  It may obtain a recycled
    // segment, or it may create one.
    //
    final
    IIOPSegment     get_segment()
    {
        IIOPSegment segment = null;

        //
        // Check in the recycled segment queue if required.
        //
        if (m_per_orb_state.recycle_segments()) {
            try {
                // A zero timeout makes this a non-blocking check, so an empty pool falls through
                // to allocating a new segment.
                segment = (IIOPSegment)m_segment_pool.poll(0);
            } catch (InterruptedException ex) {}
        }

        //
        // If we didn't pick up a recycled segment, construct
        // a new segment object.
        //
        if (segment == null) {
            // New segments use the same length as pooled ones, so callers can't tell whether a
            // segment was recycled.
            segment = new IIOPSegment(new byte[m_segment_size]);
        }

        //
        // Return the segment for use.
        //
        return segment;
    } // get_segment()


    //
    // This operation recycles a segment if configured to do so.
    //
    void
    recycle(IIOPSegment segment)
    {
        //
        // Segments are only reset and pooled when recycling
        // is enabled.
        //
        if (m_per_orb_state.recycle_segments()) {
            //
            // Reset for the next person to use this.
            //
            segment.reset();

            //
            // Put that segment back into the recycle pool.
            //
            try {
                // Segments must be reset before being queued, since get_segment hands pooled
                // segments out without clearing them.
                m_segment_pool.put(segment);
            } catch (InterruptedException ex) {}
        }
    } // recycle()


    public
    String  toString()
    {
        return "IIOPSegmentFactory";
    } // toString()

    ///////////////
    // Variables //
    ///////////////

    //
    // This variable holds a reference to the IIOPPerORBState
    // instance for this ORB.
    //
    private IIOPPerORBState           m_per_orb_state;

    //
    // This variable holds the length of the segments
    // we produce.
    //
    private int                         m_segment_size;

    //
    // This variable holds a queue of recycled segment objets.
    //
    private WeakLinkedQueue             m_segment_pool;

} // IIOPSegmentFactory
