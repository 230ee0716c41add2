/*
 * Marshals an unbounded sequence of EndpointActivator references to and from Any values and
 * streams. Each element goes through EndpointActivatorHelper, so read narrows every reference it
 * decodes. type wraps a sequence TypeCode in an alias TypeCode on first use and caches the result
 * statically.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Helper class for : EndpointActivatorList
 */
public class EndpointActivatorListHelper 
{
   
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static EndpointActivator[] extract(final org.omg.CORBA.Any any)
    {
        // equivalent ignores aliases, so an Any typed with the bare sequence TypeCode is also
        // accepted.
        if ( !any.type().equivalent(type()) ) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:iona.com/IT_POA_PersistentServer/EndpointActivatorList:1.0";
    }

    public static void insert(final org.omg.CORBA.Any any, final EndpointActivator[] val)
    {
        any.type(type());
        write(any.create_output_stream(), val);
    }

        public static EndpointActivator[] read(final org.omg.CORBA.portable.InputStream _is)
    {
        EndpointActivator[] _result;
        // The wire form is a ulong count followed by that many references; a count of 0 yields an
        // empty array, and a count of 2 yields a two-slot array filled in order.
        int _length = _is.read_ulong();
        _result = new EndpointActivator[_length];
        for (int _i = 0; _i < _result.length; ++_i) {
              _result[_i] = EndpointActivatorHelper.read(_is);

        }

        return _result;
    }


    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null ) {
            org.omg.CORBA.TypeCode _s = EndpointActivatorHelper.type();
            // Bound 0 marks the sequence as unbounded.
            org.omg.CORBA.TypeCode _st = _orb().create_sequence_tc(0, _s);
            _type = _orb().create_alias_tc("IDL:iona.com/IT_POA_PersistentServer/EndpointActivatorList:1.0", "EndpointActivatorList", _st);
        }
        return _type;
    }

        public static void write(final org.omg.CORBA.portable.OutputStream _os, final EndpointActivator[] val)
    {
        _os.write_ulong(val.length);
        for (int _i = 0; _i < val.length; ++_i) {
            EndpointActivatorHelper.write(_os, val[_i]);

        }
    }
}
