/*
 * Gives AlternateAddressingPolicy a CORBA type code and the usual Any and stream entry points.
 * type() builds an interface type code from id() through the default ORB singleton and caches it
 * for later calls. extract first checks the Any's type code and insert first sets it, and both
 * then hand off to read or write. Both of those throw MARSHAL, so this policy cannot travel
 * through an Any or a stream.
 */
package com.gallerel.corba.IT_CORBA;

/**
 * Proprietary policy which is a factory for creating alternate IIOP addresses.
 **/

public class AlternateAddressingPolicyHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();

    } 

    public static  AlternateAddressingPolicy extract(org.omg.CORBA.Any any) 
    {
        if(!any.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id() 
    {
        return "IDL:iona.com/IT_CORBA/AlternateAddressingPolicy:1.0";
    }

    public static  void insert(org.omg.CORBA.Any any, AlternateAddressingPolicy value) 
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    /**
     * Only a local cast is done here. Null maps to null, and any object that does not already
     * implement the interface raises BAD_PARAM, with no remote lookup attempted.
     */
    public static  AlternateAddressingPolicy narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM 
    {
        if (obj instanceof AlternateAddressingPolicy) {
            return (AlternateAddressingPolicy)obj;
        } else {
            if(obj == null) {
                return null;
            } else {
                throw new org.omg.CORBA.BAD_PARAM();
            }
        }
    }
    
    public static  AlternateAddressingPolicy read(org.omg.CORBA.portable.InputStream istream) 
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    private static org.omg.CORBA.TypeCode _type;
    public static  org.omg.CORBA.TypeCode type()
    {
        if(_type == null) 
            _type = _orb().create_interface_tc( id(), "AlternateAddressingPolicy");

        return _type;
    }

    public static  void write(org.omg.CORBA.portable.OutputStream ostream, AlternateAddressingPolicy value) 
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
