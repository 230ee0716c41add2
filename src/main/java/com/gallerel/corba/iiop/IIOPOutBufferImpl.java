package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferMapping;
import com.gallerel.corba.IT_GIOP.BufferWhence;
import com.gallerel.corba.IT_GIOP.DataSegmentHolder;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.omg.CORBA.LocalObject;

/**
 * The BufferMapping strategy followed for a given IIOPOutBufferImpl is fixed
 * and determined when the object is constructed.
 *
 **/

class IIOPOutBufferImpl extends LocalObject implements Buffer
{

    /**
     * The IIOP Per-ORB state.
     */

    private IIOPPerORBState m_per_orb_state;

    /**
     * The bit mask: 1 enables fragmentation, 2 blocking sends and 4 the
     * connection mutex.
     */

    private byte m_flags;


    /**
     * The buffer mapping used to handle fragmentation at the segment level.
     */

    private BufferMapping m_fragment_mapping;



    /**
     * The first segment, allocated on the first FIRST_SEGMENT request.
     */

    private IIOPSegment m_single_segment;


    /**
     * The list of segments is only allocated when more than one segment is
     * used. Its first element is the single segment.
     */

    private Vector m_segment_list;


    /**
     * The current segment index. Greater than 0 ONLY when there are multiple
     * segments.
     */

    private int m_curr_segment_index;



    /**
     * The interleaving mutex held flag.
     */

    private boolean m_interleaving_mutex_held;


    /**
     * Copies only the ORB state, flags and mapping; the copy starts with no segments, index 0 and
     * the interleaving mutex flag cleared.
     */
    public IIOPOutBufferImpl(
        IIOPOutBufferImpl buffer)
    {
        m_per_orb_state   = buffer.m_per_orb_state;

        m_flags           = buffer.m_flags;

        m_fragment_mapping          = buffer.m_fragment_mapping;
    }


    public IIOPOutBufferImpl(
        IIOPPerORBState       poa,

        byte                  flags)
    {
        // The flags are fixed here, so the mapping chosen below never changes for this buffer.
        m_per_orb_state   = poa;

        m_flags           = flags;


        // per-segment mapping when the fragmentation bit is set,
        // otherwise QUERY_BUFFER.
        //

        if ((m_flags & 1) > 0)
        {
            m_fragment_mapping = BufferMapping.PER_SEGMENT;
        }
        else
        {
            m_fragment_mapping = BufferMapping.QUERY_BUFFER;
        }

    }


    /**
     * True when bit 2 of the flags is set.
     */
    final boolean blocking()
    {
        return (m_flags & 2) > 0;
    }


    /**
     * True when bit 4 of the flags is set.
     */
    final boolean connection_mutex()
    {
        return (m_flags & 4)
            > 0;
    }


    /**
     * Returns the buffer mapping chosen at construction time.
     *
     **/

    final BufferMapping fragment_mapping()
    {
        return m_fragment_mapping;
    }


    /**
     * True when bit 1 of the flags is set; this is the same test that chose PER_SEGMENT in the
     * constructor.
     */
    final boolean fragmenting()
    {
        return (m_flags & 1) > 0;
    }


    /**
     * Sets the length of the current segment.
     *
     * @param    length         the absolute number of bytes written into
     *                          the current segment (ie the position/end of
     *                          the last valid GIOP octet).
     *
     **/

    public void freeze(
        /*in*/ int    length)
    {
        //
        // set length...
        //

        if (m_curr_segment_index == 0)
        {
            // Before the first segment has been handed out there is nothing to freeze, so the call
            // does nothing.
            if (m_single_segment != null)
                m_single_segment.length(length);
        }
        else if (m_segment_list != null)
        {
            ((IIOPSegment)m_segment_list.elementAt(
                m_curr_segment_index)).length(length);
        }
    }


    /**
     * This method is responsible for providing ATLI layer with access to the
     * segmented, allocated buffer for outgoing write operations.
     *
     * Segment lists are only allocated when more than one segment is
     * used.
     *
     * @param    data_segment   the out data parameter.
     *
     * @param    whence         the location of the segment requested.
     *
     * @return                  The length of the data segment, 0 if none.
     */

    public int get_segment(
        /*out*/ DataSegmentHolder    data_segment,
        /*in */ BufferWhence         whence)
    {
        // Stays 0 for an unknown whence value, and data_segment is then left untouched.
        int                          result              = 0; // error return
        IIOPSegment                  segment             = null;

        switch (whence.value())
        {

        // Asking for the first segment again returns the same segment; a new one is taken from the
        // factory only once.
        case 0:

            // first segment, allocated on demand.

            if (m_single_segment != null)
            {
                data_segment.value = m_single_segment.bytes();
                result = m_single_segment.length();
            }
            else
            {
                m_single_segment = m_per_orb_state.segment_factory().get_segment();
                data_segment.value = m_single_segment.bytes();
                result = m_single_segment.length();
            }

            break;


        // With QUERY_BUFFER and no list yet, the current segment can only be the single segment,
        // since the index is still 0.
        case 1:

            // current segment. With per-segment mapping only the single
            // segment is returned.

            if (m_fragment_mapping == BufferMapping.PER_SEGMENT)
            {
                if (m_single_segment != null)
                {
                    data_segment.value = m_single_segment.bytes();
                    result = m_single_segment.length();
                }
                else
                {
                    data_segment.value = null;
                    result = 0;
                }

                break;
            }


            if (m_segment_list == null)
            {
                if (m_single_segment != null)
                {
                    data_segment.value = m_single_segment.bytes();
                    result = m_single_segment.length();
                }
                else
                {
                    data_segment.value = null;
                    result = 0;
                }

                break;
            }

            segment = (IIOPSegment)m_segment_list.elementAt(
                m_curr_segment_index);

            data_segment.value = segment.bytes();
            result = segment.length();

            break;


        // With per-segment mapping a buffer never grows past its single segment.
        case 2:

            // next segment. Not available with per-segment mapping.

            if (m_fragment_mapping == BufferMapping.PER_SEGMENT)
            {
                data_segment.value = null;
                result = 0;

                break;
            }

            // A next segment needs a first one to follow, so asking before FIRST_SEGMENT is logged
            // and answered with length 0.
            if (m_single_segment == null)
            {
                m_per_orb_state.log_message(
                    20,
                    (short) 32,
                    IIOPEventMessages.INVALID_BUFFER_SEGMENT_MSG,
                    IIOPEventMessages.NEXT_SEGMENT_DEFINED_BEFORE_FIRST_MSG);

                data_segment.value = null;
                result = 0;

                break;
            }

            // if the segment list is null, then bootstrap by
            // adding the single segment buffer to the vector.

            if (m_segment_list == null)
            {
                // The single segment goes in as element 0, so list indices match
                // m_curr_segment_index.
                m_segment_list = new Vector();
                m_segment_list.addElement(m_single_segment);
            }


            // if the current segment is the last one, then add the next
            // segment, otherwise just advance the current segment index
            //

            if ((m_curr_segment_index + 1) ==
                m_segment_list.size())
            {
                IIOPSegment next_segment =
                    (IIOPSegment)m_per_orb_state.segment_factory().get_segment();

                m_segment_list.addElement(next_segment);
                m_curr_segment_index += 1;

                data_segment.value = next_segment.bytes();
                result = next_segment.length();
            }
            else
            {
                m_curr_segment_index += 1;

                segment = (IIOPSegment)m_segment_list.elementAt(
                    m_curr_segment_index);

                data_segment.value = segment.bytes();
                result = segment.length();
            }


            break;

        default:
        }

        return result;
    }


    final boolean interleaving_mutex_held()
    {
        return m_interleaving_mutex_held;
    }


    final void interleaving_mutex_held(
        boolean         held)
    {
        m_interleaving_mutex_held = held;
    }


    /**
     * Recycles any segments allocated for this buffer.
     *
     **/

    public void recycle()
    {
        // Recycles the single segment once here, so the loop below skips element 0, which is the
        // same object.
        if (m_single_segment != null)
        {
            m_per_orb_state.segment_factory().recycle(m_single_segment);
            m_single_segment = null;
        }

        if (m_segment_list != null)
        {
            // start from the second element.
            //
            for (int i = 1; i < m_segment_list.size(); i++)
            {
                m_per_orb_state.segment_factory().recycle(
                    (IIOPSegment)m_segment_list.elementAt(i));
            }

            // The list is emptied and dropped, so a later NEXT_SEGMENT bootstraps it again with the
            // new single segment.
            m_segment_list.clear();
            m_segment_list = null;
        }

        m_curr_segment_index = 0;
    }


    /**
     * Resets the current segment index and all segments.
     */

    void reset()
    {
        // The first segment is reset through m_single_segment, so the loop below starts at 1.
        // After this, NEXT_SEGMENT walks the kept segments before asking the factory for new ones.
        m_curr_segment_index = 0;

        if (m_single_segment != null)
            m_single_segment.reset();

        if (m_segment_list != null)
        {
            // start from the second element.
            //
            for (int i = 1; i < m_segment_list.size(); i++)
            {
                ((IIOPSegment)m_segment_list.elementAt(i)).reset();
            }
        }
    }


    /**
     * Returns a simple enumeration of segments used by this buffer
     * instance, or null if there are none.
     *
     **/

    final Enumeration segment_enumeration()
    {
        Enumeration        result_enumeration = null;


        // if there's a vector of segments, enumerate them all.
        // 

        if (m_segment_list != null)
        {
            // Once the list exists it already holds the single segment first, so it is not added
            // again.
            result_enumeration = m_segment_list.elements();
        }


        // if there is no vector but single_segment field is allocated,
        // then a simple enumeration containing only the single segment
        // needs to be returned.
        //

        else if (m_single_segment != null)
        {
            // real simple enumeration...

            result_enumeration = new Enumeration()
                {
                    public boolean hasMoreElements()
                    {
                        // Returns the single segment exactly once; a second nextElement() throws
                        // NoSuchElementException, as the Enumeration contract requires.
                        return m_not_yet_enumerated;
                    }

                    public Object nextElement()
                    {
                        if (m_not_yet_enumerated)
                        {
                            m_not_yet_enumerated = false;

                            return m_single_segment;
                        }
                        else
                        {
                            throw new NoSuchElementException();
                        }
                    }

                    // private data.

                    private boolean m_not_yet_enumerated = true;
                };
        }

        return result_enumeration;
    }


    public String toString()
    {
        return "IIOPOutBufferImpl";
    }
}
