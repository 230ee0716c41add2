/*
 * Declares what GIOP output streams expose: 8-byte alignment control, flushing, the version and
 * streams-based flag, and links to a client stream request and the reply GIOPInStream.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;

interface GIOPOutStream
{
    void align_on_8_boundary();

    void check_8_boundary_alignment();

    ClientStreamRequest client_stream_request();

    void client_stream_request(ClientStreamRequest request);

    void flush();

    GIOPInStream reply_stream();

    void reply_stream(GIOPInStream reply);

    boolean streams_based();

    void streams_based(boolean streams_based);

    int version();
}
