package com.gallerel.corba.iiop;

/**
 * Our definition of a segment.
 */

final class IIOPSegment
{

    /**
     * The backbone. The GIOP octet buffer.
     */

    private byte[] m_bytes;



    /**
     * The current length of a filled segment, i.e. the offset of the first
     * unused octet in bytes().
     */

    private int m_length;


    /**
     * The current read/write index.
     */

    private int m_index;


    /**
     * Creates a new segment instance from the given bytes.
     *
     */

    IIOPSegment(
        /*in*/ byte[] bytes)
    {
        // The array is held, not copied, so writes through bytes() change the segment directly.
        m_bytes         = bytes;

        // the segment length is initially that of the allocated
        // octet buffer.

        m_length        = bytes.length;
    }


    final void advance_index(
        /*in  */ int                        count)
    {
        // No bounds check: callers must keep index at or below length, or space() goes negative.
        m_index += count;
    }


    /**
     * Returns a reference to the internally held bytes.
     *
     */

    final byte[] bytes()
    {
        return m_bytes;
    }


    /**
     * Returns the current read/write offset.
     *
     **/

    final int index()
    {
        return m_index;
    }


    /**
     * Sets the current read/write offset.
     *
     **/

    final void index(
        /*in */ int                  index)
    {
        m_index = index;
    }


    /**
     * Returns the current length of the segment.
     *
     **/

    final int length()
    {
        return m_length;
    }


    /**
     * Sets the current length of the segment.
     *
     **/

    final void length(
        /*in */ int                  length)
    {
        m_length = length;
    }


    /**
     * Restores the full length of the segment and resets the offset to
     * zero.
     *
     */

    final void reset()
    {
        // Undoes any length() set by freeze() or a completed read, so the whole array can be used
        // again.
        m_length = m_bytes.length;
        m_index  = 0;
    }


    /**
     * Returns the number of bytes left between the current index and the
     * length of the segment.
     *
     */

    final int space()
    {
        // For example, a 1024-byte segment with the index at 12 gives 1012.
        return m_length - m_index;
    }


    /**
     * The string value of this object, used for output and publication
     * purposes.
     */

    public String toString()
    {
        return "IIOPSegment";
    }
}
