/*
 * Builds the outgoing GIOP 1.2 LocateRequest message for one target object. write_locate_request
 * creates a GIOP_1_2_OutStreamImpl, which writes the GIOP header with a zero size field. It then
 * appends the request id and the target address in the form chosen by the addressing disposition,
 * logs the message and returns the stream without sending it. The header's size is filled in, and
 * the buffer passed to the interceptor, only when the caller flushes the stream.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.GIOP.MsgType_1_1;
import org.omg.TimeBase.UtcT;

/**
 * Implements GIOPLocateRequestWriter for GIOP 1.2.
 */
class GIOP_1_2_LocateRequestWriterImpl implements GIOPLocateRequestWriter
{
    public GIOP_1_2_LocateRequestWriterImpl(GIOPPerORBState per_orb_state)
        {m_per_orb_state = per_orb_state;}

////////////////////////////////////////////////////////////////////////
//
//  Operations from Object
//
////////////////////////////////////////////////////////////////////////

    public String toString()
        {return "GIOP_1_2_LocateRequestWriterImpl";}

    public OutStreamImpl write_locate_request(ObjectKeyProfile        profile,
                                              IOR                     ior,
                                              int                     profile_index,
                                              int                     request_id,
                                              short                   addressing_disposition,
                                              int                     bytes_estimated,
                                              OutMessageInterceptor   out_msg_interceptor,
                                              GIOPCodeSetNegotiator   codeset_negotiator,
                                              UtcT                    request_end_time)
    {
        // Passing true for response_expected makes the stream set flag value 2 in the flags it
        // hands to out_msg_interceptor.new_buffer. LocateRequest is also one of the types the
        // stream marks as fragmentable (flag value 1).
        OutStreamImpl out_stream = new GIOP_1_2_OutStreamImpl(m_per_orb_state, MsgType_1_1.LocateRequest,
                                                              request_id,
                                                              true,
                                                              out_msg_interceptor,
                                                              codeset_negotiator,
                                                              request_end_time);

        out_stream.write_ulong(request_id);

        // The discriminator goes first so the receiver can pick the union arm. 0 is KeyAddr (only
        // the object key), 1 is ProfileAddr (profile tag, then the profile octets) and 2 is
        // ReferenceAddr (profile index, then the whole IOR).
        out_stream.write_short(addressing_disposition);

        // Target address: object key, profile or IOR with profile index.
        switch(addressing_disposition)
        {
        case 0:
            profile.marshal_object_key(out_stream);
            break;
        case 1:
            out_stream.write_ulong(profile.tag());
            profile.marshal_octets(out_stream);
            break;
        case 2:
            // In this arm profile is not used. The receiver selects the profile at profile_index
            // from the marshalled ior, so the index has to lie within that IOR's profile list.
            out_stream.write_ulong(profile_index);
            ior.marshal(out_stream);
            break;
        }

        // Logs the message as outgoing, after the body is complete.
        m_per_orb_state.log_message(203,
                                    (short)1,
                                    GIOPEventMessages.LOCATE_REQUEST_MSG,
                                    GIOPEventMessages.message_direction(false),
                                    request_id);

        // The header size is still zero here; flush patches it from relative_length before
        // sending.
        return out_stream;
    }

////////////////////////////////////////////////////////////////////////
//
//  Private data
//
////////////////////////////////////////////////////////////////////////

    private GIOPPerORBState             m_per_orb_state;
}
