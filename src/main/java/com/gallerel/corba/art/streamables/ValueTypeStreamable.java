package com.gallerel.corba.art.streamables;

import java.io.Serializable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable responsible for marshalling/unmarshalling any IDL valuetype to/from
 * the GIOP Message.
 */
public final class ValueTypeStreamable implements Streamable
{

    /**
     * The actual value type wrapped by this Streamable
     */
    public Serializable m_value;


    /**
     * Creates a ValueTypeStreamable for the given value with an empty
     * repository id.
     */
    public ValueTypeStreamable(Serializable value)
    {
        m_value = value;
        m_repository_id = "";
    }

    /**
     * Creates a ValueTypeStreamable for the given value and repository id;
     * a null repository id is stored as an empty string.
     */
    public ValueTypeStreamable(Serializable value, String rep_id)
    {
        m_value = value;
        if (rep_id == null)
            m_repository_id = "";
        else
            m_repository_id = rep_id;
    }




    /**
     * The stream must be a CORBA_2_3 stream or the cast fails. An empty repository id is passed
     * when none was given.
     */
    public void _read(InputStream is)
    {
        m_value = ((org.omg.CORBA_2_3.portable.InputStream)is).read_value(m_repository_id);
    }

    /**
     * This works only when the wrapped value itself implements Streamable. Otherwise the cast
     * throws ClassCastException.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return ((Streamable)m_value)._type();
    }

    public void _write(OutputStream os)
    {
       ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(m_value,m_repository_id);
    }

    public String m_repository_id;
}
