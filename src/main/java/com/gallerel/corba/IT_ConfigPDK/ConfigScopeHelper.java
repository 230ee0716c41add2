/*
 * Static marshalling support for the ConfigScope object-reference type: a lazily built interface
 * TypeCode keyed by the repository ID in _id, Any insertion and extraction that go through read
 * and write, and a local narrow. ConfigScopeHolder and ConfigScopeListHelper delegate here, so the
 * element TypeCode of the list type is the one built by type below.
 */
package com.gallerel.corba.IT_ConfigPDK;

public class ConfigScopeHelper {


	public ConfigScopeHelper() {
		super();
	}

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }


    public static ConfigScope extract (org.omg.CORBA.Any a)
    {
        // Uses strict equal, so an Any typed with an alias of this interface fails before any
        // stream is opened.
        if (!a.type().equal (type ()))
        throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return _id;
    }

    private static String _id = "IDL:iona.com/IT_ConfigPDK/ConfigScope:1.0";

    public static void insert (org.omg.CORBA.Any a, ConfigScope that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static ConfigScope narrow (org.omg.CORBA.Object _obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // Decides by Java type alone; a reference not already implementing ConfigScope is
        // rejected, not checked remotely.
        if (_obj == null)
            return null;
        else if (_obj instanceof ConfigScope)
            return (ConfigScope)_obj;
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    public static ConfigScope read (org.omg.CORBA.portable.InputStream istream)
    {
            throw new org.omg.CORBA.MARSHAL ();
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        // Built on the first call and reused after; the ORB from _orb only serves as a TypeCode
        // factory.
        if( _type == null ){
            _type = _orb().create_interface_tc(id(), "ConfigScope");
        }
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ConfigScope value)
    {
            throw new org.omg.CORBA.MARSHAL ();
    }

}
