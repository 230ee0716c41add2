/*
 * Static marshalling support for the DomainURL object-reference type: an interface TypeCode built
 * once from the repository ID in _id, Any insertion and extraction that go through read and write,
 * and a narrow by Java type. DomainURLHolder relies on these methods for all of its work.
 */
package com.gallerel.corba.IT_ConfigPDK;

public class DomainURLHelper {


	public DomainURLHelper() {
		super();
	}

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }


    public static DomainURL extract (org.omg.CORBA.Any a)
    {
        // Strict equal, so only an Any carrying exactly this interface TypeCode is accepted.
        if (!a.type().equal (type ()))
        throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return _id;
    }

    private static String _id = "IDL:iona.com/IT_ConfigPDK/DomainURL:1.0";

    public static void insert (org.omg.CORBA.Any a, DomainURL that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static DomainURL narrow (org.omg.CORBA.Object _obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null; any object not already a DomainURL raises BAD_PARAM
        // without a remote check.
        if (_obj == null)
            return null;
        else if (_obj instanceof DomainURL)
            return (DomainURL)_obj;
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    public static DomainURL read (org.omg.CORBA.portable.InputStream istream)
    {
            throw new org.omg.CORBA.MARSHAL ();
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        // Created on first use and cached in _type for later calls.
        if( _type == null ){
            _type = _orb().create_interface_tc(id(), "DomainURL");
        }
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, DomainURL value)
    {
            throw new org.omg.CORBA.MARSHAL ();
    }

}
