/*
 * Static marshalling support for the RootConfigScope object-reference type: a cached interface
 * TypeCode from the repository ID in _id, Any insertion and extraction that go through read and
 * write, and a narrow by Java type. RootConfigScopeHolder delegates all its stream and TypeCode
 * work here.
 */
package com.gallerel.corba.IT_ConfigPDK;

public class RootConfigScopeHelper {


	public RootConfigScopeHelper() {
		super();
	}

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }


    public static RootConfigScope extract (org.omg.CORBA.Any a)
    {
        // Strict equal, so an Any typed as the base ConfigScope interface does not pass.
        if (!a.type().equal (type ()))
        throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return _id;
    }

    private static String _id = "IDL:iona.com/IT_ConfigPDK/RootConfigScope:1.0";

    public static void insert (org.omg.CORBA.Any a, RootConfigScope that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static RootConfigScope narrow (org.omg.CORBA.Object _obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // Since RootConfigScope extends ConfigScope, such an object also passes
        // ConfigScopeHelper.narrow, but a plain ConfigScope raises BAD_PARAM here.
        if (_obj == null)
            return null;
        else if (_obj instanceof RootConfigScope)
            return (RootConfigScope)_obj;
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    public static RootConfigScope read (org.omg.CORBA.portable.InputStream istream)
    {
            throw new org.omg.CORBA.MARSHAL ();
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        // Built on the first call, then reused from _type.
        if( _type == null ){
            _type = _orb().create_interface_tc(id(), "RootConfigScope");
        }
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, RootConfigScope value)
    {
            throw new org.omg.CORBA.MARSHAL ();
    }

}
