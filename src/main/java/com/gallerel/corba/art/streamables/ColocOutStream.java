package com.gallerel.corba.art.streamables;

import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import java.io.Serializable;
import java.util.Hashtable;

import org.omg.CORBA.Bounds;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * ColocOutStream marshals the data into its streamable. Values are
 * copied through a CDR stream so that the callee works on its own
 * instances.
 */

public class ColocOutStream extends GenericOutputStream
{
    private OutStreamImpl        m_writer;
    private ClientStreamRequest  m_client_stream_request;
    /**
     * Maps each caller value to its copy so a value shared across one call is copied only once.
     */
    private Hashtable            m_indirection_cache; // linkage map

    public ColocOutStream(ClientStreamRequest client_stream_request,ORB orb)
    {
        // Streams made this way keep their stream request but no argument list.
        super(new GenericStreamable(orb));
        m_client_stream_request = client_stream_request;
    }

    public ColocOutStream(NVList nvlist, GenericStreamable streamable)
    {
        super(streamable);
        
        if (nvlist != null)
        {
            try
            {
                // stream in the list of IN and INOUT args
                // callee-populated OUT args are entered via callee functions
                for (int i=0; i<nvlist.count (); i++)
                {
                    NamedValue nv = nvlist.item (i);
    
                    // OUT arguments have no input value yet, so only IN and INOUT values are
                    // written.
                    if (nv.flags () != org.omg.CORBA.ARG_OUT.value)
                    {
                        // non-OUT arg: write its value into this stream
                        nv.value ().write_value (this);
                    }
                }
            } catch (Bounds b) 
            {
                // indicates NVList corruption. should never happen
                throw new org.omg.CORBA.MARSHAL(
                        com.gallerel.corba.art.CoreExceptionMessages.COLOCOUTSTREAM_FAILURE_MSG,
            	        1230242082,              
            	        org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }
        }
    }

    private InputStream cdr_reader()
    {
        // Reads back what cdr_writer just wrote, so call it only after a write.
        return m_writer.create_input_stream_nc();
    }

    private OutputStream cdr_writer()
    {
        if (m_writer == null)
        {
            m_writer = new OutStreamImpl(get_streamable().orb());
        }
        // The writer is cleared before every use, so each copy starts from an empty buffer.
        m_writer.reset(false);
        return m_writer;
    }

    public ClientStreamRequest get_stream_request()
    {
        return m_client_stream_request;
    }

    /**
     * Any logical CORBA operation needs to share a common indirection
     * cache.
     */
    private final Hashtable indirection_cache() 
    {
        if (m_indirection_cache == null)
        {
            m_indirection_cache = new Hashtable();
        }
        return m_indirection_cache;
    }

    public void write_value(Serializable value)
    {
        Serializable value_copy;
        
        if (value == null)
        {
            super.write_value(value);
            return;
        }
        // A value seen earlier in the call reuses its copy, which keeps shared and cyclic
        // references pointing at one object on the callee side.
        value_copy = (Serializable) indirection_cache().get(value);
        if (value_copy == null)
        {
            // value is not in the cache, so marshal from caller scope to callee scope
            cdr_writer().write_value(value);
            // The round trip through CDR gives a separate instance, so the callee cannot change
            // the caller's object.
            value_copy = (Serializable) cdr_reader().read_value();
        
            // put a copy of the new value in the cache
            indirection_cache().put(value, value_copy);
        }

        super.write_value(value_copy);
    }

    public void write_value(Serializable value, Class clz)
    {
        Serializable value_copy;
        
        if (value == null)
        {
            super.write_value(value, clz);
            return;
        }
        value_copy = (Serializable) indirection_cache().get(value);
        if (value_copy == null)
        {
            // value is not in the cache, so marshal from caller scope to callee scope
            cdr_writer().write_value(value, clz);
            // Same copy-through-CDR as above, but typed by class.
            value_copy = (Serializable) cdr_reader().read_value(clz);
        
            // put a copy of the new value in the cache
            indirection_cache().put(value, value_copy);
        }
        super.write_value(value_copy, clz);
        
    }

    public void write_value(Serializable value, String repid)
    {
        Serializable value_copy;
        
        if (value == null)
        {
            super.write_value(value, repid);
            return;
        }
        value_copy = (Serializable) indirection_cache().get(value);
        if (value_copy == null)
        {
            // value is not in the cache, so marshal from caller scope to callee scope
            cdr_writer().write_value(value, repid);
            // Same copy-through-CDR as above, but typed by repository id.
            value_copy = (Serializable) cdr_reader().read_value(repid);
        
            // put a copy of the new value in the cache
            indirection_cache().put(value, value_copy);
        }
        super.write_value(value_copy, repid);

    }

    public void write_value(Serializable value, BoxedValueHelper helper)
    {
        Serializable value_copy;
        
        if (value == null)
        {
            super.write_value(value, helper);
            return;
        }
        value_copy = (Serializable) indirection_cache().get(value);
        if (value_copy == null)
        {
            // value is not in the cache, so marshal from caller scope to callee scope
            cdr_writer().write_value(value, helper);
            // Same copy-through-CDR as above, using the boxed value helper.
            value_copy = (Serializable) cdr_reader().read_value(helper);
        
            // put a copy of the new value in the cache
            indirection_cache().put(value, value_copy);
        }
        super.write_value(value_copy, helper);
    }
}
