/*
 * Converts ObjectKeyProfile references to and from CORBA Any values and narrows object references
 * to that interface, with a single cached interface TypeCode named by the repository id. insert
 * tags the Any with that TypeCode before calling write, and extract verifies it before calling
 * read, so Any handling and the stream format stay separate.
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
 * Helper class for : ObjectKeyProfile
 *  
 */
public class ObjectKeyProfileHelper
{
    /**
     * Null until type() is first called; after that every call returns this instance.
     */
    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }


    public ObjectKeyProfileHelper()
    {
    }

    public static com.gallerel.corba.IT_IOR.ObjectKeyProfile extract(Any any) 
    {
        // With equal, only an Any tagged with exactly this TypeCode gets through; anything else
        // throws BAD_TYPECODE.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream in = any.create_input_stream();
        return ObjectKeyProfileHelper.read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ObjectKeyProfile:1.0";
    }

    public static void insert(Any a, com.gallerel.corba.IT_IOR.ObjectKeyProfile t) 
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        ObjectKeyProfileHelper.write(out, t);
    }

    public static com.gallerel.corba.IT_IOR.ObjectKeyProfile narrow(org.omg.CORBA.Object obj) 
        throws BAD_PARAM
    {
        // Null in gives null out, so no exception is raised for a missing reference.
        if (obj == null)
            return null;
        // Since ObjectKeyProfile extends Profile, an object that passes here will also pass the
        // Profile narrow.
        if(obj instanceof com.gallerel.corba.IT_IOR.ObjectKeyProfile)
            return (com.gallerel.corba.IT_IOR.ObjectKeyProfile)obj;

        throw new BAD_PARAM();
    }

    public static com.gallerel.corba.IT_IOR.ObjectKeyProfile read(InputStream in) 
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // Uses id() and the simple name, so the TypeCode always agrees with the id this helper
            // reports.
            _type = _orb().create_interface_tc(id(), "ObjectKeyProfile");
        }
        return _type;
    }

    public static void write(OutputStream out, com.gallerel.corba.IT_IOR.ObjectKeyProfile t) 
    {
        throw new MARSHAL();
    }

}
