/*
 * Encodes a Profile array as the unbounded sequence aliased ProfileSeq: a ulong count followed by
 * the elements in index order, each handled by ProfileHelper. insert and extract put the same
 * layout inside an Any, and the holder class reuses read, write and type.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : ProfileSeq
 *  
 */
public class ProfileSeqHelper
{
    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }


    public ProfileSeqHelper()
    {
    }

    public static com.gallerel.corba.IT_IOR.Profile[] extract(Any any)
    {
        // equivalent looks through the alias, so an Any typed with either the alias or the
        // underlying sequence TypeCode is accepted.
        if(!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream in = any.create_input_stream();
        return ProfileSeqHelper.read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ProfileSeq:1.0";
    }

    public static void insert(Any a, com.gallerel.corba.IT_IOR.Profile[] t) 
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        ProfileSeqHelper.write(out, t);
    }

    public static com.gallerel.corba.IT_IOR.Profile[] read(InputStream in) 
    {
        com.gallerel.corba.IT_IOR.Profile [] out = 
            new com.gallerel.corba.IT_IOR.Profile[in.read_ulong()];
        for(int i = 0; i < out.length; i++)
        {
            out[i] = ProfileHelper.read(in);
        }
        return out;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _seq_type;
            _seq_type = ProfileHelper.type();
            // Bound 0 means no length limit is placed in the TypeCode.
            _seq_type = _orb().create_sequence_tc(0, _seq_type);
            // Wraps the sequence in an alias whose repository id matches id().
            _type = _orb().create_alias_tc("IDL:iona.com/IT_IOR/ProfileSeq:1.0", "ProfileSeq", _seq_type);
        }
        return _type;
    }

    public static void write(OutputStream out, com.gallerel.corba.IT_IOR.Profile[] t) 
    {
        // The length is written before the elements so read can allocate first; for example, three
        // profiles give a count of 3 and then three element writes.
        out.write_ulong(t.length);
        for(int i = 0; i < t.length; i ++)
        {
            ProfileHelper.write(out, t[i]);
        }
    }

}
