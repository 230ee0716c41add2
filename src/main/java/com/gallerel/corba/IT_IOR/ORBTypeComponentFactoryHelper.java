/*
 * Converts ORBTypeComponentFactory references to and from CORBA Any values and checks object
 * references against the interface, all keyed to one interface TypeCode built from the repository
 * id. insert and extract first set or check that TypeCode and then pass the Any's stream to write
 * or read, so those two methods decide what the Any holds.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : ORBTypeComponentFactory
 *  
 */
public class ORBTypeComponentFactoryHelper
{
    /**
     * Stays null until the first type() call builds it, then is reused by every later call and by
     * the holder class.
     */
    private static TypeCode _type;

    public static ORB _orb() {
        // The no-argument ORB.init() returns the singleton ORB, which is enough for building
        // TypeCodes here.
        return ORB.init();
    }


    public ORBTypeComponentFactoryHelper()
    {
    }

    public static com.gallerel.corba.IT_IOR.ORBTypeComponentFactory extract(Any any) 
    {
        // equal demands an exact TypeCode match, so an Any carrying any other TypeCode fails
        // before its stream is touched.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream in = any.create_input_stream();
        return ORBTypeComponentFactoryHelper.read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ORBTypeComponentFactory:1.0";
    }

    public static void insert(Any a, com.gallerel.corba.IT_IOR.ORBTypeComponentFactory t) 
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        ORBTypeComponentFactoryHelper.write(out, t);
    }

    public static com.gallerel.corba.IT_IOR.ORBTypeComponentFactory narrow(org.omg.CORBA.Object obj) 
        throws BAD_PARAM
    {
        // A null reference narrows to null instead of raising BAD_PARAM.
        if (obj == null)
            return null;
        // Only a local Java instanceof test is made; a non-null object that fails it is rejected
        // below without any remote query.
        if(obj instanceof com.gallerel.corba.IT_IOR.ORBTypeComponentFactory)
            return (com.gallerel.corba.IT_IOR.ORBTypeComponentFactory)obj;

        throw new BAD_PARAM();
    }

    public static com.gallerel.corba.IT_IOR.ORBTypeComponentFactory read(InputStream in) 
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // The id() string and the plain name are the only inputs, so each call that builds the
            // TypeCode produces the same interface TypeCode.
            _type = _orb().create_interface_tc(id(), "ORBTypeComponentFactory");
        }
        return _type;
    }

    public static void write(OutputStream out, com.gallerel.corba.IT_IOR.ORBTypeComponentFactory t) 
    {
        throw new MARSHAL();
    }

}
