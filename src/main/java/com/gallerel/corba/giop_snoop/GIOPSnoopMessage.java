/*
 * Decodes the GIOP messages seen by a message interceptor on one connection and prints them as a
 * readable trace, along with transport notices such as closures, endpoint state changes and
 * protocol errors. display wraps a buffer in a stream, and header reads the fixed 12-byte header
 * to set the version and message length. A decoder for the message type then walks the body
 * through shared helpers for strings, object keys, IORs, profiles, components and service
 * contexts. All decoders share the current stream, version, verbosity and the running header size
 * that dump_header uses for hex dumps. Each public notification other than a null-buffer display
 * ends in flush, which closes a non-stderr port and clears it, so log_file must be called again
 * before the next notification.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferWhence;
import com.gallerel.corba.IT_GIOP.DataSegmentHolder;
import com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage.CloseState;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.art.cdr.InStreamImpl;

import java.io.PrintStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.GIOP.MsgType_1_1;
import org.omg.GIOP.ReplyStatusType_1_2;

/**
 * Fields persist across calls: m_endpoint_state and m_final_message carry from one notification to
 * the next, while m_header_size is reset after a display.
 */
class GIOPSnoopMessage
{
    //
    // Constructor for the class. Called from the message interceptor.
    // Note that the interceptor can't safely store state in user
    // enviornments except for brief periods during the point
    // interception itself. The id therefore represents a unique
    // connection identifier as passed from the interceptor.
    //
    GIOPSnoopMessage (ORB      orb, 
		      boolean  incomingDirection,
		      int      id)
    {
	// m_out starts null, so log_file has to run before any notification can print.
	m_incoming_direction = incomingDirection;
	m_id                 = id;
	m_final_message      = false;
	m_endpoint_state     = EndpointState.holding;
	m_out                = null;
	m_orb                = orb;
    }

    void addressing_mode()
        //
        // IDL:omg.org/GIOP/Version_1_2/TargetAddress:1.0
        //
    {
        // The disposition short picks which target form follows: 0 a bare object key, 1 a tagged
        // profile, 2 a full IOR.
        short disposition = ((InStreamImpl)m_instream).read_short();
        
        if (m_verbosity > 1)
            m_out.print("Address ("+disposition+": ");
        
        switch (disposition)
            {
            case 0: 
                if (m_verbosity > 1) m_out.print("KeyAddr) ");
                object_key(m_instream);     
                break;
            case 1: 
                if (m_verbosity > 1)
                {
                    m_out.print("ProfileAddr) ");
                    m_out.println();       
                    m_out.print("      ");
                }
                profile();     
                break;
            case 2: 
                if (m_verbosity > 1) m_out.print("ReferenceAddr)");
                ior();         
                break;
            default: 
                if (m_verbosity > 1) m_out.print("* unknown disposition)");
                else                 m_out.print("(* unknown TargetAddress disposition)");
                break;
            }
    }

    public
    void bad_binding()
    //
    // notification that a message is rejected
    // because of a bad binding. It indicates an internal
    // error in the message chain where no outgoing interceptor was
    // found for the original sink.
    //
    {
        //
	// prefix the message with the calling thread.
	//
	prefix();
	m_out.println("* bad binding; no valid outgoing interceptor was found.");
	m_out.print  ("  This indicates an internal error in ");
	m_out.println("the message interceptor chain.");
	flush();
    }

    void cancel_request()
    {
        request_id();
        // A CancelRequest body is only the 4-byte request id, so the message header size is set
        // directly instead of being derived from the stream position.
        m_header_size = 4;
    }

    public
    void closure(CloseState value)
	//
	// notification that the connection is out of 
	// service
	//
    {
	//
	// prefix the message with the calling thread.
	//
	prefix();
	m_out.print("* transport has detected ");
	switch (value.value())
	{
	case 0:
	    m_out.print("an end-of-file connection closure");
	    break;
	case 1:
	    m_out.print("an I/O error connection closure");
	    break;
	default:
	    m_out.print("an unknown connection closure");
	    break;
	}
	m_out.println();
	flush();
    }

    void codeset_name(int code)
	//
	// Prints the symbolic name for a well-known TCS value
	//
    {
	// Starts a new, indented line so the name sits under the hex value that codesets printed.
	m_out.println();
	m_out.print("        ");
	switch (code)
	{
	case 0x00010001: 
	    m_out.print("ISO 8859-1; Latin 1");
	    break;
	case 0x00010100: 
	    m_out.print("ISO 10646-1; UCS-2  Level 1");
	    break;
	case 0x00010104: 
	    m_out.print("ISO 10646-1; UCS-4  Level 1");
	    break;
	case 0x00010109: 
	    m_out.print("ISO 10646-1; UTF-16");
	    break;
	case 0x00030001: 
	    m_out.print("JIS X0201; Japanese phonetic characters");
	    break;
	case 0x00030010: 
	    m_out.print("JIS eucJP; Japanese EUC");
	    break;
	case 0x05000010: 
	    m_out.print("OSF Japanese UJIS");
	    break;
	case 0x05000011: 
	    m_out.print("OSF Japanese SJIS-1");
	    break;
	case 0x05000012: 
	    m_out.print("OSF Japanese SJIS-2");
	    break;
	case 0x05010001: 
	    m_out.print("X/Open; UTF-8");
	    break;
	default:
	    m_out.print("(unknown - refer to the OSF Registry: ftp.opengroup.org:/pub/code_set_registry)");
	    break;
	}
    } // codeset_name()

    void codesets()
	//
	// IDL:omg.org/IOP/ServiceContext:1.0
	// IDL:omg.org/IOP/CodeSets:1.0
	//
    {
	//
	// consume context data, comprised of 2 uLongs
	//
	int len = ((InStreamImpl)m_instream).read_ulong();
	// Records the header size just after the encapsulation length; request() and reply() call
	// compute_header_size again at their end, so this value only survives when decoding stops in
	// between, for example when octet_count throws.
	compute_header_size(); // encap boundary ;)
	// The length is checked against the remaining data before the array is allocated, so a bad
	// length throws MARSHAL instead of over-reading.
	byte[] data = new byte[octet_count(m_instream, len)];
	((InStreamImpl)m_instream).read_octet_array(data, 0, len);
  
	//
	// create a new stream around the data
	//
	InStreamImpl stream = 
	    new InStreamImpl (m_orb, data, true);
  
	// The encapsulation holds two ulongs, the char and the wchar transmission code sets, in that
	// order.
	int tcs_c = stream.read_ulong();
	int tcs_w = stream.read_ulong();
	m_out.println();
	m_out.print("       Transmission Codeset for char  (TCS-C): 0x"+Integer.toHexString(tcs_c));
	codeset_name(tcs_c);
	m_out.println();
	m_out.print("       Transmission Codeset for wchar (TCS-W): 0x"+Integer.toHexString(tcs_w));
	codeset_name(tcs_w);
    } // codesets()

    void component(GIOPSnoopInStream instream)
	//
	// IDL:omg.org/IOP/TaggedComponent:1.0
	//
    {
        int tag = ((InStreamImpl)instream).read_ulong();
  
	if (m_verbosity > 1)
	{
	    m_out.print(" Tag ("+tag+") ");
    
	    switch (tag)
	    {
	    case 0: m_out.print("ORB_TYPE");               break;
	    case 1: m_out.print("CODE_SETS");              break;
	    case 2: m_out.print("POLICIES");               break;
	    case 3: m_out.print("ALTERNATE_IIOP_ADDRESS"); break;
	    case 5: m_out.print("COMPLETE_OBJECT_KEY");    break;
	    case 6: m_out.print("ENDPOINT_ID_POSITION");   break;
      
		//
		// Unofficial tags:
		//
	    case 0x49545F36 : m_out.print("(Iona) IT_SIOP_COMPONENT");
		m_out.println(); 
		break;
	    case 0x49545F35 : m_out.print("(Iona) IT_MPI_NAMED_TOPIC");
		m_out.println(); 
		break;
	    case 0x49545F34 : m_out.print("(Iona) IT_MPI_RAW_TOPIC");
		m_out.println(); 
		break;
	    default:          m_out.print(" * unknown"); break;
	    }
	}

        // The component data is always consumed as a length-prefixed block, even at verbosity 1
        // and for unknown tags, so the caller's stream ends up at the next component.
        int len = ((InStreamImpl)instream).read_ulong();
  
	if (m_verbosity > 1)
	    m_out.print("(len "+len+") ");

	byte[] data = new byte[octet_count(instream, len)];
	((InStreamImpl)instream).read_octet_array(data, 0, len);

	//
	// If here if we're not printing extra info
	//
	if (m_verbosity == 1) 
	    return;
  
	// Decoding continues on a separate stream over the copied bytes, so reads inside one component
	// cannot move the position of the enclosing stream.
	GIOPSnoopInStream stream = 
	    new GIOPSnoopInStream (m_orb, data);

	int orb_type = 0;

	// Only tags 0, 3, 5 and 6 have their contents decoded; for any other tag, only the tag and
	// length are shown.
	switch (tag)
	    {
	    case 0: // ORB_Type
		orb_type = ((InStreamImpl)stream).read_ulong();
		m_out.print(" (0x"+Integer.toHexString(orb_type)+") ");
  
		// Two known ORB type values get a name; any other value is shown in hex only.
		if (orb_type == 0x49545F30) m_out.print("Orbix3.0.x");
		else
		    if (orb_type == 0x49545F41) m_out.print("Orbix2000 v1.0");
  
		break;
	    case 3: // ALTERNATE_IIOP_ADDRESS
            {
                m_out.print(" host ");
                string(stream, true, true);
                short port = ((InStreamImpl)stream).read_short();
                m_out.print(" port "+port);
                standard_port(port);
            }
            break;
	    case 5: // COMPLETE_OBJECT_KEY
		//
		// process key as a separate octet_sequence
		//
		object_key(stream);
		break;
	    case 6: // ENDPOINT_ID_POSITION
		{
		    short begin = (short)((InStreamImpl)stream).read_ushort();
		    short end   = (short)((InStreamImpl)stream).read_ushort();
		    m_out.print(" (index begin: "+begin+" end: "+end+")");
		}
		break;
	    }
    } // component()

    void compute_header_size()
    {
	// Bytes consumed equal the total length minus what is still available, and the first 12 are
	// the fixed GIOP header; for example, total 100 with 60 available gives 40 read and a header
	// size of 28. At 12 or fewer bytes read, the previous value is kept.
	int amountRead = ((InStreamImpl)m_instream).total_length() - 
	    ((InStreamImpl)m_instream).available();

	if (amountRead <= 12) return;

	m_header_size = amountRead - 12;
    }

    public
    void display(int verbosity, boolean firstForBinding, Buffer buffer)
	//
	// show a message
	//
    {
	// A null buffer returns before prefix and flush, so nothing is printed and the port stays
	// open.
	if (buffer == null) return;

	m_verbosity = verbosity;
	m_buffer    = buffer;

	//
	// prefix the message with the calling thread.
	//
	prefix();

	// m_final_message was set by an earlier display on this instance, so the warning shows on
	// every message that follows a CloseConnection or MessageError.
	if (m_final_message)
	    m_out.println(" * more message data detected following a CloseConnection/MessageError (warning)    ");

	if (firstForBinding)
	    m_out.print("(first for binding)");

	//
	// we need to decode the header to determine the byte-order of the 
	// message
	//
	m_instream = 
	    new GIOPSnoopInStream(m_orb, m_buffer);

	// Set only once the body decoder has returned, so the handler below knows whether dump_header
	// has already been reached.
	boolean headerSuccessfullyDumped = false;
	try {
	    
	    MsgType_1_1 mt = header();
	    // header returns the null sentinel for an undecodable header; mapping it to -1 avoids
	    // calling value() on null and matches no case, so only the header line and its dump are
	    // printed.
	    switch (mt == IT_ENUM_MAX ? -1 : mt.value())
	    {
	    case MsgType_1_1._Request       : request();         break;
	    case MsgType_1_1._Fragment      : fragment();        break;
	    case MsgType_1_1._CancelRequest : cancel_request();  break;
	    case MsgType_1_1._Reply         : reply();           break;
	    case MsgType_1_1._LocateReply   : locate_reply();    break;
	    case MsgType_1_1._LocateRequest : locate_request();  break;
	    case MsgType_1_1._MessageError  : 
	    case MsgType_1_1._CloseConnection:
	        // this marks the end of the message stream.
		m_final_message = true;	
		break;
	    }
        headerSuccessfullyDumped = true;
	dump_header();
	}
	catch (SystemException ex)
	    {
	    // Most likely at end of the stream. Recover gracefully.
	    m_out.println("<EOS>");
	    // A MARSHAL from octet_count lands here; the hex dump is still tried with whatever header
	    // size was computed, and any failure inside it is swallowed so the trace still ends with
	    // postfix and flush.
	    if (!headerSuccessfullyDumped) {
		    try {
		    m_out.println();
		    m_out.println("    Exception condition; attempting header dump");
		    dump_header();
		    m_out.println();
		    }
		    catch (Throwable ignore) { }
	    }
	    postfix();
	    flush();
	    return;
	    }
	catch (Throwable t)
	    {
	    // Any other failure skips the dump and postfix and only reports the exception message.
	    m_header_size = 0;

	    m_out.println("<EOS - exception "+t.getMessage()+">");
	    flush();
	    return;
	    }

	// Reset so the next message's dump does not reuse this message's header size.
	m_header_size = 0;
	m_out.println();
	postfix();
	flush();
    }

    void dump_header()
    {
	// Hex dumps start at verbosity 3; the body is added only from verbosity 4.
	if (m_verbosity <= 2) return;

	DataSegmentHolder  dataSegmentHolder = new DataSegmentHolder();
        // Only the first segment of the buffer is read, so bytes held in later segments never
        // appear in the dump.
        int segment_length = m_buffer.get_segment(dataSegmentHolder, 
                 BufferWhence.FIRST_SEGMENT);
        byte[] segment = dataSegmentHolder.value;

        if (segment_length >= 12)
        {
            m_out.println();
            m_out.print("    GIOP Hdr (len 12): ");
            print_hex (segment, 0, 12);

            // Clamps the header dump to what the segment holds: with a 30-byte segment and a
            // header size of 28, 30 < 40, so only 18 header bytes are printed.
            if (segment_length < m_header_size+12)
                m_header_size = segment_length - 12;

            if (m_header_size > 0)
            {
                m_out.println();
                m_out.print("    Msg Hdr  (len "+m_header_size+"): ");
                print_hex (segment, 12, m_header_size);
            }
	    
	    if (m_verbosity < 4) return;

            if (segment_length < m_message_length+12)
                m_message_length = segment_length - 12;

            // Body length is the GIOP message length minus the part already shown as message
            // header; for example, length 100 with a 28-byte header leaves 72.
            int bodyLen = m_message_length - m_header_size;

            if (bodyLen > 0)
            {
                m_out.println();
                m_out.print("    Msg Body (len " + bodyLen+"): ");

                // Bodies over 4096 bytes print only their first 4096, the same cap print_hex
                // applies.
                if (bodyLen > 4096)
                {
                    print_hex (segment, m_header_size+12, 4096);
                    m_out.println();        
                    m_out.print("   (** Msg Body display truncated to 4Kb)");
                }
                else 
                    print_hex (segment, m_header_size+12, bodyLen);
            }
        }
    }

    public
    void endpoint_state(EndpointState newState)
	//
	// change of state (for binding)
	//
    {
	//
	// prefix the message with the calling thread.
	//
	prefix();

	// A move out of INACTIVE into HOLDING, ACTIVE or DISCARDING is flagged; INACTIVE to INACTIVE
	// and every move from another state are not.
	boolean invalid = false;
	m_out.print("* transport change of endpoint state from ");
	switch (m_endpoint_state.value())
	{
	case 0:
	    m_out.print("HOLDING");
	    break;
	case 1:
	    m_out.print("ACTIVE");
	    break;
	case 2:
	    m_out.print("DISCARDING");
	    break;
	case 3:
	    m_out.print("INACTIVE");
	    break;
	default:
	    m_out.print("<unknown>");
	    break;
	}
	m_out.print(" to ");
	switch (newState.value())
	{
	case 0:
	    invalid = m_endpoint_state == EndpointState.inactive;
	    m_out.print("HOLDING");
	    break;
	case 1:
	    m_out.print("ACTIVE");
	    invalid = m_endpoint_state == EndpointState.inactive;
	    break;
	case 2:
	    invalid = m_endpoint_state == EndpointState.inactive;
	    m_out.print("DISCARDING");
	    break;
	case 3:
	    m_out.print("INACTIVE");
	    break;
	default:
	    m_out.print("<unknown>");
	    break;
	}
	m_out.print(" state");
	if (invalid)
	    m_out.print(" (* invalid state change)");

	// Stored so the next call reports it as the old state.
	m_endpoint_state = newState;
	m_out.println();
	flush();
    }

    protected void finalize() throws Throwable
	//
	// acts as the last call from the interceptor.
	//
    {
	//
	// prefix the message with the calling thread.
	//
	prefix();

	m_out.println(" message interceptor shutting down.");
	flush();
    }

    void flush()
	//
	// flush the output port (and close it if it isn't stderr).
	//
    {
	// After a non-stderr port is closed and m_out cleared, the next notification needs a fresh
	// log_file call; clearing m_instream releases the stream over the last buffer.
	m_out.flush();
	if (!m_is_stderr) m_out.close();
	//
	// in case this is called also from the finalize
	// method, we want to ensure that the two exit paths
	// are not intertwined.
	//
	m_out       = null;
	m_instream  = null;
    }

    void fragment()
    {
        // Before GIOP 1.2 a Fragment has no request id, so nothing is read and the header size is
        // left unchanged.
        if (m_version < 0x0102)
            return;

        request_id();
        m_header_size = 4;
    }

    MsgType_1_1 header()
	//
	// IDL:omg.org/GIOP/MsgHeader_1_1:1.0
	//
    {        
        // Reads octets 0-7 of the fixed header; the 4-byte message length that completes the 12
        // bytes is read later, and only when the magic matches.
        byte [] header = new byte[8];
        ((InStreamImpl)m_instream).read_octet_array(header, 0, 8);

        boolean valid          = false;

	//
	// octet 6
	//
        byte flags = header [6];

        m_out.print("  ");
        // mt becomes the null sentinel when octet 7 is above 7, the highest message type decoded
        // here.
        MsgType_1_1 mt;

	//
	// octet 7
	//
        if (header [7] > 7)
        {
            m_out.print("[unknown message type (value: "+header[7]+")] ");
            mt = IT_ENUM_MAX;
        }
        else
        {
            mt = MsgType_1_1.from_int(header[7]);
	    
	    // Flag bit 1 (value 2) marks that more fragments follow and is shown as <+>; bit 0 is the
	    // byte order, printed further down.
	    boolean fragmented = (flags&1<<1) > 0;

            m_out.print("[");
            switch (mt.value())
            {
            case  MsgType_1_1._CancelRequest   : m_out.print("CancelRequest]   "); break;
            case  MsgType_1_1._CloseConnection : m_out.print("CloseConnection] "); break;
            case  MsgType_1_1._Fragment        : m_out.print("Fragment]        "); break;
            case  MsgType_1_1._LocateReply     : m_out.print("LocateReply]     "); break;
            case  MsgType_1_1._LocateRequest   : m_out.print("LocateRequest]   "); break;
            case  MsgType_1_1._MessageError    : m_out.print("MessageError]    "); break;
            case  MsgType_1_1._Reply           : m_out.print("Reply]           "); break;
            case  MsgType_1_1._Request         : m_out.print("Request]         "); break;
            }
	    
	    if (fragmented) 
		m_out.print("<+> ");
	    
	}
	
	//
	// octets 0-3
	//
        if (GIOPSnoopMessageHelper.valid_magic(header))
        {
            m_out.print(" GIOP");

	    //
	    // octets 4-5
	    //
            m_out.print(" v"+header[4]+"."+header[5]+" ");
  
	    //
	    // store major, minor, version
	    // while reading and checking the version
	    //
	    m_version = (header[4] << 8) | header[5];

            // Versions outside 1.0 to 1.2 are reported and then decoded as 1.2; for example, 1.3
            // gives 0x0103 and becomes 0x0102.
            if (m_version < 0x0100 || m_version > 0x0102) 
            {
                m_out.print(" (* unknown version) ");
                m_version = 0x0102;
            }

            if (mt != IT_ENUM_MAX)
                valid = valid_header(flags, mt);

            // Only the low two flag bits are defined, so any higher bit is reported; a 1.0 header
            // is not checked.
            if ((flags & ~3) > 0 && m_version > 0x0100) 
                m_out.println(" (* unused flag bits set) "); 

	    // The message length is kept for dump_header, which uses it to size the body dump.
	    m_message_length =  
		((InStreamImpl)m_instream).read_ulong();
	    
	    m_out.print(" MsgLen: "+m_message_length+" ");

            // An invalid header still prints its length but returns the sentinel, so display
            // decodes no body.
            if (!valid || m_version < 0x100 || m_version > 0x0102)
                return IT_ENUM_MAX;

            if (m_version > 0x0101)
            {
                if (mt.value() == MsgType_1_1._Request || 
                    mt.value() == MsgType_1_1._Reply)
                {
                }
            }

	    if (m_verbosity > 1)
	    {
		m_out.println();
		m_out.print("    Endian: ");
		// Bit 0 of the flags octet gives the byte order: clear means big-endian.
		m_out.print((flags&1) == 0 ? "big  " : "little  ");
	    }

            return mt;
        }
        else
        {
            m_out.println(" unknown protocol magic: '"+(char)header[0]+(char)header[1]+(char)header[2]+(char)header[3]+"'");
            return IT_ENUM_MAX;
        }
    } // header()

    void iiop()
    	//
	// IDL:omg.org/IOP/TaggedProfile:1.0
	//
    {
	//
	// Entirely consume the data of the tagged profile
	//
        int len = ((InStreamImpl)m_instream).read_ulong();
  
	if (m_verbosity > 1)
	    m_out.print("(len "+len+") ");

	// The whole profile body is consumed up front, so at verbosity 1 the outer stream already sits
	// at the next profile when this returns early.
	byte[] data = new byte[octet_count(m_instream, len)];
	((InStreamImpl)m_instream).read_octet_array(data, 0, len);

	//
	// If here if we're not printing extra info
	//
	if (m_verbosity == 1) 
	    return;
  
	GIOPSnoopInStream stream = 
	    new GIOPSnoopInStream(m_orb, data);

	//
	// IDL:omg.org/IOP/ProfileData:1.0
	// IDL:omg.org/IOP/IIOPProfileV[1.0,1.n]
	//
	byte major = ((InStreamImpl)stream).read_octet();
	// The profile body opens with the IIOP major and minor version octets, followed by host, port
	// and object key.
	byte minor = ((InStreamImpl)stream).read_octet();
	m_out.print(" v"+major+"."+minor);

	m_out.print(" host ");
	string(stream, true, true);
        short port = ((InStreamImpl)stream).read_short();
	m_out.print(" port "+port+">");
  standard_port(port);
  m_out.println();

	object_key(stream);

	//
	// if IIOP v1.1+, read the sequence of tagged components
	//
	if (minor > 1)
	    multiple_components(stream);
    }

    void ior()
	//
	// IDL:omg.org/CORBA/IOR:1.0
	//
    {
	// The type id is always consumed, but printed only above verbosity 1, because string() still
	// reads its octets when told not to show them.
	if (m_verbosity > 1)
        {
            m_out.println();
	    m_out.print("      ");
	    m_out.print("IOR: TypeId ");
	}
	//
	// consume the type id as a string
	//
	string(m_instream, m_verbosity > 1, true);

	//
	// consume the taggedprofile sequence
	//
	int nProfiles = ((InStreamImpl)m_instream).read_ulong();
	if (m_verbosity > 1)
        {
            m_out.println();
	    m_out.print("        ");
	    m_out.print("No. of TaggedProfiles: "+nProfiles);
	}
	// Each profile is read straight from m_instream, so they must be decoded in order, each one
	// leaving the stream at the start of the next.
	for (int i=0; i<nProfiles; i++)
	{
	    if (m_verbosity > 1)
            {
                m_out.println();
		m_out.print("        ");
		m_out.print("[Prof "+(i+1)+" ");
	    }
	    profile();
	    if (m_verbosity > 1) 
                m_out.print("]");
	}
      
    } // ior()

    void locate_reply()
	//
	// IDL:omg.org/GIOP/LocateReply_1_0:1.0
	//
    {
	//
	// consume a request id
	//
	request_id();

	//
	// consume/display the status
	//
	m_out.println();
	m_out.print("    ");
	m_out.print("Locate status: ");
	int status = ((InStreamImpl)m_instream).read_ulong();
	// Statuses 2 and 3 carry a forwarding IOR, 4 a system exception and 5 an addressing
	// disposition; for other values no body is decoded.
	switch (status)
	{
	case 0:
	    m_out.print("UNKNOWN_OBJECT");
	    break;
	case 1:
	    m_out.print("OBJECT_HERE");
	    break;
	case 2:
	    m_out.print("OBJECT_FORWARD");
	    ior();
	    break;
	case 3:
	    m_out.print("OBJECT_FORWARD_PERM");
	    ior();
	    break;
	case 4:
	    m_out.println("LOC_SYSTEM_EXCEPTION");
	    m_out.print("    ");
	    system_exception();
	    break;
	case 5:
	    m_out.print("LOC_NEEDS_ADDRESSING_MODE");
            addressing_mode();
	    break;
	default:
	    m_out.print(status+" (* unknown)");
	    break;
	}
        
	compute_header_size();
    } // locate_reply()

    void locate_request()
	//
	// IDL:omg.org/GIOP/LocateRequest_1_0:1.0
	//
    {
	//
	// consume a request id
	//
	request_id();

	if (m_verbosity > 1)
        {
            m_out.println();
	    m_out.print("    ");
        }
        // Before 1.2 the target is a bare object key; from 1.2 it is a TargetAddress union.
        if (m_version < 0x0102)
        {
            object_key(m_instream);
        }
        else
        {
            target_address();
        }
        
	compute_header_size();
    } // locate_request()

    public
    void log_file(PrintStream portName, boolean is_stderr)
	//
	// sets the output port; it is closed after each
	// notification unless it is stderr.
	//
    {
	// The port is used by every later print until the next flush clears it.
	m_out = portName;
	m_is_stderr = is_stderr;
    }

    void multiple_components(GIOPSnoopInStream instream)
	//
	// IDL:omg.org/IOP/MultipleComponentProfile:1.0
	//
    {
	// The component count is followed by that many tag, length and data triples, each handled by
	// component().
	int nComponents = ((InStreamImpl)instream).read_ulong();

	if (m_verbosity > 1)
        {
            m_out.println();
	    m_out.print("        ");
	    m_out.print("No. of Components: "+nComponents);
	}
	for (int i=0; i<nComponents; i++)
	{
	    if (m_verbosity > 1)
            {
                m_out.println();
		m_out.print("        ");
		m_out.print("[Comp "+(i+1)+" ");
	    }
	    component(instream);
	    if (m_verbosity >1)
            {
                m_out.print("]");
	    }
	}
    } // multiple_components()

    void object_key(GIOPSnoopInStream stream)
	//
	// read a proprietary object key.
	//
    {
	//
	// consume/display the object key as a separate oct.seq
	//
	int len = ((InStreamImpl)stream).read_ulong();
	if (m_verbosity > 1)
        {
            m_out.println();
	    m_out.print("      ");
	    m_out.print("ObjKey (len "+len+") ");
	}
	// printable rewrites the key array in place before it is echoed, so the quoted output never
	// contains control bytes.
	byte key[] = new byte[octet_count(stream, len)];
	((InStreamImpl)stream).read_octet_array(key, 0, len);
	if (m_verbosity <= 1) 
            return;

        printable(key, len);
  m_out.print("'");
  for (int i = 0; i < len; i++) m_out.print((char)key[i]);
  m_out.print("'");

	// A key starting with ':' and '>' gets a format label chosen from octets 3 and 4, and any
	// other value there prints a generic label; a key starting with ':' and a backslash gets a
	// second label.
	if (len > 1 && (char)key[0] == ':' && (char)key[1] == '>')
	{	    
      m_out.println();
      m_out.print("        Looks like an Orbix2000 ");
      if (len > 4)
      {
          switch ((key[3] << 8) | key[4])
          {
          case 0x00003131: m_out.print("Transient key");          break;
          case 0x00003231: m_out.print("Indirect Persistent key"); break;
          case 0x00003331: m_out.print("Direct Persistent key");   break;
          default: m_out.print("format");                          break;
          }
      }
      else m_out.print("format");
	}
  else if (len > 1 && (char)key[0] == ':' && (char)key[1] == '\\')
  {	    
    m_out.println();
    m_out.print("        Looks like an Orbix format");
  }
    } // object_key()

	void postfix()
	{
	    // Pairs with the timestamp in prefix; both appear only above verbosity 2.
	    if (m_verbosity > 2)
			m_out.println("[---- end of message ----]");
	}

    void prefix()
	//
	// print some sort of header before the message.
	//
    {
	// The time fields are printed without zero padding, so 09:05:03 shows as 9:5:3.
	m_out.println();
	if (m_verbosity > 2)
	{
	    GregorianCalendar calendar =
		new GregorianCalendar();
	    m_out.print(calendar.get(Calendar.HOUR_OF_DAY)+":"+
			calendar.get(Calendar.MINUTE)+":"+
			calendar.get(Calendar.SECOND)+" ");
	}
	m_out.print("[Conn: "+m_id+"] ");
	m_out.print(m_incoming_direction ? "In:  " : "Out: ");
    }

    void print_hex(byte[] array, int begin, int length)
    {
    	final int MAX_BUF_LEN = 4096;

        // Caps a single dump at 4096 bytes, whatever length the caller asks for.
        if (length > MAX_BUF_LEN)
            length =  MAX_BUF_LEN;

        final String s = "0123456789abcdef";
        char a,b;

        for (int i = begin; i < begin+length; i++)
        {
            // Masking after the shift undoes sign extension of Java's signed bytes: 0xAB is -85,
            // and -85 >> 4 is -6, which masked with 0x0f gives 10, printed as 'a'.
            a = s.charAt((array[i] >> 4) & 0x0f);
            b = s.charAt(array[i] & 0x0f);
            m_out.print("["+a+b+"]"); 
        }
    }   

    void printable(byte[] s, int len)
	//
	// Changes all non-printable characters to dots. Simple,
	// quick and safe - no need to get fancy.
	//
    {
        // Java bytes are signed, so every byte of 128 or above is negative, falls below ' ' and
        // also becomes a dot; for example, 0xE9 is -23.
        for (int i = 0; i < len; i++)
            if (s[i] < ' ' || s[i] > 126)
                s[i] = '.';
    }

    void profile()
	//
	// IDL:omg.org/IOP/TaggedProfile:1.0
	//
    {
	// Tag 0 is an IIOP profile held in an encapsulation; tag 1 is decoded as a component list
	// straight from the current stream.
	int tag = ((InStreamImpl)m_instream).read_ulong();
	if (m_verbosity > 1)
	    m_out.print("Tag ");

	switch (tag)
	{
	case 0: 
	    if (m_verbosity > 1) m_out.print("(0) INTERNET_IOP: ");
	    iiop();                     
	    break;
	case 1: 
	    if (m_verbosity > 1) m_out.print("(1) MULTIPLE_COMPONENTS:");
	    multiple_components(m_instream);
	    break;
	default: 
	    if (m_verbosity > 1) m_out.print("("+tag+") * unknown profile tag"); 
	    break;
	}
    }

    public
    void protocol_error()
	//
	// notification of protocol error
	//
    {
	//
	// prefix the message with the calling thread.
	//
	prefix();

	m_out.println("* transport has detected a protocol error.");
	flush();
    }

    public
    void reap()
	//
	// we're finished with the connection
	//
    {
	//
	// prefix the message with the calling thread.
	//
	prefix();

	m_out.println("* transport is reaping the connection.");
	flush();
    }

    void reply()
	//
	// IDL:omg.org/GIOP/Reply_1_1:1.0
	//
    {
        // Before 1.2 the service contexts come first in a Reply; from 1.2 they follow the reply
        // status.
        if (m_version < 0x0102) 
        {
            if (service_contexts())
            {
                m_out.println();
                m_out.print("    ");
            }
        }
        
	//
	// consume the request id
	//
	request_id();

	int status = ((InStreamImpl)m_instream).read_ulong();

        // The raw status is printed alongside its name, so an unnamed value still appears as a
        // number.
        ReplyStatusType_1_2 reply_status = ReplyStatusType_1_2.from_int(status);
  
	m_out.println();
	m_out.print("    Reply status ("+status+") ");
	switch (reply_status.value())
	{
  case 0: m_out.print("NO_EXCEPTION");          break;
  case 1: m_out.print("USER_EXCEPTION");        break;
  case 2: m_out.print("SYSTEM_EXCEPTION");      break;
  case 3: m_out.print("LOCATION_FORWARD");      break;
  case 4: m_out.print("LOCATION_FORWARD_PERM"); break;
  case 5: m_out.print("NEEDS_ADDRESSING_MODE"); break;
  }

        if (m_version >= 0x0102)
        {
            service_contexts();
        }

	//
	// The reply message body is dependent on the reply status. 
	//
	switch (reply_status.value())
	{
        // The body depends on the status: both forwards carry an IOR, 1 a user exception id, 2 a
        // system exception, 5 an addressing disposition; 0 has no body to decode.
        case 3:
        case 4: ior();
	      break;
      case 1:
          // From 1.2 the stream is aligned to 8 before the exception id is read.
          if (m_version >= 0x0102)
          {
	            ((InStreamImpl)m_instream).align_on_8_boundary();
          }
          m_out.println();
          m_out.print("      [ExcId: ");
	        string(m_instream, true, true);
          m_out.print("]");
          break;
      case 2: 
          system_exception();
	      break;
      case 5:
          {
              if (m_verbosity > 1)
              {
                  m_out.println();
                  m_out.print("      ");
              }
              addressing_mode();
          }
          break;
        case 0:
        default:
            break;
        } // switch reply_status

	compute_header_size();
    } // reply()

    void request()
	//
	// IDL:omg.org/GIOP/Request_1_1:1.0
	//
    {
        // As in reply(), before 1.2 the service contexts lead the Request header.
        if (m_version < 0x0102) 
        {
            if (service_contexts())
            {
                m_out.println();
                m_out.print("    ");
            }
        }
        
	//
	// consume the request id
	//
	request_id();

	byte flags = ((InStreamImpl)m_instream).read_octet();
  m_out.print("  ");
	// Before 1.2 any of the low two bits means two-way; from 1.2 only bit 0 counts. For example,
	// flags 2 reads as two-way in 1.1 and one-way in 1.2.
	int response_mask = 3;
	if (m_version >= 0x0102)
	    response_mask = 1;
	m_out.print((flags&response_mask) > 0 ? "(two_way)" : "(one-way)");
	// Bits above the low two are reported whatever the version.
	if ((flags&~3) > 0) m_out.print("  * unused response_flag bits set");

	//
	// `reserved: 3 octet' valid only for v1.1+
	//
	if (m_version > 0x100)
	{
    // Only version 1.0 lacks these three reserved octets; any non-zero one is flagged.
    byte[] reserved = new byte[3];
    reserved[0] = ((InStreamImpl)m_instream).read_octet();
    reserved[1] = ((InStreamImpl)m_instream).read_octet();
    reserved[2] = ((InStreamImpl)m_instream).read_octet();
    if (reserved [0] != 0 || reserved [1] != 0 || reserved [2] != 0)
    {
	  m_out.println();
	  m_out.print("   (* non zero reserved:3 octets)");
    }
	}

	if (m_verbosity > 1)
        {
            if (m_version >= 0x0102)
            {
                m_out.println();
                m_out.print("    ");
            }
	}
	else m_out.println();
        
        if (m_version < 0x0102)
        {
            object_key(m_instream);
        }
        else
        {
            target_address();
        }
        
        if (m_verbosity > 1)
        {
            m_out.println();
        }
	m_out.print("    Operation ");
	// The operation name is read strictly, so a zero length is flagged and a trailing NUL is
	// dropped.
	string(m_instream, true, true);
	m_out.print(" ");

	//
	// the principal is read only before v1.2;
	// from v1.2 the service contexts follow here.
	//
        if (m_version < 0x0102) 
        {
            m_out.print("Principal ");
            // The principal is read non-strictly: a zero length is not flagged and a trailing NUL
            // is kept, shown as a dot by printable.
            string(m_instream, true, false); 
        }
        else
        {
            service_contexts();
        }
        
	compute_header_size();
    } // request()

    void request_id()
	//
	// consume/display a request id
	//
    {
	// The request id is read as a ulong into an int, so ids above 2^31-1 print as negative.
	int value = ((InStreamImpl)m_instream).read_ulong();
	m_out.print("ReqId: "+value);
    }

    boolean service_contexts()
	//
	// consume and display the service context list.
	// Only CodeSets contexts are decoded.
	//
	// IDL:omg.org/IOP/ServiceContextList:1.0
	// IDL:omg.org/IOP/ServiceContext:1.0
	// IDL:omg.org/IOP/CodeSets:1.0
	//
    {
	int count= ((InStreamImpl)m_instream).read_ulong();

        // An empty list prints nothing below verbosity 3 and returns false, so the caller adds no
        // line break.
        if (count == 0 && m_verbosity < 3)
            return false;
        
	if (m_verbosity > 1)
	{
            m_out.println();
	    m_out.print("    ");
	    m_out.print("No. of Service Contexts: "+count);
            // The 100-context cap sits inside the verbosity check, so it applies only when the
            // count is printed.
            if (count > 100)
            {
                count = 100;
                m_out.print(" (* too many contexts, only reading first 100)");
            }
	}

	for (int i=0; i<count; i++)
	{
	    int context_id = ((InStreamImpl)m_instream).read_ulong();
	    // Each context is skipped as an octet sequence unless it has already been read.
	    boolean consume = true;

	    if (m_verbosity > 1)
	    {
		m_out.println();
		m_out.print("      ");
		m_out.print("Tag: "+context_id+" ");
		switch (context_id)
		{
		case 0:  m_out.print("TransactionService"); break;
		// codesets reads the context data itself, so it must not be consumed a second time.
		case 1:  m_out.print("CodeSets");
		    codesets();
			consume = false;
		    break;
		default: m_out.print("(* unknown)"); break;
		}
	    }
	    if (consume)
	    {
  		    GIOPSnoopMessageHelper.consume_octet_seq(m_instream);
	    }
	}
	// true tells the caller that lines were printed, so it should start a new indented line.
	if (m_verbosity > 1)
            return true;

        return false;
    }

    void standard_port(int port)
    {
        // Adds a label only for four well-known port numbers; any other port prints nothing extra.
        switch (port)
        {
        case 683: 
            m_out.print(" (IANA port: CORBA/IIOP)");
            break;
        case 684: 
            m_out.print(" (IANA port: CORBA/IIOP-SSL)");
            break;
        case 2089:
            m_out.print(" (IANA port: CORBA/IIOP for CORBALOC URLs)");
            break;
        case 1570:
            m_out.print(" (IANA port: vendor/IIOP for Iona Orbix 3.x daemon)");
            break;
        }
    }

    void string(GIOPSnoopInStream stream, 
		boolean iiop_showString,
		boolean strict)
	//
	// IDL:omg.org/CORBA/String:1.0
	//
    {
	// Strings are a ulong length counting the trailing NUL, followed by that many octets.
	int len= ((InStreamImpl)stream).read_ulong();

	if (iiop_showString)
        {
	    m_out.print("(len "+len+") ");

	    // A zero-length strict string returns at once; nothing follows the length, so the stream
	    // is already past it.
	    if (strict && len == 0)
            {
                m_out.print("* a zero string length is illegal");
		return;
	    }
        }

	byte[] string = new byte[octet_count(stream, len)];
	((InStreamImpl)stream).read_octet_array(string, 0, len);
	// The octets are always consumed, so hidden strings still advance the stream.
	if (!iiop_showString || len < 1) return;

	String s = null;
	// A strict string drops its terminator before printing: "abc" with its NUL has length 4, is
	// cut to 3 and prints as 'abc'. A lone NUL cuts to 0 and prints as ''.
	if (strict && string[len-1] == '\0')
	{
	    if (--len > 0)
            {
                printable(string, len);
		s = new String(string, 0, len); 
            }
	}
	else
        {
            printable(string, len);
	    // The non-strict path prints every octet, so a NUL becomes a dot; "ab" plus NUL prints as
	    // 'ab.'.
	    s = new String(string);
        }

	m_out.print("'"); 
  if (len > 0) m_out.print(s); // eg. "" is valid
  m_out.print("'");
    } // string()

    void system_exception()
	//
	// IDL:omg.org/CORBA/SystemException:1.0
	//
    {
	m_out.println();
	m_out.print("      ");
	m_out.print("[ExcId ");
        // As in the user exception case in reply(), alignment here applies only after 1.1.
        if (m_version > 0x0101)
        {
            ((InStreamImpl)m_instream).align_on_8_boundary();
        }
	string(m_instream, true, true);
	m_out.print("]");
	m_out.println();
	// After the exception id come the minor code and the completion status, each a ulong.
	int minor = ((InStreamImpl)m_instream).read_ulong();
	m_out.print("      ");
	m_out.print("[minor: 0x"+Integer.toHexString(minor));
	int completion_status = ((InStreamImpl)m_instream).read_ulong();
	m_out.print(" completion status: ");
	// Completion status 0 is yes, 1 is no and 2 is maybe.
	switch (completion_status)
	{
	case 1:  m_out.print("no");                 break;
	case 0:  m_out.print("yes");                break;
	case 2:  m_out.print("maybe");              break;
	default: m_out.print(completion_status+" (* unknown)"); break;
	}
	m_out.print("]");
    } // system_exception()

    void target_address()
	//
	// Decodes the 1.2 GIOP TargetAddress.
	//
    {
	// Only adds a label; addressing_mode reads the union.
	if (m_verbosity > 1) 
            m_out.print("Target ");
        
	addressing_mode();
    }         

    public 
    String toString()
    {
	return("GIOPSnoopPerORBState for ORB: "+m_orb.toString());
    }

    boolean valid_header(
        byte flags,
        MsgType_1_1  mt)
	//
	// checks for valid octets 6,7
	//
    {
	// Fragmenting is rejected before 1.1, allowed for Locate messages only from 1.2, always
	// allowed for Request, Reply and Fragment, and never allowed for other types.
	boolean fragmented = (flags&1<<1) > 0;

	if (fragmented && m_version < 0x0101) 
	{
	    m_out.println();
	    m_out.print("    (* fragmentation not defined for this version)");
	    return false;
	}

	switch (mt.value())
	{
	case MsgType_1_1._Request:
	case MsgType_1_1._Reply:
	case MsgType_1_1._Fragment:
	    // no problems here
	    break;

        case MsgType_1_1._LocateRequest:
	case MsgType_1_1._LocateReply:
	    // Fragmentation defined for Locate messages from v1.2
	    if (fragmented && m_version < 0x0102) 
	    {
		m_out.println();
		m_out.print("    (* fragmentation not defined for Locate messages in this version)");
		return false;
	    }
	    break;

        default:
	    if (fragmented) 
	    {
		m_out.println();
		m_out.print("    (* fragmentation not defined for this message type: "+mt.value()+" )");
		return false;
	    }
	    break;
	}

	return true;
    }

    private static int octet_count(GIOPSnoopInStream stream, int len)
	//
	// checks a length read from the stream against the data remaining
	//
    {
	// A ulong length above 2^31-1 reads as a negative int and is rejected too; for example,
	// 0xFFFFFFFF arrives as -1. The MARSHAL thrown here reaches display's SystemException handler.
	if (len < 0 || len > ((InStreamImpl)stream).available())
	    throw new MARSHAL("length " + len + " exceeds remaining message data");
	return len;
    }

    //
    // data
    //
    ORB               m_orb;
    /**
     * Output port from log_file; null between a flush and the next log_file call.
     */
    PrintStream       m_out;
    boolean           m_is_stderr;

    boolean           m_incoming_direction;
    /**
     * Last state passed to endpoint_state, starting at holding; used to report the old state and
     * to flag moves out of inactive.
     */
    EndpointState     m_endpoint_state;
    /**
     * Major version in the high byte and minor in the low byte, e.g. 1.2 is 0x0102; set by header
     * and read by every version-dependent decoder.
     */
    int               m_version;
    /**
     * Set by each display call: above 1 adds detail, above 2 adds timestamps, header hex and the
     * end marker, and from 4 adds the body hex.
     */
    int               m_verbosity;
    Buffer            m_buffer;
    /**
     * Stream over the current buffer; decoders read it in wire order, and flush clears it.
     */
    GIOPSnoopInStream m_instream;

    int     m_id;            // keeps the connection id
    boolean m_final_message; // see comments in display()

    /**
     * Bytes of message header after the 12-byte GIOP header, set by compute_header_size or
     * directly by cancel_request and fragment.
     */
    int     m_header_size;
    /**
     * GIOP body length from octets 8-11 of the header, clamped by dump_header to the first
     * segment.
     */
    int     m_message_length;

    // MsgType_1_1 has no IT_ENUM_MAX sentinel of its own; null stands for an undecodable header
    private static final MsgType_1_1 IT_ENUM_MAX = null;

}; // class GIOPSnoopMessage
