/*
 * Encodes a ProfileEndpoint array as an unbounded IDL sequence under the ProfileEndpointSeq alias:
 * a ulong element count, then each element in order through ProfileEndpointHelper. insert and
 * extract wrap that same encoding in an Any, and the holder class reuses read, write and type.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : ProfileEndpointSeq
 *  
 */
public class ProfileEndpointSeqHelper
{
    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }


    public ProfileEndpointSeqHelper()
    {
    }

    public static com.gallerel.corba.IT_IOR.ProfileEndpoint[] extract(Any any)
    {
        // equivalent ignores aliases, so an Any typed with the bare sequence TypeCode is accepted
        // as well as one typed with the alias.
        if(!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream in = any.create_input_stream();
        return ProfileEndpointSeqHelper.read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ProfileEndpointSeq:1.0";
    }

    public static void insert(Any a, com.gallerel.corba.IT_IOR.ProfileEndpoint[] t) 
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        ProfileEndpointSeqHelper.write(out, t);
    }

    public static com.gallerel.corba.IT_IOR.ProfileEndpoint[] read(InputStream in) 
    {
        com.gallerel.corba.IT_IOR.ProfileEndpoint [] out = 
            new com.gallerel.corba.IT_IOR.ProfileEndpoint[in.read_ulong()];
        for(int i = 0; i < out.length; i++)
        {
            out[i] = ProfileEndpointHelper.read(in);
        }
        return out;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _seq_type;
            // The element TypeCode comes from the element helper, so the sequence and the
            // single-element Any agree on the interface type.
            _seq_type = ProfileEndpointHelper.type();
            // Bound 0 marks the sequence as unbounded.
            _seq_type = _orb().create_sequence_tc(0, _seq_type);
            // The alias repeats the repository id returned by id(), so both name the same type.
            _type = _orb().create_alias_tc("IDL:iona.com/IT_IOR/ProfileEndpointSeq:1.0", "ProfileEndpointSeq", _seq_type);
        }
        return _type;
    }

    public static void write(OutputStream out, com.gallerel.corba.IT_IOR.ProfileEndpoint[] t) 
    {
        // The count goes first so read can size its array before decoding any element; an empty
        // array writes only a count of zero.
        out.write_ulong(t.length);
        for(int i = 0; i < t.length; i ++)
        {
            ProfileEndpointHelper.write(out, t[i]);
        }
    }

}
