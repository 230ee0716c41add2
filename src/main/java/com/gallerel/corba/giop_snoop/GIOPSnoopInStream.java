/*
 * Builds a CDR input stream over a GIOP message so the snoop code can decode it. One constructor
 * chains every data segment of a Buffer into the stream; the other wraps a plain byte array.
 * Trailing alignment is overridden to do nothing.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.common.resource.buffer.MessageBlock;
import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferWhence;
import com.gallerel.corba.IT_GIOP.DataSegmentHolder;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.ORB;

class GIOPSnoopInStream
extends InStreamImpl
{
    //
    //  data
    //
    Buffer m_buffer;

    //
    //  constructors
    //
    GIOPSnoopInStream(ORB              a_orb,
                      Buffer           a_buffer)
    {
        super(a_orb);

        //
        //  establish first segment parameters
        //
        DataSegmentHolder segment = new DataSegmentHolder();

        int size = a_buffer.get_segment(segment, BufferWhence.FIRST_SEGMENT);

        MessageBlock block =
          new MessageBlock(segment.value);

        // The first block is readable from offset 0 up to the segment's size, so only the filled
        // bytes are decoded.
        block.read_index(0);
        block.write_index(size);

        super.initialise(block);

        //
        //  enqueue next segments if there are any
        //
        size = a_buffer.get_segment(segment, BufferWhence.NEXT_SEGMENT);
        // The loop stops at the first non-positive size that get_segment reports; each
        // positive-size segment is appended in the order it is returned.
        while (size > 0)
        {
            block = new MessageBlock(
                                                            segment.value
                                                                    );
            block.write_index(size);

            super.append(block);

            size = a_buffer.get_segment(segment, BufferWhence.NEXT_SEGMENT);
        }

        return;
    }

    GIOPSnoopInStream(ORB              a_orb,
                      byte[]           a_buffer)
    {
        super(a_orb, a_buffer);
    }

    public String
    toString()
    {
        return "GIOPSnoopInStream";
    }

    //
    //  override this method to do nothing
    //
    public void
    trail_alignment(int m)
    {
        //
        //  do nothing
        //
    }
}
