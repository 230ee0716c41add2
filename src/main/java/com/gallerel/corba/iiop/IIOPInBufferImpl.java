package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferWhence;
import com.gallerel.corba.IT_GIOP.DataSegmentHolder;

import java.util.Vector;

import org.omg.CORBA.LocalObject;

/**
 * An incoming message buffer. The first segment is kept outside the list, so a message with one
 * segment never allocates a Vector.
 */
class IIOPInBufferImpl
    extends LocalObject
    implements Buffer
{
    public IIOPInBufferImpl(IIOPPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
    }
    
    public void freeze(int attrs)
    {
        // For the moment, do nothing.
    }
    
    /**
     * Returns the length of the segment it puts into the holder. NEXT_SEGMENT gives a null array
     * and length 0 once no segments are left.
     */
    public int get_segment(DataSegmentHolder segment,
                           final BufferWhence where)
    {
        int segment_length = 0;
        IIOPSegment iiop_segment_to_return = null;
        
        switch(where.value())
        {
            // FIRST_SEGMENT resets m_curr_segment_index, so a later NEXT_SEGMENT carries
            // on from the first segment.
            case BufferWhence._FIRST_SEGMENT:
            {
                m_curr_segment_index = 0;
                segment.value = m_single_segment.bytes();
                segment_length = m_single_segment.length();
                break;
            }

            case BufferWhence._CURRENT_SEGMENT:
                // Index 0 always refers to m_single_segment, which is also element 0 of the list
                // once the list exists.
                if (m_curr_segment_index == 0)
                {
                    segment.value = m_single_segment.bytes();
                    segment_length = m_single_segment.length();
                }
                else
                {
                    segment_length = ((IIOPSegment)m_segment_list.elementAt(m_curr_segment_index)).length();
                    segment.value = ((IIOPSegment)m_segment_list.elementAt(m_curr_segment_index)).bytes();
                }
                break;

            case BufferWhence._NEXT_SEGMENT:
                // With segments A, B and C the index runs 0, 1, 2. A NEXT_SEGMENT call at index 2
                // sees 2 + 1 == 3 and returns null.
                if ((m_segment_list == null) || (m_curr_segment_index + 1 == m_segment_list.size()))
                {
                    segment.value = null;
                    segment_length = 0;
                }
                else
                {
                    m_curr_segment_index++;
                    segment_length = ((IIOPSegment)m_segment_list.elementAt(m_curr_segment_index)).length();
                    segment.value = ((IIOPSegment)m_segment_list.elementAt(m_curr_segment_index)).bytes();
                }
                break;
        }
        
        return segment_length;
    }
    
    IIOPSegment grow()
    {
        // Segments come from the per-ORB factory and are returned to it by recycle().
        IIOPSegment iiop_segment = m_per_orb_state.segment_factory().get_segment();

        if (m_single_segment == null)
            m_single_segment = iiop_segment;
        else 
        {
            if (m_segment_list == null)
            {
                m_segment_list = new Vector();
                // The list starts with the existing single segment so that list indices match
                // m_curr_segment_index.
                m_segment_list.addElement(m_single_segment);
            }
            m_segment_list.addElement(iiop_segment);
         }
        
        return iiop_segment;
    }
    
    /**
     * Hands every segment back to the factory exactly once. Element 0 of the list is the same
     * object as m_single_segment, which is recycled above, so the loop starts at 1.
     */
    public void recycle()
    {
        // If there was a single segment then return it to the per-orb segment factory for reuse.
        if (m_single_segment != null)
        {
            m_per_orb_state.segment_factory().recycle(m_single_segment);
            m_single_segment = null;
        }

        // Send the all but first segment buffers to the per-orb segment list for reuse.
        if (m_segment_list != null)
        {
            for (int i = 1; i < m_segment_list.size(); i++)
                m_per_orb_state.segment_factory().recycle((IIOPSegment)m_segment_list.elementAt(i));
            // m_curr_segment_index is reset here.
            m_segment_list.clear();
            m_segment_list = null;
            m_curr_segment_index = 0;
        }
    }
    
    public String toString()
    {
        return "IIOPInBufferImpl";
    }

    private IIOPPerORBState m_per_orb_state;

    // The first or single segment is stored as a simple reference and has no Vector associated with it. 
    // Only if gets subsequent segments is the Vector created.
    //
    private IIOPSegment m_single_segment;
    private Vector m_segment_list;                   // Only created if subsequent segments are required.
    private int m_curr_segment_index;                // Index is used to allow multiple calls to get_segment() with _CURRENT_SEGMENT.
}
