/*
 * Marshals an unbounded sequence of ConfigScope references as a count followed by the elements,
 * reusing ConfigScopeHelper for each element and for the element TypeCode. The TypeCode is an
 * alias named ConfigScopeList over that sequence, and insert and extract pair it with the stream
 * encoding so an Any holds both.
 */
package com.gallerel.corba.IT_ConfigPDK;

public class ConfigScopeListHelper {

	public ConfigScopeListHelper() {
		super();
	}
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static ConfigScope[] extract(final org.omg.CORBA.Any a)
    {
        // equivalent strips aliases before comparing, so an Any typed with the bare sequence also
        // passes, unlike the equal test in the element helper.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return _id;
    }

    private static String _id = "IDL:iona.com/IT_ConfigPDK/ConfigScopeList:1.0";

    public static void insert(final org.omg.CORBA.Any a, final ConfigScope[] that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static ConfigScope[] read(final org.omg.CORBA.portable.InputStream istream)
    {
        ConfigScope value[] = null;
        // The count comes first on the wire; an empty list is just a zero count and yields a
        // zero-length array.
        final int _len0 = istream.read_ulong();
        value = new ConfigScope[_len0];
        for (int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = ConfigScopeHelper.read(istream);
        return value;
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // element type
            final org.omg.CORBA.TypeCode _elemType = ConfigScopeHelper.type();
            // anonymous tc
            final org.omg.CORBA.TypeCode _anon_0 = _orb().create_sequence_tc(0, _elemType);
            // main tc
            _type = _orb().create_alias_tc("IDL:iona.com/IT_ConfigPDK/ConfigScopeList:1.0", "ConfigScopeList", _anon_0);
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final ConfigScope[] value)
    {
        // The array must be non-null; its length goes out first so read can size its array before
        // reading elements.
        ostream.write_ulong(value.length);
        for (int i0 = 0; i0 < value.length; ++i0)
            ConfigScopeHelper.write(ostream, value[i0]);
    }
}
