/*
 * Lets code that asks a BoxedValueHelper only for its repository id run without a real helper,
 * since every read or write through it throws.
 */
package com.gallerel.corba.art.streamables;

import java.io.Serializable;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * BoxedValueHelper that only supplies a repository id; reading and
 * writing are not implemented.
 */

public class dummyHelper implements BoxedValueHelper
{
    /**
     * The id is kept exactly as given and returned by get_id.
     */
    public dummyHelper(String id)
    {
        m_id = id;
    }


    public Serializable read_value(InputStream is)
    {
        throw new NO_IMPLEMENT();
    }


    public String get_id()
    {
        return m_id;
    }

    public void write_value(OutputStream os, Serializable val)
    {
        throw new NO_IMPLEMENT();
    }



    private String m_id;
}
