package com.gallerel.corba.giop_snoop;

import com.gallerel.corba.art.cdr.InStreamImpl;

/**
 * Static helpers for decoding GIOP messages for display.
 */
class GIOPSnoopMessageHelper
{

    //
    // constants
    //
//GIOP messages always have a GIOP header, starting with the bytes "GIOP"
    private static final byte[] GIOP_MAGIC_BYTES = { 'G', 'I', 'O', 'P' };

    public static final int SNOOP_MAX_CONTEXTS = 100;
    public static final int SNOOP_MAX_LENGTH   = 4096;

    public static final void
    consume_octet_seq(GIOPSnoopInStream a_array)
    {
        InStreamImpl instream = a_array;

        //
        //  length of octet seq
        //
        int length = instream.read_ulong();

        // Sequences longer than 4096 bytes are read and discarded in 4096-byte pieces first,
        // so the scratch buffer stays bounded.
        if (length > SNOOP_MAX_LENGTH)
        {
            byte[] chunk = new byte[SNOOP_MAX_LENGTH];
            while (length > SNOOP_MAX_LENGTH)
            {
                instream.read_octet_array(chunk,0,SNOOP_MAX_LENGTH);
                length -= SNOOP_MAX_LENGTH;
            }
        }

        //
        //  scratch buffer
        //
        byte[] quantum = new byte[length];

        //
        //  read and discard the octet seq contents
        //
        instream.read_octet_array(quantum,0,length);

        return;
    }

    public String
    toString()
    {
        return "GIOPSnoopMessageHelper";
    }


    //
    //  check that the first four bytes of the message are "GIOP"
    //
    public static final boolean
    valid_magic(byte[] a_header)
    {
        // Needs at least four bytes in the header or it throws ArrayIndexOutOfBoundsException.
        if (a_header[0] == GIOP_MAGIC_BYTES[0] &&
          a_header[1] == GIOP_MAGIC_BYTES[1] &&
          a_header[2] == GIOP_MAGIC_BYTES[2] &&
          a_header[3] == GIOP_MAGIC_BYTES[3]  )
        {
            return true;
        }

        return false;
    }
}
